/*
 * Shares a web page through the WeChat open SDK. It creates an API object for the given app id and
 * stops with a toast if WeChat is not installed. Otherwise it wraps the URL, title, description
 * and thumbnail in a media message and sends it to the scene the caller passes.
 */
package com.zalvator.jsnlpt.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {

    /**
     * 分享网页
     */
    public static void shareWebpage(Context context, String appId, String shareWebUrl, String shareTitle, String shareContent,
                                    Bitmap shareIcon, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareWebUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;

        msg.setThumbImage(shareIcon);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK returns this transaction string in its response, so the reply can be matched to
        // this request.
        req.transaction = "webpage";
        req.message = msg;
        // The scene is passed through unchecked, for example SendMessageToWX.Req.WXSceneSession
        // for a chat.
        req.scene = scene;
        api.sendReq(req);
    }

}
