/*
 * Screen for writing a new evaluation or editing an existing one, with a star rating and text of
 * up to 200 characters. The start and startEdit launchers put different extras into the Intent;
 * initView reads whichever are present, and initPresenter seeds the rating bar, text box and
 * counter from them. submit sends the data to AttendancePresenter. Error callbacks show a toast,
 * and hideLoading is treated as success, announcing it over EventBus and closing the screen.
 */
package com.zalvator.jsnlpt.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHelper;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.EvaluateSuccessMessage;
import com.zalvator.jsnlpt.category.presenter.AttendancePresenter;
import com.zalvator.jsnlpt.category.view.CourseDetailView;
import com.zalvator.jsnlpt.databinding.ActivityEvaluateBinding;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvator.network.exception.ApiException;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论页面
 */


public class EvaluateActivity extends BaseMvpActivity<ActivityEvaluateBinding, AttendancePresenter> implements CourseDetailView {

    private String content;
    private String targetId;
    /**
     * Whole-star value. It is 0 until the user rates or an edit passes in a star count, and submit
     * rejects 0.
     */
    private int rating;
    private int evaluateType;
    /**
     * Non-empty only when the screen was opened through startEdit. submit uses it to pick between
     * editing and creating.
     */
    private String evaluateId;

    /**
     * New-evaluation mode. The int parameter is stored under "evaluate_type", and no "evaluate_id"
     * is set, so submit takes the create path.
     */
    public static void start(Activity activity, String courseId, int targetId) {
        Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("evaluate_type", targetId);
        activity.startActivity(intent);
    }

    public static void startEdit(Activity activity, String evaluateId, int evaluateType, String content, int star) {
        Intent intent = new Intent(activity, EvaluateActivity.class);
        intent.putExtra("evaluate_id", evaluateId);
        intent.putExtra("evaluate_content", content);
        intent.putExtra("evaluate_star", star);
        intent.putExtra("evaluate_type", evaluateType);
        activity.startActivity(intent);
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog() {
        content = binding.et.getText().toString().toString().trim();
        // With no text and no rating there is nothing to lose, so the screen closes without
        // asking. Any text or a non-zero rating brings up the confirmation dialog.
        if (TextUtils.isEmpty(content) && rating == 0) {
            onBackPressed();
        } else {
            Dialogs dialogs = Dialogs.newInstance();
            dialogs.setLayoutRes(R.layout.layout_dialog_base);
            dialogs.setConvertListener(new ADialogsConvertListener() {
                @Override
                protected void convert(DialogHelper holder, ADialogs dialog) {

                    TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                    tvContent.setText("确定退出正在编辑?");

                    TextView tvRight = (TextView) holder.getView(R.id.tv_right);
                    TextView tvLeft = (TextView) holder.getView(R.id.tv_left);

                    // The right button closes both the dialog and the screen. The left button only
                    // closes the dialog, so the user keeps editing.
                    tvRight.setOnClickListener(
                            view -> {
                                finish();
                                dialog.dismiss();
                                dialog.onDestroy();
                            }
                    );

                    tvLeft.setOnClickListener(
                            view -> {
                                dialog.dismiss();
                                dialog.onDestroy();
                            }
                    );
                }
            });
            dialogs.setOutCancel(false);
            dialogs.setDimAmount(0.5f);
            dialogs.setWidth(300);
            dialogs.show(getSupportFragmentManager());
        }
    }

    /**
     * 提交评论内容
     */
    private void submit() {
        KeyboardUtils.hideSoftInput(this);
        // Unlike showExitDialog, this sends the text untrimmed.
        content = binding.et.getText().toString();
        if (rating == 0) {
            ToastUtil.show(R.string.evaluate_rating_tips);
            return;
        }
        // Creating sends the target id and type. Editing sends only the existing evaluation's id,
        // text and rating.
        if (TextUtils.isEmpty(evaluateId)) {
            getPresenter().loadAttendance(targetId, content, rating, evaluateType);
        } else {
            getPresenter().loadAttendance(evaluateId, content, rating);
        }
    }

    @Override
    public void showError(ApiException e) {
        String errMsg = getString(R.string.http_error_msg);
        // Falls back to the generic network error text when the exception is null or its message
        // is empty.
        if (e != null && !TextUtils.isEmpty(e.message)) {
            errMsg = e.message;
        }
        ToastUtil.show(errMsg);
    }



    /**
     * Used here as the success signal. It shows a toast and posts EvaluateSuccessMessage so
     * listeners elsewhere can refresh, then waits 2000 ms before closing so the toast can be seen.
     */
    @Override
    public void hideLoading() {
        ToastUtil.show(getString(R.string.evaluate_success));
        EventBus.getDefault().post(new EvaluateSuccessMessage());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 2000);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each extra is read only if present, so a field the launcher did not set stays at its
        // default: null for Strings, 0 for ints.
        if (getIntent().hasExtra("id")) {
            targetId = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("evaluate_content")) {
            content = getIntent().getStringExtra("evaluate_content");
        }
        if (getIntent().hasExtra("evaluate_id")) {
            evaluateId = getIntent().getStringExtra("evaluate_id");
        }
        if (getIntent().hasExtra("evaluate_star")) {
            rating = getIntent().getIntExtra("evaluate_star", 0);
        }
        if (getIntent().hasExtra("evaluate_type")) {
            evaluateType = getIntent().getIntExtra("evaluate_type", 0);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(R.mipmap.icon_back_black);
        builder.showBottom();
        builder.setTitle(getString(R.string.evaluate_title));
        builder.setMessage(getString(R.string.evaluate_submit));
        builder.setMessageRes(ContextCompat.getColor(this, R.color.color_999999));
        builder.showRight();
        // Gives setIconTintRes a pixel size of 15dp converted by UiHelper.dpToPx.
        builder.setIconTintRes(UiHelper.dpToPx(15));
        builder.setLeftClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                showExitDialog();
            }
        });
        builder.setRightClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                submit();
            }
        });
        builder.build();

        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.topView))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        if (rating == 0) {
            binding.ratingBar.setRating(0);
        } else {
            binding.ratingBar.setRating(rating);
        }
        // The counter shows the characters left. An edit with 50 characters of text shows "150",
        // and the cursor is moved to the end of the existing text.
        if (TextUtils.isEmpty(content)) {
            binding.et.setText(null);
            binding.num.setText("200");
        } else {
            binding.et.setText(content);
            binding.et.setSelection(content.length());
            binding.num.setText(String.valueOf(200 - content.length()));
        }

        // The lambda's own rating parameter hides the field, so the field is written through
        // EvaluateActivity.this. The float is cast to int, which drops any fraction: 3.5 stars is
        // stored as 3.
        binding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> EvaluateActivity.this.rating = (int) rating);
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input over 200 characters back to the first 200 and puts the cursor at the
                // end. That setText starts another watcher pass on the shortened text, and that
                // pass updates the counter.
                if (s.toString().length() > 200) {
                    ToastUtil.show("限制200个字符以内哦!");
                    binding.et.setText(s.toString().substring(0, 200));
                    binding.et.setSelection(200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips a pass that still sees over 200 characters, so the counter never shows a
                // negative number. The pass on the truncated text shows "0".
                if (s.toString().length() > 200) {
                    return;
                }
                int num = 200 - s.toString().length();
                binding.num.setText(num + "");
            }
        });
    }

    /**
     * The system back action ends here, closing without the confirmation dialog. Only the
     * toolbar's left icon goes through showExitDialog.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    protected ActivityEvaluateBinding createBinding() {
        return ActivityEvaluateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AttendancePresenter createPresenter() {
        return new AttendancePresenter();
    }
}
