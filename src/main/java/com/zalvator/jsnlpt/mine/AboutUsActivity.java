/*
 * Shows an about screen with a styled title bar, a version label and two document links. Each link
 * passes a fixed index to openDocument, which maps it to a page address and opens it in the in-app
 * web view.
 */
package com.zalvator.jsnlpt.mine;

import android.view.View;

import com.zalvator.baselibrary.listener.ClickListener;
import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.databinding.ActivityAboutUsBinding;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.gyf.immersionbar.ImmersionBar;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

	/**
	 * Index 0 opens the rules page and 1 opens the privacy page; any other index returns without
	 * opening anything.
	 */
	private void openDocument(int type) {
		String url;
		switch (type) {
		case 0:
			url = "https://mobile.app.example/#/rules";
			break;
		case 1:
			url = "https://mobile.app.example/#/privacy";
			break;
		default:
			return;
		}
		WebViewActivity.openUrl(this, url);
	}

	@Override
	protected void initEvent() {
		super.initEvent();
		binding.serviceAgreement.setOnClickListener(new ClickListener() {
			@Override
			public void onViewClick(View view) {
				openDocument(0);
			}
		});
		binding.privacyPolicy.setOnClickListener(new ClickListener() {
			@Override
			public void onViewClick(View view) {
				openDocument(1);
			}
		});
	}

	@Override
	protected void initPresenter() {
		super.initPresenter();
		ItemCell.Builder builder = new ItemCell.Builder(this);
		builder.setLeftIconRes(R.drawable.ic_back_arrow_black);
		builder.setTitle(getString(R.string.about_us));
		builder.showBottom();
		builder.build();
		ImmersionBar.with(this)
			.titleBar(findViewById(R.id.toolbar))
			.statusBarColor(R.color.white)
			.statusBarDarkFont(true)
			.init();

		String version = "1.0.2_0830_release";
		// Only the text before the first underscore is shown, so "1.0.2_0830_release" is displayed
		// as "v1.0.2".
		binding.version.setText('v' + version.split("_")[0]);
	}

	@Override
	protected ActivityAboutUsBinding createBinding() {
		return ActivityAboutUsBinding.inflate(getLayoutInflater());
	}
}
