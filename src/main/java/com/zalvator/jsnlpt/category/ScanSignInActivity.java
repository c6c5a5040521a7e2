/*
 * Shows the details of a training sign-in and lets the user confirm it. start packs the sign-in
 * id, training id and time into the intent, and initView reads them back. initPresenter then shows
 * the loading state and asks the presenter for the detail, which comes back through showScanSignIn
 * or showDetailError. Only after a detail loads is the confirm button wired to submit the sign-in,
 * whose outcome arrives through finishSignIn or showSignInError. A login event on the EventBus
 * repeats the detail request.
 */
package com.zalvator.jsnlpt.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.LoginSuccessMessage;
import com.zalvator.jsnlpt.bean.ScanSignInBean;
import com.zalvator.jsnlpt.callback.LoadingCallback;
import com.zalvator.jsnlpt.callback.SuccessCallback;
import com.zalvator.jsnlpt.category.presenter.ScanSignInPresenter;
import com.zalvator.jsnlpt.category.view.ScanSignInView;
import com.zalvator.jsnlpt.databinding.ActivityScanSignInBinding;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.callback.Callback;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanSignInActivity extends BaseMvpActivity<ActivityScanSignInBinding, ScanSignInPresenter> implements ScanSignInView {

    /**
     * Read from the "id" extra; it is used both for the detail request and inside the submitted
     * checksum.
     */
    private String signInId;
    private String trainingId;
    private String signInTime;

    /**
     * Switches to the loading state before requesting, so the first load and the retry action set
     * up in initPresenter show the same feedback.
     */
    private void loadDetail() {
        showCallbackType(LoadingCallback.class);
        getPresenter().scanSignIn(signInId);
    }

    private void submitSignIn() {
        // request signature: md5 over the salt and the sign-in parameters
        String checksum = EncryptUtils.md5("SIGN_SALT_PLACEHOLDER" + trainingId + signInId + signInTime);
        // The same three values hashed above are sent here; a missing extra is null and enters the
        // hash as the text "null" through string concatenation.
        getPresenter().submitSignIn(signInTime, trainingId, signInId, checksum);
    }

    @Override
    public void showDetailError(ApiException e) {
        // A failed detail load keeps the success layout and shows the error text there, rather
        // than a separate error page.
        showCallbackWithMessage(SuccessCallback.class, e.message);
    }

    @Override
    public void showSignInError(ApiException e) {
        // Submission errors only raise a toast, leaving the page and the confirm button in place
        // so the user can try again.
        ToastUtil.show(e.message);
    }

    @Override
    public void finishSignIn() {
        // Shows a resource message and closes the page once the presenter reports the sign-in
        // done.
        ToastUtil.show(2131755450);
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // Keys match those written by start; any extra that is absent stays null.
        signInId = getIntent().getStringExtra("id");
        trainingId = getIntent().getStringExtra("training_id");
        signInTime = getIntent().getStringExtra("time");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOk(LoginSuccessMessage message) {
        getPresenter().scanSignIn(signInId);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Paired with the unregister call in onDestroy, so the page stops receiving login events
        // once it is destroyed.
        EventBus.getDefault().register(this);
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(2131231063);
        builder.setTitle(getString(2131755436));
        builder.build();

        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.tool_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The retry action reloads the detail; only the success and loading callbacks are
        // registered for this page.
        setupLoadSir(binding.getRoot(), view ->
                loadDetail(), new Callback[]{new SuccessCallback(), new LoadingCallback()});
        loadDetail();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Activity activity, String id, String trainingId, String signTime) {
        Intent intent = new Intent(activity, ScanSignInActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("training_id", trainingId);
        intent.putExtra("time", signTime);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityScanSignInBinding createBinding() {
        return ActivityScanSignInBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ScanSignInPresenter createPresenter() {
        return new ScanSignInPresenter();
    }

    @Override
    public void showScanSignIn(final ScanSignInBean data) {
        // Each text field gets an empty string in place of null; a null bean shows the success
        // layout with a not-found message instead.
        if (data != null) {
            String name = data.getTrainingName();
            if (name == null) name = "";
            binding.programName.setText(name);

            String courseName = data.getCourseName();
            if (courseName == null) courseName = "";
            binding.courseName.setText(courseName);

            String createUser = data.getRealName();
            if (createUser == null) createUser = "";
            binding.teacherName.setText(createUser);

            String type = UiHelper.getCourseTypeName(data.getTrainingWay());
            binding.courseType.setText(type);

            String startTime = data.getTrainingStartTime();
            if (startTime == null) startTime = "";
            binding.courseTime.setText(startTime);

            // The confirm listener is set only here, so the button does nothing until a detail has
            // loaded.
            binding.confirm.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    submitSignIn();
                }
            });

            showSuccessDelayed();
        } else {
            showCallbackWithMessage(SuccessCallback.class, "数据不存在");
        }
    }
}
