/*
 * Pairs an introduction text with an id, and both can be changed after construction.
 */
package com.zalvator.jsnlpt.bean;

public class CommonIntroduceMessage {
    private String mId;
    private String mIntroduce;
    /**
     * Takes the introduction first and the id second, the reverse of the field order.
     */
    public CommonIntroduceMessage(String introduce, String id) {
        mIntroduce = introduce;
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getIntroduce() {
        return mIntroduce;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setIntroduce(String introduce) {
        mIntroduce = introduce;
    }
}
