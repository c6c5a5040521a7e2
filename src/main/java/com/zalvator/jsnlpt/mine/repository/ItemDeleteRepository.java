/*
 * Builds the delete request for one id and returns it as an Observable from the ApiService
 * deleteUser call, passed through the ApiClient transform.
 */
package com.zalvator.jsnlpt.mine.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.mine.contract.MinePresenterContract;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemDeleteRepository implements MinePresenterContract {
    public rx.Observable<String> deleteItem(String id) {
        Map<String, Object> params = new HashMap<>();
        // The single id is wrapped in a one-element list, so the params hold "ids" as a list, for
        // example ["42"] for id "42".
        List<String> ids = new ArrayList<>();
        ids.add(id);
        params.put("ids", ids);
        return ApiClient.getOkHttpClient().transform(ApiClient.createService(ApiService.class).deleteUser(ParamsBuilder.build(params)));
    }
}
