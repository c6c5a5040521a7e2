/*
 * Carries the result of a login as a tree of Serializable beans. The top level holds a token and
 * two time strings, DataBean holds the user's profile, ExtendBean adds organisation fields and a
 * role list, and RolesBean holds one role. Every class is a mutable holder with plain getters and
 * setters and no logic, so callers build or read the tree field by field. Nested objects stay null
 * until they are set.
 */
package com.zalvator.jsnlpt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole object can be written out; that works only if every nested
 * object is serializable too, including the List implementation held in roles.
 */
public class LoginBean implements Serializable {
    private DataBean data;
    /**
     * Both expTime and genTime are kept as unparsed strings; any date arithmetic has to happen in
     * the caller.
     */
    private String expTime;
    private String genTime;
    /**
     * This token is separate from DataBean.token; setting one leaves the other unchanged, so code
     * that reads a token must pick the level it means.
     */
    private String token;

    public DataBean getData() {
        return data;
    }

    public String getExpTime() {
        return expTime;
    }

    public String getGenTime() {
        return genTime;
    }

    public String getToken() {
        return token;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public void setGenTime(String genTime) {
        this.genTime = genTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested class, so it can be created without an enclosing LoginBean instance.
     */
    public static class DataBean implements Serializable {
        private String account;
        private String appName;
        private String avatar;
        private String defaultTenantId;
        private String email;
        private ExtendBean extend;
        /**
         * Primitive int, so an unset gender reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int gender;
        private String id;
        private String idcard;
        private String mobile;
        private String nickName;
        private String realName;
        private String token;

        public String getAccount() {
            return account;
        }

        public String getAppName() {
            return appName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDefaultTenantId() {
            return defaultTenantId;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Returns the nested ExtendBean, which is null until setExtend is called, so callers must
         * check for null before reading its fields.
         */
        public ExtendBean getExtend() {
            return extend;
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

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }

        public String getToken() {
            return token;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDefaultTenantId(String defaultTenantId) {
            this.defaultTenantId = defaultTenantId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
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

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class ExtendBean implements Serializable {
            private String baseId;
            /**
             * Boxed Boolean, so it can be null as well as true or false; unboxing a null result
             * from getIsMustSupplementary into a boolean throws NullPointerException.
             */
            private Boolean isMustSupplementary;
            private String orgId;
            private List<RolesBean> roles;

            public String getBaseId() {
                return baseId;
            }

            public Boolean getIsMustSupplementary() {
                return isMustSupplementary;
            }

            public String getOrgId() {
                return orgId;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it are visible
             * in this bean; it is null until setRoles is called.
             */
            public List<RolesBean> getRoles() {
                return roles;
            }

            public void setBaseId(String baseId) {
                this.baseId = baseId;
            }

            public void setIsMustSupplementary(Boolean isMustSupplementary) {
                this.isMustSupplementary = isMustSupplementary;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            public void setRoles(List<RolesBean> roles) {
                this.roles = roles;
            }

            /**
             * One entry of the roles list, holding an id, a roleCode and a roleName, all plain
             * strings.
             */
            public static class RolesBean implements Serializable {
                private String id;
                private String roleCode;
                private String roleName;

                public String getId() {
                    return id;
                }

                public String getRoleCode() {
                    return roleCode;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRoleCode(String roleCode) {
                    this.roleCode = roleCode;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }
    }
}
