/*
 * Generic container for one page of results. records holds the items of type T, and the int fields
 * describe the paging: current, pages, size and total. The bean only stores what it is given;
 * nothing checks that these counts agree with records.size().
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;
import java.util.List;

public class PageBaseBean<T> implements Serializable {
    private String aliasName;
    private int current;
    private int pages;
    /**
     * The list is stored and returned by reference, not copied, and it is null until setRecords is
     * called.
     */
    private List<T> records;
    private boolean searchCount;
    private String showTitle;
    private int size;
    private int total;

    public String getAliasName() {
        return aliasName;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<T> getRecords() {
        return records;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Uses the is prefix because searchCount is a primitive boolean; it reads false when it was
     * never set.
     */
    public boolean isSearchCount() {
        return searchCount;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
