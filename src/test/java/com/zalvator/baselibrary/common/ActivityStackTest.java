package com.zalvator.baselibrary.common;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.zalvator.jsnlpt.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The activity stack: App's lifecycle callbacks keep AppManager's list of live activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ActivityStackTest {

    @Test
    public void activitiesAreListedWhileAliveAndFinishAllExceptKeepsOne() {
        // As the splash screen does once the user agreed; App.onTerminate needs the engine.
        DWLiveEngine.init(RuntimeEnvironment.getApplication(), false);
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<FragmentActivity> kept = Robolectric.buildActivity(FragmentActivity.class).setup();

        assertSame(other.get(), AppManager.getInstance().getActivity(Activity.class));
        assertSame(kept.get(), AppManager.getInstance().getActivity(FragmentActivity.class));

        // As MainActivity goes back to the home screen.
        AppManager.getInstance().finishAllExcept(FragmentActivity.class);

        assertTrue(other.get().isFinishing());
        other.destroy();
        assertNull(AppManager.getInstance().getActivity(Activity.class));
        assertSame(kept.get(), AppManager.getInstance().getActivity(FragmentActivity.class));
    }
}
