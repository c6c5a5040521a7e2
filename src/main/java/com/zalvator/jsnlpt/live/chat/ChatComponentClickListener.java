package com.zalvator.jsnlpt.live.chat;

import android.os.Bundle;
import android.view.View;

/**
 * A click on a chat message's image or link; the bundle holds "type" ("content_image" or
 * "content_url") and "url".
 */
public interface ChatComponentClickListener {
    void onClickChatComponent(View view, Bundle bundle);
}
