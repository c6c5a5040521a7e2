/*
 * Models a course chapter (stage) and the resources listed under it. The chapter carries its id,
 * id path, name, sort index and resource list. Each ResourceBean carries playback addresses, file
 * details, audit fields and a few display-only fields. Both classes are Serializable, so a
 * chapter's fields and its ResourceBean elements can be written by Java serialization. The open
 * flag, and the select and icon fields on resources, are UI state stored alongside the record
 * data.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程章节
 */
public class CourseChapterBean implements Serializable {

    private String courseId;
    private String id; //课程阶段ID
    private String idPath; //课程阶段id全文路径
    private String sectionName; //课程阶段名称
    /**
     * An int, so a chapter whose sort index was never set reads as 0.
     */
    private int sortIndex; //排序
    /**
     * Starts false for every new chapter and changes only through setOpen.
     */
    private boolean open = false;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Null until set, so callers iterating it must handle a missing list as well as an empty one.
     */
    private List<ResourceBean> resourceInfoList;

    public String getCourseId() {
        return courseId;
    }

    public String getId() {
        return id;
    }

    public String getIdPath() {
        return idPath;
    }

    public List<ResourceBean> getResourceInfoList() {
        return resourceInfoList;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdPath(String idPath) {
        this.idPath = idPath;
    }

    public void setResourceInfoList(List<ResourceBean> resourceInfoList) {
        this.resourceInfoList = resourceInfoList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }


    /**
     * One resource under a chapter. Its Integer fields tell a missing value (null) apart from
     * zero, while its int fields read as 0 when unset.
     */
    public static class ResourceBean implements Serializable {
        private String id; //课程阶段资源ID
        private String aliPlayUrl; //阿里云播放地址
        private String aliSourcePlayUrl; //阿里云原视频播放地址
        private String aliStartUploadTime; //阿里云视频开始上传时间
        private String aliVideoId; //阿里云视频ID
        /**
         * Nullable; getDuration turns null into 0.
         */
        private Integer duration; //视频时长
        /**
         * Nullable, and unlike duration it is returned as is by getFileSize, so unboxing the
         * result into an int throws NullPointerException when it is unset.
         */
        private Integer fileSize; //资源大小
        private String resourceFileUrl;//资源文件地址
        private String resourceName; //资源名称
        /**
         * Primitive, so an unset resource type reads as 0.
         */
        private int resourceType; //资源类型
        private String fileType; //文件类型
        private int sortIndex; //排序号

        private String courseId;
        private String courseSectionId; //课程阶段ID
        private String latestResourceId;
        /**
         * Kept separately from duration; neither field is derived from the other, though
         * getVideoTime applies the same null-to-0 rule.
         */
        private Integer videoTime; //视频时长
        private int deletedFlag; //是否删除
        private String customResType;//自定义类型
        private String createdBy; //创建者
        private String createdTime; //创建时间
        private String updatedBy; //更新者
        private String updatedTime; //更新时间
        private String resourceCode; //资源编号
        /**
         * smallTypeIcon, smallTypeSelectedIcon and select only carry display state; the two icon
         * ints read as 0 until set.
         */
        private int smallTypeIcon; //展示用
        private int smallTypeSelectedIcon; //展示用
        private boolean select; //展示用

        public String getAliPlayUrl() {
            return aliPlayUrl;
        }

        public String getAliSourcePlayUrl() {
            return aliSourcePlayUrl;
        }

        public String getAliStartUploadTime() {
            return aliStartUploadTime;
        }

        public String getAliVideoId() {
            return aliVideoId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseSectionId() {
            return courseSectionId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getCustomResType() {
            return customResType;
        }

        public int getDeletedFlag() {
            return deletedFlag;
        }

        /**
         * Returns 0 for a null duration, so a missing duration and a zero duration look the same
         * to callers.
         */
        public int getDuration() {
            return duration == null ? 0 : duration;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getId() {
            return id;
        }

        public String getLatestResourceId() {
            return latestResourceId;
        }

        public String getResourceCode() {
            return resourceCode;
        }

        public String getResourceFileUrl() {
            return resourceFileUrl;
        }

        public String getResourceName() {
            return resourceName;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getSmallTypeIcon() {
            return smallTypeIcon;
        }

        public int getSmallTypeSelectedIcon() {
            return smallTypeSelectedIcon;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        /**
         * Maps a null videoTime to 0, the same way getDuration treats duration.
         */
        public int getVideoTime() {
            return videoTime == null ? 0 : videoTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAliPlayUrl(String aliPlayUrl) {
            this.aliPlayUrl = aliPlayUrl;
        }

        public void setAliSourcePlayUrl(String aliSourcePlayUrl) {
            this.aliSourcePlayUrl = aliSourcePlayUrl;
        }

        public void setAliStartUploadTime(String aliStartUploadTime) {
            this.aliStartUploadTime = aliStartUploadTime;
        }

        public void setAliVideoId(String aliVideoId) {
            this.aliVideoId = aliVideoId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseSectionId(String courseSectionId) {
            this.courseSectionId = courseSectionId;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setCustomResType(String customResType) {
            this.customResType = customResType;
        }

        public void setDeletedFlag(int deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        /**
         * Accepts null, which getDuration later reports as 0.
         */
        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLatestResourceId(String latestResourceId) {
            this.latestResourceId = latestResourceId;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public void setResourceFileUrl(String resourceFileUrl) {
            this.resourceFileUrl = resourceFileUrl;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        /**
         * Sets only this resource's flag; nothing here clears the flag on other resources, so
         * keeping a single selection is up to the caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSmallTypeIcon(int smallTypeIcon) {
            this.smallTypeIcon = smallTypeIcon;
        }

        public void setSmallTypeSelectedIcon(int smallTypeSelectedIcon) {
            this.smallTypeSelectedIcon = smallTypeSelectedIcon;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setVideoTime(Integer videoTime) {
            this.videoTime = videoTime;
        }
    }
}
