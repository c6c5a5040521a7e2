/*
 * Fetches one message by id. The id goes into a single-entry map, ParamsBuilder converts it for
 * readMessageInfo, and the client's request method wraps the call. The result is one
 * MessageListBean, not a page.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.learn.contract.MessageDetailModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情的Model实现类
 */
public class MessageDetailRepository implements MessageDetailModel {

    public rx.Observable<MessageListBean> fetchMessageDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .readMessageInfo(ParamsBuilder.build(params)));
    }
}
