/*
 * Describes a company or school organisation: name, code, address, the province/city/district ids
 * of its address, nature and type. It implements Serializable so it can be serialized whole, and
 * as picker data it shows orgName as the item text. The nested bean groups the three address
 * prefix ids.
 */
package com.zalvator.jsnlpt.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 所属公司、学校
 */
public class CompanyOrSchoolBean implements Serializable, IPickerViewData {

    private String address;
    private AddressPrefixIdsBean addressPrefixIds;
    private String addressPrefixName;
    /**
     * A city id is kept both here and in addressPrefixIds, and nothing in this class keeps the two
     * in step.
     */
    private String cityId;
    private String id;
    private String leadId;
    private String natureId;
    private String natureName;
    private String orgCode;
    private String orgName;
    private String parentId;
    /**
     * type and typeName are stored independently, as are natureId and natureName, so setting one
     * never updates its partner.
     */
    private String type;
    private String typeName;

    public String getAddress() {
        return address;
    }

    public AddressPrefixIdsBean getAddressPrefixIds() {
        return addressPrefixIds;
    }

    public String getAddressPrefixName() {
        return addressPrefixName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getId() {
        return id;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getNatureId() {
        return natureId;
    }

    public String getNatureName() {
        return natureName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns orgName as is, so an organisation with no name gives null as its picker text.
     */
    @Override
    public String getPickerViewText() {
        return this.orgName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressPrefixIds(AddressPrefixIdsBean addressPrefixIds) {
        this.addressPrefixIds = addressPrefixIds;
    }

    public void setAddressPrefixName(String addressPrefixName) {
        this.addressPrefixName = addressPrefixName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setNatureId(String natureId) {
        this.natureId = natureId;
    }

    public void setNatureName(String natureName) {
        this.natureName = natureName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Implements Serializable because serializing the outer bean also writes this field; a
     * non-serializable value here would make that write throw NotSerializableException.
     */
    public static class AddressPrefixIdsBean implements Serializable {

        /**
         * All three ids are plain strings that stay null until set.
         */
        private String provinceId;
        private String cityId;
        private String districtId;

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }
    }
}
