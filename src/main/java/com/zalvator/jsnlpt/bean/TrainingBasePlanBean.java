/*
 * Holds one plan record as strings: a base id, a dictionary name, a file path, an id and a plan
 * name, each with a plain getter and setter.
 */
package com.zalvator.jsnlpt.bean;

public class TrainingBasePlanBean {
    private String baseId;
    private String dictionaryName;
    /**
     * The file path is stored as given; nothing here resolves it or checks that it exists.
     */
    private String filePath;
    private String id;
    private String planName;

    public String getBaseId() {
        return baseId;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
