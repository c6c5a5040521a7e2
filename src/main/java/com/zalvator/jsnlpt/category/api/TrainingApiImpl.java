/*
 * Wraps the training-program endpoints used by the status model: program details, enrollment
 * status, enrollment, user-info lookup and edit, and a browse record. Each method builds a
 * parameter map or passes a bean, gets an ApiService proxy from ApiClient and hands the call to
 * the shared client's request. The result is an Observable that the caller subscribes to.
 */
package com.zalvator.jsnlpt.category.api;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.HomeTrainBean;
import com.zalvator.jsnlpt.bean.TrainStatusBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.category.view.StatusModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class TrainingApiImpl implements StatusModel {

    /**
     * 获取该培训项目信息
     */
    public rx.Observable<HomeTrainBean> getProgramsInfo(String programsId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", programsId);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getTrainingDetail(ParamsBuilder.build(paramsMap)));
    }

    /**
     * 获取培训状态
     */
    public rx.Observable<TrainStatusBean> getTrainStatus(String classId) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Program details and status both send their id under the same key, id; only the endpoint
        // differs.
        paramsMap.put("id", classId);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getProgramsStatus(ParamsBuilder.build(paramsMap)));
    }

    public rx.Observable<String> registerTraining(String classId, String department, String email, String orgId, String workPhone, String wx) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The class id is sent under programsId, and the five contact fields keep their own names.
        paramsMap.put("programsId", classId);
        paramsMap.put("orgId", orgId);
        paramsMap.put("department", department);
        paramsMap.put("email", email);
        paramsMap.put("workPhone", workPhone);
        paramsMap.put("wx", wx);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).addEnrollRecord(ParamsBuilder.build(paramsMap)));
    }

    public rx.Observable<UserInfoBean> getMyOrgInfo() {

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).getUserInfo());
    }

    public rx.Observable<String> completeBaseData(UserInfoBean userAndOrgParams) {
        // The bean goes straight to editUser without ParamsBuilder, unlike the map-based calls
        // here.
        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).editUser(userAndOrgParams));
    }

    public rx.Observable<String> submitTextbookQuiz(String nodeCode, String quizId) {

        Map<String, Object> paramsMap = new HashMap<>();
        // nodeCode is sent under the key ip and quizId under trainingNewsCourseId, with type fixed
        // at 0. The call goes to addBrowseRecord.
        paramsMap.put("ip", nodeCode);
        paramsMap.put("trainingNewsCourseId", quizId);
        paramsMap.put("type", 0);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(ApiService.class).addBrowseRecord(ParamsBuilder.build(paramsMap)));
    }
}
