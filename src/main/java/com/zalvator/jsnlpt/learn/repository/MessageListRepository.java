/*
 * Fetches a page of messages filtered by user and type through queryMessageList. The four
 * parameters go into a fresh map, which ParamsBuilder converts before the client's request method
 * wraps the call.
 */
package com.zalvator.jsnlpt.learn.repository;

import com.zalvator.jsnlpt.api.ApiService;
import com.zalvator.jsnlpt.bean.MessageListBean;
import com.zalvator.jsnlpt.bean.PageBaseBean;
import com.zalvator.jsnlpt.learn.contract.MessageListModel;
import com.zalvator.network.ApiClient;
import com.zalvator.network.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表的Model实现类
 */
public class MessageListRepository implements MessageListModel {

    /**
     * userId and type are put in as given. HashMap accepts null, so a null argument still reaches
     * ParamsBuilder as a key with a null value.
     */
    public rx.Observable<PageBaseBean<MessageListBean>> fetchMessages(int pageNum, int pageSize, String userId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        params.put("type", type);

        return ApiClient
                .getOkHttpClient()
                .request(ApiClient
                        .createService(ApiService.class)
                        .queryMessageList(ParamsBuilder.build(params)));
    }
}
