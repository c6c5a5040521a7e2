/*
 * Holds a baseName, a baseShort and an id as strings with plain getters and setters. It is
 * Serializable, so it can be written out with standard Java serialization.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;

public class TrainingSimpleBean implements Serializable {
    private String baseName;
    private String baseShort;
    private String id;

    public String getBaseName() {
        return baseName;
    }

    public String getBaseShort() {
        return baseShort;
    }

    public String getId() {
        return id;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setBaseShort(String baseShort) {
        this.baseShort = baseShort;
    }

    public void setId(String id) {
        this.id = id;
    }
}
