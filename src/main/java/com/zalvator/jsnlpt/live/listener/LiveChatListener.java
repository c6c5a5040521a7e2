/*
 * Callbacks for a live chat session built on the bokecc SDK's ChatMessage and BroadCastMsg types.
 * Chat and broadcast history arrive as whole lists, while live messages and broadcasts come one at
 * a time.
 */
package com.zalvator.jsnlpt.live.listener;

import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

public interface LiveChatListener {

    void onChatHistory(ArrayList<ChatMessage> chatMessages);

    void onChatMessage(ChatMessage message);

    void onChatMessageSent(ChatMessage sendMsg);

    /**
     * Send failures and kicks carry a plain string rather than an exception.
     */
    void onSendError(String error);

    void onKicked(String reason);

    /**
     * User and praise counts come as plain ints.
     */
    void onUserCountChanged(int userCount);

    void onNoticeReceived(String notice);

    void onBroadcastHistory(ArrayList<BroadCastMsg> broadCastMsgs);

    void onBroadcast(BroadCastMsg broadCastMsg);

    void onPraiseCountChanged(int praiseCount);
}
