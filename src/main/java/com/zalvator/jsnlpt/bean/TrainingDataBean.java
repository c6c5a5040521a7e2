/*
 * Read-only pair of a file name and URL; nothing in this class assigns either field, so both start
 * null.
 */
package com.zalvator.jsnlpt.bean;

/**
 * 培训资料
 */
public class TrainingDataBean {
    private String fileName;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
