/*
 * Sends a password change to the ApiService resetPassword call, with the values under
 * "oldPassword" and "newPassword". The params go through ParamsBuilder and the result through the
 * ApiClient transform.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.mine.contract.MineModelBase;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class PasswordRepository implements MineModelBase {
    public rx.Observable<String> changePassword(String oldPassword, String newPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).resetPassword(ParamsBuilder.build(params)));
    }
}
