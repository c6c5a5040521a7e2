/*
 * Change-password form with old, new and repeat fields. Each edit clears that field's error and
 * recomputes whether the modify button is enabled at full opacity or disabled at 40%. submit
 * checks all fields again, shows errors and focuses a failing field. If every check passes, both
 * passwords are Base64-encoded and sent to PasswordPresenter, and hideProgress acts as the success
 * callback that shows a toast and closes the screen. AndroidAutoSize scales this screen to a 667
 * dp height instead of to width.
 */
package com.zalvator.jsnlpt.mine;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.databinding.ActivityModifyPasswordBinding;
import com.zalvator.jsnlpt.mine.contract.MineRefreshView;
import com.zalvator.jsnlpt.mine.presenter.PasswordPresenter;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.widget.CustomInputView;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;

import me.jessyan.autosize.internal.CustomAdapt;

public class ModifyPasswordActivity extends BaseMvpActivity<ActivityModifyPasswordBinding, PasswordPresenter> implements MineRefreshView, CustomAdapt {

	/**
	 * Assigned only in submit.
	 */
	private String repeatValue;

	private boolean isValidPassword(String password) {
		return StringUtils.isValidPassword(password);
	}

	private void submit() {
		// Clearing all errors first means only the problems from this attempt are shown.
		binding.oldPasswordError.setText("");
		binding.newPasswordError.setText("");
		binding.repeatPasswordError.setText("");
		boolean cancel = false;
		View focusView = null;
		String oldPassword = binding.oldPassword.getText();
		String newPassword = binding.newPassword.getText();
		repeatValue = binding.repeatPassword.getText();
		// The old password is only length-checked. The new and repeat values go through
		// StringUtils.isValidPassword.
		if (!isLengthValid(oldPassword)) {
			binding.oldPasswordError.setText(getString(R.string.required_field_cannot_be_empty));
			focusView = binding.oldPassword;
			cancel = true;
		}
		if (!isValidPassword(newPassword)) {
			binding.newPasswordError.setText(getString(R.string.required_field_cannot_be_empty));
			focusView = binding.newPassword;
			cancel = true;
		}
		if (!isValidPassword(repeatValue)) {
			binding.repeatPasswordError.setText(getString(R.string.required_field_cannot_be_empty));
			focusView = binding.repeatPassword;
			cancel = true;
		}

		// This check runs even when the repeat value failed its format check, so the mismatch
		// message replaces the earlier one. Each failing check overwrites focusView, so focus goes
		// to the last failure in old, new, repeat order; if only old and new fail, new gets focus.
		if (!repeatValue.equals(newPassword)) {
			binding.repeatPasswordError.setText(getString(R.string.the_two_passwords_are_inconsistent));
			focusView = binding.repeatPassword;
			cancel = true;
		}

		if (cancel) {
			// cancel is true only when some branch has also set focusView, so focusView is
			// non-null here.
			focusView.requestFocus();
		} else {
			// Both values are Base64-encoded through EncryptUtils; the repeat value is not sent.
			requestModify(EncryptUtils.base64Encode(oldPassword), EncryptUtils.base64Encode(newPassword));
		}
	}

	/**
	 * Uses the same field checks as submit except the match check, so mismatched values still
	 * enable the button and submit then reports the mismatch.
	 */
	private void updateSubmitState() {
		String password = binding.oldPassword.getText();
		String newPassword = binding.newPassword.getText();
		String repeatPassword = binding.repeatPassword.getText();
		if (isLengthValid(password) && isValidPassword(newPassword) && isValidPassword(repeatPassword)) {
			binding.modify.setEnabled(true);
			binding.modify.setAlpha(1f);
		} else {
			binding.modify.setEnabled(false);
			binding.modify.setAlpha(0.4f);
		}
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		binding.oldPassword.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
			@Override
			public void onInputChanged() {
				if (!TextUtils.isEmpty(binding.oldPasswordError.getText())) {
					binding.oldPasswordError.setText("");
				}
				updateSubmitState();
			}
		});

		binding.newPassword.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
			@Override
			public void onInputChanged() {
				if (!TextUtils.isEmpty(binding.newPasswordError.getText())) {
					binding.newPasswordError.setText("");
				}
				updateSubmitState();
			}
		});

		binding.repeatPassword.setOnInputChangeListener(new CustomInputView.OnInputChangeListener() {
			@Override
			public void onInputChanged() {
				if (!TextUtils.isEmpty(binding.repeatPasswordError.getText())) {
					binding.repeatPasswordError.setText("");
				}
				updateSubmitState();
			}
		});

		binding.modify.setOnClickListener(view -> submit());
	}

	@Override
	protected void initPresenter() {
		super.initPresenter();
		ItemCell.Builder builder = new ItemCell.Builder(this);
		builder.setLeftIconRes(R.drawable.ic_back_arrow);
		builder.build();
		ImmersionBar.with(this)
			.titleBar(findViewById(R.id.toolbar))
			.statusBarColor(R.color.white)
			.statusBarDarkFont(true)
			.init();
	}

	@Override
	public void onBackPressed() {
		KeyboardUtils.hideSoftInput(this);
		// Back hides the keyboard and closes the screen directly.
		finish();
	}

	private void requestModify(String password, String newPassword) {
		KeyboardUtils.hideSoftInput(binding.repeatPassword);
		getPresenter().changePassword(password, newPassword);
	}

	@Override
	public float getSizeInDp() {
		return 667;
	}

	@Override
	public boolean isBaseOnWidth() {
		return false;
	}

	/**
	 * 6 to 20 characters inclusive pass: "abcde" fails and "abcdef" passes.
	 */
	private boolean isLengthValid(String password) {
		return password.length() >= 6 && password.length() <= 20;
	}

	@Override
	public void hideProgress() {
		ToastUtil.show(R.string.modify_password_success);
		finish();
	}

	@Override
	public void showRefreshError(ApiException e) {
		ToastUtil.show(e.message);
	}

	@Override
	protected ActivityModifyPasswordBinding createBinding() {
		return ActivityModifyPasswordBinding.inflate(getLayoutInflater());
	}

	@Override
	protected PasswordPresenter createPresenter() {
		return new PasswordPresenter();
	}
}
