package com.zalvator.jsnlpt.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.jsnlpt.App;
import com.zalvator.jsnlpt.bean.LearnCourseBean;
import com.zalvator.jsnlpt.bean.LoginBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.course.model.DetailModelImpl;
import com.zalvator.jsnlpt.host.BackendServer;
import com.zalvator.jsnlpt.learn.repository.LearnCourseRepository;
import com.zalvator.jsnlpt.login.model.PasswordLoginModel;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.network.base.ErrorSubscriber;
import com.zalvator.network.exception.ApiException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/** The "my courses" job: a course added from its detail page shows in the learning list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyCoursesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.startForApp();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stopForApp();
    }

    private static <T> T call(Observable<T> request) {
        Object[] result = new Object[1];
        request.subscribe(new ErrorSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            public void onFailure(ApiException e) {
                throw new AssertionError(e.code + " " + e.message);
            }
        });
        @SuppressWarnings("unchecked") T data = (T) result[0];
        return data;
    }

    /** Whether the "learning" tab of My courses lists the course. */
    private static boolean listed(String courseId) {
        PageBaseBean<LearnCourseBean> page = call(new LearnCourseRepository().fetchLearnCourseHistory(1, 10));
        for (LearnCourseBean course : page.getRecords()) {
            if (courseId.equals(course.getCourseId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void courseAddedToMyCoursesShowsInTheLearningList() {
        LoginBean login = call(new PasswordLoginModel().login("lina", EncryptUtils.base64Encode("lina2024")));
        // As AccountLoginFragment stores it; the app then sends it with every call.
        SpUtils.getInstance().put("token", login.getToken());
        assertFalse(listed("5001"));

        assertEquals("已加入我的课程", call(new DetailModelImpl().fetchDetailText("5001")));

        assertTrue(listed("5001"));
    }
}
