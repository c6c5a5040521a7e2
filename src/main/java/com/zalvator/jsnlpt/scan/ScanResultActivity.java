/*
 * Shows the raw text of a scan on its own screen. start() puts the text in the "scan_result"
 * extra, initView() reads it into scanResult, and initPresenter() sets up the white status bar and
 * writes the text into the result view.
 */
package com.zalvator.jsnlpt.scan;

import android.app.Activity;
import android.content.Intent;

import com.zalvator.baselibrary.mvp.BaseActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.databinding.ActivityScanResultBinding;
import com.zalvator.jsnlpt.widget.ItemCell;
import com.gyf.immersionbar.ImmersionBar;

public class ScanResultActivity extends BaseActivity<ActivityScanResultBinding> {

    public static void start(Activity activity, String scanResult) {
        Intent intent = new Intent(activity, ScanResultActivity.class);
        intent.putExtra("scan_result", scanResult);
        activity.startActivity(intent);
    }

    private String scanResult;

    @Override
    protected void initView() {
        super.initView();
        // This is null if the screen was started without the extra; the scanner passes an empty
        // string for an empty scan, so that case shows blank text.
        scanResult = getIntent().getStringExtra("scan_result");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        ItemCell.Builder builder = new ItemCell.Builder(this);
        builder.setLeftIconRes(2131231063);
        builder.build();

        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.title_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // This relies on initView() having already stored the extra, otherwise the view gets null.
        binding.result.setText(scanResult);
    }

    @Override
    protected ActivityScanResultBinding createBinding() {
        return ActivityScanResultBinding.inflate(getLayoutInflater());
    }
}
