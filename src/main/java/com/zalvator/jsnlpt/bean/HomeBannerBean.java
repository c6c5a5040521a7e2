/*
 * Data holder for one banner entry, pairing an image path and skipUrl with a type code and two
 * ids; the getters and setters only read and assign.
 */
package com.zalvator.jsnlpt.bean;

public class HomeBannerBean {

    /**
     * businessId : 业务id
     * dictionaryKey : 数据字典key
     * id : id
     * imagePath : 图片路径
     * skipUrl : 跳转地址
     * type : 跳转类型
     */

    private String businessId;
    private String dictionaryKey;
    private String id;
    private String imagePath;
    private String skipUrl;
    /**
     * An int, so an unset type reads 0 and can't be told from an explicit 0; no set of valid codes
     * is enforced here.
     */
    private int type;

    public String getBusinessId() {
        return businessId;
    }

    public String getDictionaryKey() {
        return dictionaryKey;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public int getType() {
        return type;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setDictionaryKey(String dictionaryKey) {
        this.dictionaryKey = dictionaryKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
