/*
 * Wraps the profile data calls: upload path lookup, raw image upload, user info save and
 * dictionary lookup by code. Three of them go through ApiClient and its transform. The upload goes
 * through WeChatApiClient instead.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.DictionaryBean;
import com.zalvator.jsnlpt.bean.UploadUrlBean;
import com.zalvator.jsnlpt.bean.UserInfoBean;
import com.zalvator.jsnlpt.mine.contract.MineModelContract;
import com.zalvator.network.ApiClient;
import com.zalvator.network.WeChatApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineDataRepository implements MineModelContract {
    public rx.Observable<String> uploadImage(String uploadUrl, File file) {
        // The file is sent as the raw body with media type image/jpg whatever its real format. The
        // Observable is returned without the ApiClient transform that the other methods apply.
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/jpg"));
        return WeChatApiClient.createService(ApiService.class).putToUrl(uploadUrl, requestFile);
    }

    public rx.Observable<UploadUrlBean> getUploadUrl(String fileName) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).getUploadUrl(ParamsBuilder.build(params)));
    }

    public rx.Observable<String> updateUserInfo(UserInfoBean userInfoBean) {
        // The bean itself is the request body, with no ParamsBuilder step.
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).editUser(userInfoBean));
    }

    public rx.Observable<List<DictionaryBean>> getDictionary(String code) {
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).getDataDictionaryList(code));
    }
}
