/*
 * Profile tab that asks ProfilePresenter for the user's info and shows the name, organization,
 * avatar and audit badge. A load can start from the first view, pull-to-refresh, reshowing the
 * tab, a RefreshEmptyMessage event, or a tap on the personal-info row. The isLoading flag drops
 * overlapping requests and is cleared in showUserInfo or showSaveError. A non-null result is
 * cached in SpUtils and sets hasUserInfo, which lets the personal-info row open its detail screen.
 * EventBus registration in initViews is paired with unregistration in onDestroy.
 */
package com.zalvator.jsnlpt.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalvator.baselibrary.storage.SpUtils;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.bean.MainInfoMessage;
import com.zalvator.jsnlpt.bean.RefreshEmptyMessage;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.databinding.FragmentMineBinding;
import com.zalvator.jsnlpt.image.ImageLoaderManager;
import com.zalvator.jsnlpt.image.ImageRequest;
import com.zalvator.jsnlpt.mine.contract.UserInfoView;
import com.zalvator.jsnlpt.mine.presenter.ProfilePresenter;
import com.zalvator.jsnlpt.util.UrlBuilder;
import com.zalvator.network.exception.ApiException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import lib.toast.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<FragmentMineBinding, ProfilePresenter> implements UserInfoView {

	private void showLogoutDialog() {
		// Confirming only calls the presenter's loadUserId; the dialog does nothing else here.
		new ConfirmDialog(activity, "确定要退出系统?", new ConfirmDialog.ConfirmListener() {
			@Override
			public void onConfirm() {
				getPresenter().loadUserId();
			}
		}).show();
	}

	private void openAboutUs() {
		startActivity(new Intent(activity, AboutUsActivity.class));
	}

	/**
	 * Set by a non-null showUserInfo and never cleared in this class.
	 */
	private boolean hasUserInfo;
	/**
	 * Prevents a second presenter request while one is outstanding.
	 */
	private boolean isLoading;

	private void openPersonalInfo() {
		// Until info has arrived, tapping the row retries the load instead of opening the screen.
		if (hasUserInfo) {
			startActivity(new Intent(activity, PersonalActivity.class));
		} else {
			loadUserInfo();
		}
	}

	private void openSafeSetting() {
		startActivity(new Intent(activity, SafeSettingActivity.class));
	}

	@Override
	public void showUserInfoError(ApiException e) {
		ToastUtil.show(e.message);
	}

	@Override
	public void hideLoading() {
		// Changes no view here; it only posts MainInfoMessage built with 1005 to other
		// subscribers.
		EventBus.getDefault().post(new MainInfoMessage(1005));
	}

	@Override
	protected void initListener() {
		super.initListener();
		binding.personalInfo.setOnClickListener(view -> openPersonalInfo());
		binding.aboutUs.setOnClickListener(view -> openAboutUs());
		binding.safeSetting.setOnClickListener(view -> openSafeSetting());
		binding.loginOut.setOnClickListener(view -> showLogoutDialog());

		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loadUserInfo();
			}
		});
	}

	@Override
	protected void initViews() {
		ImmersionBar.with(this)
			.titleBar(binding.toolbar)
			.init();
		// Needed for refresh(RefreshEmptyMessage) to receive events; onDestroy removes it again.
		EventBus.getDefault().register(this);
		loadUserInfo();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Showing the tab again reloads only if no info has been received yet.
			if (!hasUserInfo) {
				loadUserInfo();
			}
		}
	}

	/**
	 * A call made while a request is outstanding is ignored rather than queued.
	 */
	public void loadUserInfo() {
		if (!isLoading) {
			isLoading = true;
			getPresenter().loadUserInfo();
		}
	}

	/**
	 * MAIN delivery keeps isLoading on the same thread as the click and lifecycle callers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refresh(RefreshEmptyMessage message) {
		loadUserInfo();
	}

	@Override
	protected FragmentMineBinding createBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentMineBinding.inflate(inflater, container, false);
	}

	@Override
	public void showSaveError(ApiException e) {
		// The guard is cleared so a later load can start. The display is blanked and the default
		// avatar restored, but hasUserInfo keeps its value.
		isLoading = false;
		binding.refreshLayout.finishRefresh();
		ToastUtil.show(e.message);
		binding.name.setText("");
		binding.organ.setText("");
		binding.photo.setImageResource(R.drawable.ic_avatar_normal);
	}

	@Override
	protected ProfilePresenter createPresenter() {
		return new ProfilePresenter();
	}

	@Override
	public void showUserInfo(UserInfoBean info) {
		// The spinner stops and the guard clears even when info is null, which leaves the previous
		// display unchanged.
		binding.refreshLayout.finishRefresh();
		isLoading = false;
		if (info != null) {
			hasUserInfo = true;
			// This cached copy is what ModifyInfoActivity reads back with getObject.
			SpUtils.getInstance().saveObject(info);
			String name = info.getNickName();
			String avatar = info.getAvatar();
			// An orgId of "0" shows a fixed no-organization label; any other id shows getOrgName.
			String organization = "0".equals(info.getOrgId()) ?
				"无组织"
				: info.getOrgName();
			int auditStatus = info.getAuditStatus();
			// Audit status 0 shows the status badge; every other value hides it.
			if (auditStatus == 0) {
				binding.status.setVisibility(View.VISIBLE);
			} else {
				binding.status.setVisibility(View.GONE);
			}
			binding.name.setText(name);
			binding.organ.setText(organization);
			if (TextUtils.isEmpty(avatar)) {
				binding.photo.setImageResource(R.drawable.ic_avatar_normal);
			} else {
				// The avatar path is resolved through UrlBuilder, and the default avatar serves as
				// both placeholder and error image.
				ImageRequest request = ImageLoaderManager.getInstance().load(UrlBuilder.resolveUrl(avatar));
				request.placeholder(R.drawable.ic_avatar_normal);
				request.error(R.drawable.ic_avatar_normal);
				request.into(binding.photo);
			}
		}
	}
}
