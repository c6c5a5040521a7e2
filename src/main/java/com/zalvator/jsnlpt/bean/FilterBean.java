package com.zalvator.jsnlpt.bean;

/**
 * 筛选项: built by hand for the fixed filters and read from the reply for the programme filter.
 */
public class FilterBean {
    private String name;
    private String id;

    public FilterBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
