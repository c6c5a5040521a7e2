/*
 * Receives callbacks from the WeChat SDK: each delivered intent, on creation or reuse, is handed
 * to the SDK, which calls back onReq or onResp, and both finish the activity. A show-message
 * request whose extra info is JSON with type "program" and a non-empty id opens the training
 * detail screen if the main activity is alive. Otherwise, if no splash screen is running, it puts
 * the Base64-encoded extra info on the clipboard and starts the splash screen in a new task.
 * Responses are only logged, for cancel and denial.
 */
package com.zalvator.jsnlpt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalvator.baselibrary.common.AppManager;
import com.zalvator.jsnlpt.MainActivity;
import com.zalvator.jsnlpt.R;
import com.zalvator.jsnlpt.SplashActivity;
import com.zalvator.jsnlpt.category.TrainingDetailActivity;
import com.zalvator.jsnlpt.util.ClipboardUtils;
import com.zalvator.jsnlpt.util.EncryptUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * 微信回调
 *
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        // The API object must exist before handleIntent; onNewIntent reuses this same instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one the activity
        // was first started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (req instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                String messageExt = showReq.message.messageExt;
                Map<String, String> pathMap = null;
                try {
                    // A null messageExt makes Gson return null, and malformed JSON is caught
                    // below; either way pathMap stays null and no screen is opened.
                    pathMap = new Gson().fromJson(messageExt, Map.class);
                } catch (JsonParseException e) {
                    Logger.t("wx").d(e.getMessage());
                }
                if (pathMap != null && "program".equals(pathMap.get("type"))) {
                    String id = pathMap.get("id");
                    if (!TextUtils.isEmpty(id)) {
                        // With the main activity alive, the detail screen is started directly,
                        // with the id in the training_id extra.
                        if (AppManager.getInstance().getActivity(MainActivity.class) != null) {
                            Intent intent = new Intent(AppManager.getInstance().getActivity(MainActivity.class), TrainingDetailActivity.class);
                            intent.putExtra("training_id", id);
                            startActivity(intent);
                        } else if (AppManager.getInstance().getActivity(SplashActivity.class) == null){
                            ClipboardUtils.copyToClipboard(EncryptUtils.base64Encode(messageExt));
                            Intent intent = new Intent(this, SplashActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets the splash screen start in a task of its
                            // own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
        // Finishes after every request, handled or not, so this activity never stays open.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only cancel and denial are logged; success and every other code finish without further
        // action.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                resp.getType();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.t("wx").d("用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Logger.t("wx").d("用户拒绝");
                break;
            default:
                break;
        }
        finish();
    }

}
