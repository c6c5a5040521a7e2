package com.zalvator.jsnlpt.learn.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 消息列表的Models接口
 */
public interface MessageListModel extends BaseModel {

}
