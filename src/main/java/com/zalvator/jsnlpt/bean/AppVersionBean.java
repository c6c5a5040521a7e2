package com.zalvator.jsnlpt.bean;

/**
 * 应用版本信息。updatePolicy: 1 普通更新, 2 强制更新; remark holds the update notes, one per line.
 */
public class AppVersionBean {
    private String fileName;
    private String filePath;
    private String remark;
    private int updatePolicy;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getRemark() {
        return remark;
    }

    public int getUpdatePolicy() {
        return updatePolicy;
    }
}
