package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun player API (not served): a player fed from a URL.
 */
public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
