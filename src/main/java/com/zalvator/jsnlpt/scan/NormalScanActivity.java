/*
 * Runs a camera QR-code scanner and routes each decoded text to another screen. Empty text goes to
 * the result screen, and text starting with "http" opens a web view. Any other text is read as a
 * JSON ScanBean, whose type picks the live-detail screen or the sign-in screen.
 * onScanResultCallback hands each decoded text to handleScanContent, and text that Gson rejects
 * falls back to the result screen showing the raw text.
 */
package com.zalvator.jsnlpt.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.zalvator.jsnlpt.bean.ScanBean;
import com.zalvator.jsnlpt.category.ScanSignInActivity;
import com.zalvator.jsnlpt.live.LiveDetailActivity;
import com.zalvator.jsnlpt.webview.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CaptureActivity;
import com.zalvator.jsnlpt.R;

import com.orhanobut.logger.Logger;

public class NormalScanActivity extends CaptureActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NormalScanActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The checks run in order, so a link is never parsed as JSON, and the "http" prefix also
     * matches "https" links. For example, JSON with type 1 opens live detail for its id, and any
     * other type opens sign-in with the id, program id and current time taken from the bean.
     */
    private void handleScanContent(String content) {
        if (TextUtils.isEmpty(content)) {
            ScanResultActivity.start(this, "");
            return;
        }
        if (content.startsWith("http")) {
            WebViewActivity.openUrl(this, content);
            return;
        }
        try {
            Gson gson = new Gson();
            ScanBean scanBean = gson.fromJson(content, ScanBean.class);
            if (1 == scanBean.getType()) {
                LiveDetailActivity.start(this, scanBean.getId());
            } else {
                ScanSignInActivity.start(this, scanBean.getId(), scanBean.getTrainingProgramsId(), scanBean.getCurrentTime());
            }
        } catch (JsonSyntaxException e) {
            // Text that is not valid JSON for ScanBean is shown unchanged on the result screen, so
            // the scan still leads somewhere.
            e.printStackTrace();
            ScanResultActivity.start(this, content);
        }

    }

    @Override
    public void initUI() {
        super.initUI();
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.top_view))
                .statusBarDarkFont(false)
                .init();
        // The back view only finishes this screen and returns to whatever started it.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The options are set before startCamera() at the end of the chain, so beep, vibration and
        // touch zoom are in place when the camera starts; ivFlashlight is inherited from the base
        // capture screen.
        getCameraScan().setPlayBeep(true)
                .setVibrate(true)
                .setNeedAutoZoom(false)
                .setNeedTouchZoom(true)
                .bindFlashlightView(ivFlashlight)
                .startCamera();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        Logger.t("NormalScanActivity").d("result=" + result.toString());
        handleScanContent(result.getText());
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492914;
    }
}
