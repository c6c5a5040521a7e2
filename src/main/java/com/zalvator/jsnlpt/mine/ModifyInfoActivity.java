/*
 * Edits one profile field, chosen by the "type" extra set through the three static openers: nick
 * name, real name or ID card. initView reads the extras, the title and hint arrays and the cached
 * UserInfoBean. initPresenter indexes those arrays with type, so it depends on initView having run
 * first. save validates the input and writes it into the cached bean, which goes to
 * UserUpdatePresenter; showStatus then posts the submitted text on EventBus and closes the screen.
 */
package com.zalvator.jsnlpt.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.ModifyUserInfoMessage;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.databinding.ActivityModifyInfoBinding;
import com.zalvator.jsnlpt.mine.contract.SettingsView;
import com.zalvator.jsnlpt.mine.presenter.UserUpdatePresenter;
import com.zalvator.jsnlpt.util.KeyboardUtils;
import com.zalvator.jsnlpt.util.StringUtils;
import com.zalvator.jsnlpt.util.UiHelper;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoActivity extends BaseMvpActivity<ActivityModifyInfoBinding, UserUpdatePresenter> implements SettingsView, View.OnClickListener {

	/**
	 * These values select the entry in titles and hints and choose the validation branch in save.
	 */
	private static final int TYPE_NICK_NAME = 0;
	private static final int TYPE_REAL_NAME = 1;
	private static final int TYPE_ID_CARD = 2;

	private int type = 0;
	private String[] titles;
	private String[] hints;
	private String oldValue;
	private UserInfoBean userInfo;
	/**
	 * Kept from save so that showStatus can post the text that was submitted.
	 */
	private String inputText;

	public static void openIdCardEditor(Activity activity, String personalOldValue) {
		startEditor(activity, personalOldValue, TYPE_ID_CARD);
	}

	public static void openRealNameEditor(Activity activity, String personalOldValue) {
		startEditor(activity, personalOldValue, TYPE_REAL_NAME);
	}

	public static void openNickNameEditor(Activity activity, String personalOldValue) {
		startEditor(activity, personalOldValue, TYPE_NICK_NAME);
	}

	/**
	 * The extra keys "personal_old_value" and "type" are the ones initView reads back.
	 */
	private static void startEditor(Activity activity, String personalOldValue, int type) {
		Intent intent = new Intent(activity, ModifyInfoActivity.class);
		intent.putExtra("personal_old_value", personalOldValue);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	private void save() {
		inputText = binding.et.getText();
		// Empty input stops with a toast. Nick names get no other check here.
		if (inputText.isEmpty()) {
			ToastUtil.show(R.string.please_input_personal_info);
			return;
		}
		// Unchanged input closes the screen without a request. If there was no old value, any
		// non-empty input is sent.
		if (!TextUtils.isEmpty(oldValue) && oldValue.equals(inputText)) {
			finish();
			return;
		}
		switch (type) {
		case TYPE_NICK_NAME:
			userInfo.setNickName(inputText);
			break;
		case TYPE_REAL_NAME:
			// Lengths 2 to 20 inclusive pass: "A" is rejected and "Ab" is accepted.
			if (inputText.length() < 2 || inputText.length() > 20) {
				ToastUtil.show(R.string.the_num_of_name_is_limited_2_20);
				return;
			}
			userInfo.setRealName(inputText);
			break;
		case TYPE_ID_CARD:
			if (!StringUtils.isIdCard(inputText)) {
				ToastUtil.show(R.string.please_input_right_identity_card);
				return;
			}
			userInfo.setIdcard(inputText);
			break;
		default:
			break;
		}
		// The whole cached bean is sent with its one edited field, together with type.
		getPresenter().updateUserInfo(userInfo, type);
	}

	@Override
	public void showSettingsError(ApiException e) {
		ToastUtil.show(e.message);
	}

	@Override
	protected void initView() {
		titles = getResources().getStringArray(R.array.persional_type);
		hints = getResources().getStringArray(R.array.persional_hint);
		// A missing type extra falls back to nick name, index 0.
		type = getIntent().getIntExtra("type", TYPE_NICK_NAME);
		oldValue = getIntent().getStringExtra("personal_old_value");
		userInfo = SpUtils.getInstance().getObject(UserInfoBean.class);
	}

	@Override
	protected void initPresenter() {
		super.initPresenter();
		ItemCell.Builder builder = new ItemCell.Builder(this);
		builder.setLeftIconRes(R.drawable.ic_back_arrow_black);
		builder.setTitle(titles[type]);
		builder.setMessage(getString(R.string.save));
		builder.setIconTintRes(UiHelper.dpToPx(15f));
		builder.setMessageRes(ContextCompat.getColor(this, R.color.main_green));
		builder.setRightClickListener(this);
		builder.showRight();
		builder.showBottom();
		builder.build();
		ImmersionBar.with(this)
			.titleBar(findViewById(R.id.toolbar))
			.statusBarColor(R.color.white)
			.statusBarDarkFont(true)
			.init();
		// Nick name is capped at 20 and real name is configured with 20. The ID card type, and any
		// other value, is capped at 18.
		switch (type) {
		case 0:
			binding.et.setMax(20);
			break;
		case 1:
			binding.et.configure(20, false, true);
			break;
		default:
			binding.et.setMax(18);
			break;
		}
		binding.et.setHint(hints[type]);
		if (!TextUtils.isEmpty(oldValue)) {
			binding.et.setText(oldValue);
		}
	}

	@Override
	public void onClick(View v) {
		// The title bar's right-side click arrives here, and only a view with id hint triggers
		// save.
		switch (v.getId()) {
		case R.id.hint:
			save();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		KeyboardUtils.hideSoftInput(this);
		super.onDestroy();
	}

	@Override
	protected ActivityModifyInfoBinding createBinding() {
		return ActivityModifyInfoBinding.inflate(getLayoutInflater());
	}

	@Override
	protected UserUpdatePresenter createPresenter() {
		return new UserUpdatePresenter();
	}

	@Override
	public void showStatus(int status) {
		// Status 0, 1 and 2 become message codes 2, 3 and 4, and anything else becomes -1. The
		// event is posted and the screen closed whatever the status is.
		int message;
		switch (status) {
		case 0:
			message = 2;
			break;
		case 1:
			message = 3;
			break;
		case 2:
			message = 4;
			break;
		default:
			message = -1;
		}
		EventBus.getDefault().post(new ModifyUserInfoMessage(message, inputText));
		finish();
	}
}
