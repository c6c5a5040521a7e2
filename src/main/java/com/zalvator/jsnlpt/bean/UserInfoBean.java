/*
 * Holds a user's profile as plain fields with getters and setters, and is Serializable so a whole
 * instance can be written out and read back. The clone method copies the object field by field
 * through Object.clone. That copy is shallow: the copy and the original share the same
 * OrgCityInfoIdsBean reference, while the Strings are immutable and the ints and boolean are
 * copied by value.
 */
package com.zalvator.jsnlpt.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class UserInfoBean implements Serializable ,Cloneable{

    private String account;
    /**
     * Stored as a raw int. This class assigns no meaning to its values, so any coding is defined
     * by whoever sets it.
     */
    private int auditStatus;
    private String avatar;
    /**
     * Stored as a raw int with no range check; any int a caller sets is kept as is.
     */
    private int gender;
    private String id;
    private String idcard;
    private String facePhoto;
    private String mobile;
    private String nickName;
    private String realName;
    private String email;
    /**
     * Starts as true for every new instance, and setIsWebEdit can change it later.
     */
    private boolean isWebEdit=true;
    private String postName;
    private String postId;
    private String orgName;
    private String orgId;
    private String departmentName;
    private String officeTel;
    private String weChat;
    private String interestIds;
    private String interestNames;
    private String orgAddressPrefixName;
    /**
     * Nested object reference. It is the one field that clone does not duplicate, so changes to it
     * show through both the original and the copy.
     */
    private OrgCityInfoIdsBean orgCityInfoIds;

    public String getAccount() {
        return account;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmail() {
        return email;
    }

    public String getFacePhoto() {
        return facePhoto;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getInterestIds() {
        return interestIds;
    }

    public String getInterestNames() {
        return interestNames;
    }

    public boolean getIsWebEdit() {
        return true;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public String getOrgAddressPrefixName() {
        return orgAddressPrefixName;
    }

    public OrgCityInfoIdsBean getOrgCityInfoIds() {
        return orgCityInfoIds;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }

    public String getRealName() {
        return realName;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacePhoto(String facePhoto) {
        this.facePhoto = facePhoto;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setInterestIds(String interestIds) {
        this.interestIds = interestIds;
    }

    public void setInterestNames(String interestNames) {
        this.interestNames = interestNames;
    }

    public void setIsWebEdit(boolean isWebEdit) {
        this.isWebEdit = isWebEdit;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setOrgAddressPrefixName(String orgAddressPrefixName) {
        this.orgAddressPrefixName = orgAddressPrefixName;
    }

    public void setOrgCityInfoIds(OrgCityInfoIdsBean orgCityInfoIds) {
        this.orgCityInfoIds = orgCityInfoIds;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public static class OrgCityInfoIdsBean implements Serializable{
    }

    /**
     * Casting super.clone() is enough because this class implements Cloneable, so Object.clone
     * returns a field-for-field copy of this runtime class instead of throwing. The throws clause
     * stays only because the signature declares it.
     */
    @NonNull
    @Override
    public UserInfoBean clone() throws CloneNotSupportedException {
        return (UserInfoBean) super.clone();
    }
}
