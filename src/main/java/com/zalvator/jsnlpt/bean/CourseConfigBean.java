/*
 * Holds one course configuration group: a key, a title to show and a list of items, each with a
 * dictionary value, an id and a numeric type. Both classes are Serializable, so the group's fields
 * and its item beans can be written by Java serialization.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程配置
 */
public class CourseConfigBean implements Serializable {

    /**
     * Null until set, so callers must handle a missing list as well as an empty one.
     */
    private List<ItemListBean> itemList;
    private String key;
    private String showTitle;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getKey() {
        return key;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Implements Serializable so that the item beans held in itemList do not make serialization of
     * the outer group throw NotSerializableException.
     */
    public static class ItemListBean implements Serializable {

        private String dictionaryValue;
        private String id;
        /**
         * Primitive int, so an item whose type was never set reads as 0.
         */
        private int type;

        public String getDictionaryValue() {
            return dictionaryValue;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setDictionaryValue(String dictionaryValue) {
            this.dictionaryValue = dictionaryValue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
