/*
 * Mutable holder of one filter group: a title, an item list and an int type, each with a plain
 * getter and setter. Nothing is checked or copied, so items may be null and setItems keeps the
 * very list it is given.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

/**
 * 一组筛选条件: a title and its dictionary items; type keys the group's selection.
 */
public class TrainingFilterBean {
    private List<DictionaryBean> items;
    private String title;
    private int type;

    public List<DictionaryBean> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<DictionaryBean> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
