/*
 * Serializable data holder for one course, pairing every private field with a getter and a setter
 * that only read or assign it. Six fields are primitive ints exposed through Integer accessors, so
 * values are boxed on the way out and unboxed on the way in. Those getters never return null, and
 * those setters throw NullPointerException when given null. The String and List fields start null,
 * and the lists are kept by reference.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the held lists along with the bean, so the List objects placed in its
 * fields must themselves be serializable for writing the bean to succeed.
 */
public class CourseItemBean implements Serializable {

    /**
     * auditRemark : 审核备注
     * auditStatus : 审核状态
     * browseCount : 浏览量
     * collectCount : 收藏数量
     * copyrightOrganizations : 知识产权所在机构
     * copyrightPersons : 知识产权人名
     * courseCode : 课程编码
     * courseCoverUrl : 课程封面url
     * courseName : 课程名称
     * courseNumber : 课程编码
     * courseOrgName : 课程所属机构
     * coursePresentation : 课程简介
     * courseTeacherTeamList : 课程老师团队工作人员列表
     * courseTypeName : 课程类型
     * courseVersions : 课程版本
     * createUserName : 创建人名称
     * createdBy : 创建人
     * createdTime : 创建时间
     * dataDictionaryDetailStageId : 专业阶段数据字典id
     * dataDictionaryDetailThemeId : 专业主题数据字典id
     * discountsPrice : 折扣价格
     * id : 课程id
     * isOpen : 是否开放
     * orgId : 机构id
     * price : 原价价格
     * saleType : 售卖类型
     * score : 课程得分
     * status : 课程状态
     * updatedTime : 上次修改时间
     * videoCount : 课程视频总数
     * videoTotalDuration : 课程视频总时间
     * watchCount : 观看数
     */

    private String auditRemark;
    /**
     * A primitive int even though its accessors take and return Integer; the boxing rules on those
     * accessors follow from this.
     */
    private int auditStatus;
    private String browseCount;
    private String collectCount;
    private List<String> copyrightOrganizations;
    private List<String> copyrightPersons;
    private String courseCode;
    private String courseCoverUrl;
    private String courseName;
    private String courseNumber;
    private String courseOrgName;
    private String coursePresentation;
    /**
     * Holds team entries as plain Strings, whereas CourseDetailBean holds a list of
     * CourseTeacherTeamListBean, so one bean's list can't be assigned to the other's.
     */
    private List<String> courseTeacherTeamList;
    private String courseTypeName;
    private String courseVersions;
    private String createUserName;
    private String createdBy;
    /**
     * createdTime and updatedTime are kept as text with no format checked here, so ordering by
     * time needs the caller to parse them.
     */
    private String createdTime;
    /**
     * Ints here but Strings in CourseDetailBean, so moving these ids between the two beans needs a
     * conversion in each direction.
     */
    private int dataDictionaryDetailStageId;
    private int dataDictionaryDetailThemeId;
    /**
     * Both prices are Strings here but ints in CourseDetailBean. Any arithmetic needs a parse, and
     * an unset price is null rather than 0.
     */
    private String discountsPrice;
    private String id;
    private int isOpen;
    private String orgId;
    private String price;
    private int saleType;
    private String score;
    private int status;
    private String updatedTime;
    private String videoCount;
    private String videoTotalDuration;
    private String watchCount;

    public String getAuditRemark() {
        return auditRemark;
    }

    /**
     * Boxes the int field, so the result is never null; a status that was never set comes back as
     * 0.
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public List<String> getCopyrightOrganizations() {
        return copyrightOrganizations;
    }

    public List<String> getCopyrightPersons() {
        return copyrightPersons;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getCourseOrgName() {
        return courseOrgName;
    }

    public String getCoursePresentation() {
        return coursePresentation;
    }

    /**
     * Returns the held list object, not a copy, so changes made through it change this bean.
     */
    public List<String> getCourseTeacherTeamList() {
        return courseTeacherTeamList;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public String getCourseVersions() {
        return courseVersions;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * Never null for the same reason as getAuditStatus; an id that was never set reads 0.
     */
    public Integer getDataDictionaryDetailStageId() {
        return dataDictionaryDetailStageId;
    }

    public Integer getDataDictionaryDetailThemeId() {
        return dataDictionaryDetailThemeId;
    }

    public String getDiscountsPrice() {
        return discountsPrice;
    }

    public String getId() {
        return id;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPrice() {
        return price;
    }

    public Integer getSaleType() {
        return saleType;
    }

    public String getScore() {
        return score;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getVideoTotalDuration() {
        return videoTotalDuration;
    }

    public String getWatchCount() {
        return watchCount;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException before
     * anything is stored; callers must pass a real value.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCopyrightOrganizations(List<String> copyrightOrganizations) {
        this.copyrightOrganizations = copyrightOrganizations;
    }

    public void setCopyrightPersons(List<String> copyrightPersons) {
        this.copyrightPersons = copyrightPersons;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setCourseOrgName(String courseOrgName) {
        this.courseOrgName = courseOrgName;
    }

    public void setCoursePresentation(String coursePresentation) {
        this.coursePresentation = coursePresentation;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through
     * getCourseTeacherTeamList.
     */
    public void setCourseTeacherTeamList(List<String> courseTeacherTeamList) {
        this.courseTeacherTeamList = courseTeacherTeamList;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public void setCourseVersions(String courseVersions) {
        this.courseVersions = courseVersions;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Same unboxing rule as setAuditStatus: a null argument throws NullPointerException.
     */
    public void setDataDictionaryDetailStageId(Integer dataDictionaryDetailStageId) {
        this.dataDictionaryDetailStageId = dataDictionaryDetailStageId;
    }

    public void setDataDictionaryDetailThemeId(Integer dataDictionaryDetailThemeId) {
        this.dataDictionaryDetailThemeId = dataDictionaryDetailThemeId;
    }

    public void setDiscountsPrice(String discountsPrice) {
        this.discountsPrice = discountsPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null throws NullPointerException on unboxing, as in setAuditStatus; 0 is what an unset flag
     * already reads.
     */
    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * setSaleType and setStatus also unbox, so null throws NullPointerException here too.
     */
    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoTotalDuration(String videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }
}
