/*
 * Holds one key/value dictionary entry with a parent link and a selection flag, and serves as a
 * picker item. The picker library asks each item for its label through getPickerViewText, which
 * returns the value text.
 */
package com.zalvator.jsnlpt.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class DictionaryBean implements Serializable, IPickerViewData {
    private String id;
    private String dictionaryKey;
    private String dictionaryValue;
    private String parentId;
    /**
     * Starts false and changes only through setSelected; toString leaves it out, as it does
     * parentId.
     */
    private boolean selected;

    public String getDictionaryKey() {
        return dictionaryKey;
    }

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDictionaryKey(String dictionaryKey) {
        this.dictionaryKey = dictionaryKey;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "DictionaryBean{" +
                "id='" + id + '\'' +
                ", dictionaryKey='" + dictionaryKey + '\'' +
                ", dictionaryValue='" + dictionaryValue + '\'' +
                '}';
    }

    /**
     * Returns dictionaryValue unchanged, so an entry whose value was never set gives null as its
     * label.
     */
    @Override
    public String getPickerViewText() {
        return dictionaryValue;
    }
}
