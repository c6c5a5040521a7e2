/*
 * Wraps one page of live sessions: a list of LiveBean entries plus an int total. The total is its
 * own field, set and read separately from the list, so it need not match data.size(). LiveBean
 * itself is a plain holder whose getters return exactly what its setters stored.
 */
package com.zalvator.jsnlpt.bean;

import java.util.List;

public class LiveItemBean {
    /**
     * This list is null until setData is called. The getter returns this same list reference, so
     * changes to it are seen by later getData calls.
     */
    private List<LiveBean> data;
    /**
     * Not computed from data: a page holding 10 entries can report a total of 250, and an unset
     * total reads as 0.
     */
    private int total;

    public List<LiveBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the caller's list without copying, so the caller and this bean share it.
     */
    public void setData(List<LiveBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One live session entry. Unlike in LiveDetailBean, its counters, reviewHas and templateType
     * are ints, so they read 0 until set rather than null.
     */
    public static class LiveBean {
        private String anchorId;
        private String anchorName;
        private String id;
        /**
         * category and liveCategory are two separate int fields, so setting one leaves the other
         * unchanged.
         */
        private int category;
        private String cover;
        private String orgId;
        private String title;
        /**
         * delete is a String here, as in LiveDetailBean, and is returned exactly as set.
         */
        private String delete;
        /**
         * anchorIcon is a String passed through unchanged, and it is null until set.
         */
        private String anchorIcon;
        /**
         * An int here, stored and returned as given with no range check.
         */
        private int hasAnthCode;
        private int reviewHas;
        private int liveCategory;
        /**
         * countView, countHasView, countViewing and countBooking are set independently. Nothing
         * here sums them or keeps them consistent with each other.
         */
        private int countView;
        private int countHasView;
        private int countViewing;
        private int countBooking;
        private int status;
        private int templateType;
        private String createTime;
        private String updateTime;
        /**
         * date, start, startTime, end and endTime are five independent Strings. No method derives
         * the short forms from the full times or checks that start precedes end.
         */
        private String date;
        private String start;
        private String startTime;
        private String end;
        private String endTime;

        public String getAnchorIcon() {
            return anchorIcon;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public int getCategory() {
            return category;
        }

        public int getCountBooking() {
            return countBooking;
        }

        public int getCountHasView() {
            return countHasView;
        }

        public int getCountView() {
            return countView;
        }

        public int getCountViewing() {
            return countViewing;
        }

        public String getCover() {
            return cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDate() {
            return date;
        }

        public String getDelete() {
            return delete;
        }

        public String getEnd() {
            return end;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Returns the int stored by setHasAnthCode, or 0 if it was never called.
         */
        public int getHasAnthCode() {
            return hasAnthCode;
        }

        public String getId() {
            return id;
        }

        public int getLiveCategory() {
            return liveCategory;
        }

        public String getOrgId() {
            return orgId;
        }

        public int getReviewHas() {
            return reviewHas;
        }

        public String getStart() {
            return start;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getTemplateType() {
            return templateType;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAnchorIcon(String anchorIcon) {
            this.anchorIcon = anchorIcon;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCountBooking(int countBooking) {
            this.countBooking = countBooking;
        }

        public void setCountHasView(int countHasView) {
            this.countHasView = countHasView;
        }

        public void setCountView(int countView) {
            this.countView = countView;
        }

        public void setCountViewing(int countViewing) {
            this.countViewing = countViewing;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDelete(String delete) {
            this.delete = delete;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setHasAnthCode(int hasAnthCode) {
            this.hasAnthCode = hasAnthCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveCategory(int liveCategory) {
            this.liveCategory = liveCategory;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setReviewHas(int reviewHas) {
            this.reviewHas = reviewHas;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Any int is accepted for status, and no check limits it to particular codes.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
