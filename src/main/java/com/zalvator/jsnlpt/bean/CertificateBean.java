/*
 * Holds one certificate record: its name, URL, id and a numeric credential type.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 证照
 */
public class CertificateBean {

    private String credentialName;
    private String url;
    private String id;
    private Integer credentialType;//证照分类


    public String getCredentialName() {
        return credentialName;
    }

    /**
     * Returns 0 instead of null when the type was never set, so callers can unbox or compare it
     * without a null check. The stored field itself stays null.
     */
    public Integer getCredentialType() {
        return credentialType == null ? 0 : credentialType;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setCredentialName(String credentialName) {
        this.credentialName = credentialName;
    }

    public void setCredentialType(Integer credentialType) {
        this.credentialType = credentialType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
