/*
 * Pairs two strings, fileUploadPath and fileUrl, with plain getters and setters; the bean does not
 * derive one from the other.
 */
package com.zalvator.jsnlpt.bean;

public class UploadUrlBean {
    private String fileUploadPath;
    private String fileUrl;

    public String getFileUploadPath() {
        return fileUploadPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUploadPath(String fileUploadPath) {
        this.fileUploadPath = fileUploadPath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
