/*
 * Builds the paged query for live rooms and sends it through the shared ApiClient, returning the
 * response as an RxJava Observable. The request map holds the paging values, a JSON filter object
 * and a JSON sort object. The status array in the filter is chosen from the caller's status
 * string.
 */
package com.zalvator.jsnlpt.category.api;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvator.jsnlpt.api.LiveApiService;
import com.zalvator.jsnlpt.bean.LiveItemBean;
import com.zalvator.jsnlpt.category.view.ExamModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

public class LiveApiImpl implements ExamModel {
    public rx.Observable<LiveItemBean> getLives(int pageNum, int pageSize, String status) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);

        JsonObject filterObj = new JsonObject();
        JsonArray statusArray = new JsonArray();

        // 根据传入的 status 组装状态筛选条件，为空时查询全部状态
        if (TextUtils.isEmpty(status)) {
            statusArray.add(0);
            statusArray.add(1);
            statusArray.add(2);
            filterObj.add("status", statusArray);
        } else if ("1".equals(status)) {
            // The string "1" narrows the filter to codes 0 and 1, and "2" narrows it to code 2
            // alone. Any other non-empty string adds no status key, so the filter then holds only
            // liveCategory.
            statusArray.add(0);
            statusArray.add(1);
            filterObj.add("status", statusArray);
        } else if ("2".equals(status)) {
            statusArray.add(2);
            filterObj.add("status", statusArray);
        }

        // liveCategory is fixed at 2 on every call, whatever status was given.
        filterObj.addProperty("liveCategory", 2);
        paramsMap.put("filter", filterObj);

        JsonObject sortObj = new JsonObject();
        sortObj.addProperty("statusSort", 0);
        // Both sort keys carry fixed values, so callers cannot change the ordering.
        sortObj.addProperty("startTime", 1);
        paramsMap.put("sort", sortObj);

        return ApiClient.getOkHttpClient()
                .request(ApiClient.createService(LiveApiService.class).listLiveRooms(ParamsBuilder.build(paramsMap)));
    }
}
