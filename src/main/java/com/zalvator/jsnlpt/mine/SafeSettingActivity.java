/*
 * Security settings screen with two rows: one opens ModifyPasswordActivity, the other asks for
 * confirmation before ItemDeletePresenter deletes the current user. A success posts
 * MainInfoMessage(1005) and closes the screen, and a failure shows the error message as a toast.
 */
package com.zalvator.jsnlpt.mine;

import android.content.Intent;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.databinding.ActivitySafeSettingBinding;
import com.zalvator.jsnlpt.mine.contract.AvatarView;
import com.zalvator.jsnlpt.mine.presenter.ItemDeletePresenter;
import com.zalvator.jsnlpt.util.AppGlobals;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SafeSettingActivity extends BaseMvpActivity<ActivitySafeSettingBinding, ItemDeletePresenter> implements AvatarView {
    private void confirmDeleteAccount(){
        // The presenter is called only from onConfirm, so dismissing the dialog sends nothing.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.confirm_logout),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // deleteItem is called only after the user confirms, with the user id
                        // taken from AppGlobals.
                        getPresenter().deleteItem(AppGlobals.getUserId());
                    }
                });
        confirmDialog.show();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.modifyPassword.setOnClickListener(v -> {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        });
        binding.deleteAccount.setOnClickListener(v -> {
            confirmDeleteAccount();
        });
    }

    @Override
    protected void initPresenter() {
        // Builds the title row and makes the status bar transparent with dark text.
        super.initPresenter();
        ItemCell.Builder titleBuilder = new ItemCell.Builder(this);
        titleBuilder.setLeftIconRes(R.mipmap.title_main);
        titleBuilder.setTitle(getString(R.string.safe_setting));
        titleBuilder.showBottom();
        titleBuilder.build();
        ImmersionBar.with(this).titleBar(findViewById(R.id.toolbar_layout))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected ActivitySafeSettingBinding createBinding() {
        return ActivitySafeSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ItemDeletePresenter createPresenter() {
        return new ItemDeletePresenter();
    }

    @Override
    public void onLogout() {
        // The message is posted before finish so that subscribers learn of the deletion.
        EventBus.getDefault().post(new MainInfoMessage(1005));
        finish();
    }

    @Override
    public void showLogoutError(ApiException exception) {
        // Shows the server message. The screen stays open, so the user can try again.
        ToastUtil.show(exception.message);
    }
}
