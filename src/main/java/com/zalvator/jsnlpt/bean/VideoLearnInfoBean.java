/*
 * Serializable holder for one int value, thisLatestPos, which starts at 0 until it is set.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;

public class VideoLearnInfoBean implements Serializable {

    private int thisLatestPos;


    public int getThisLatestPos() {
        return thisLatestPos;
    }

    public void setThisLatestPos(int thisLatestPos) {
        this.thisLatestPos = thisLatestPos;
    }
}
