package com.zalvator.jsnlpt.host;

import static com.zalvator.jsnlpt.host.Store.blank;
import static com.zalvator.jsnlpt.host.Store.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Part of the backend stand-in: logins, SMS codes, registration, passwords, the user's profile,
 * organisations, dictionaries, the avatar upload URL, the app version, messages, certificates, exams.
 */
final class AccountRoutes {

    /** sendMobileCode's operationFlag: what the code may then be used for. */
    static final int REGISTER = 1, RESET = 2, LOGIN = 3, BIND = 4;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        Store st = server.store;
        String api = "api/tchability/";

        server.post(api + "login/account", false, r -> {
            String account = r.need("username");
            String password = Store.password(r.need("password"));
            JsonObject user = st.find("users", "account", account);
            if (user == null) {
                user = st.find("users", "mobile", account);
            }
            if (user == null || !password.equals(s(user, "password"))) {
                throw Fault.bad("账号或密码错误");
            }
            return st.login(user);
        });
        server.post(api + "login/sendMobileCode", false, r -> {
            String mobile = mobile(r);
            int flag = r.integer("operationFlag", 0);
            JsonObject owner = st.find("users", "mobile", mobile);
            if (flag == REGISTER || flag == BIND) {
                if (owner != null) {
                    throw new Fault("409", "该手机号已注册");
                }
                if (flag == BIND && r.user == null) {
                    throw new Fault(Store.TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
            } else if (flag == RESET || flag == LOGIN) {
                if (owner == null) {
                    throw Fault.missing("该手机号的账号");
                }
            } else {
                throw Fault.bad("operationFlag错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(mobile, new Store.Code(code, flag, System.currentTimeMillis() + Store.CODE_LIFETIME));
            // The code is only stored in codes and printed to standard output, not sent by SMS,
            // although the reply below reports it as sent to the masked number.
            System.out.println("[backend] SMS to " + mobile + ": " + code);
            return "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7);
        });
        server.post(api + "login/mobile", false, r -> {
            String mobile = mobile(r);
            st.useCode(mobile, r.need("captcha"), LOGIN);
            JsonObject user = st.find("users", "mobile", mobile);
            if (user == null) {
                throw Fault.missing("该手机号的账号");
            }
            return st.login(user);
        });
        server.post(api + "login/mobileRegister", false, r -> {
            String mobile = mobile(r);
            String password = newPassword(r.need("password"));
            if (st.find("users", "mobile", mobile) != null) {
                throw new Fault("409", "该手机号已注册");
            }
            st.useCode(mobile, r.need("captcha"), REGISTER);
            JsonObject user = new JsonObject();
            user.addProperty("id", st.newId());
            user.addProperty("account", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            for (String key : new String[]{"nickName", "realName", "avatar", "idcard", "email", "orgId", "postId",
                    "interestIds", "departmentName", "officeTel", "weChat"}) {
                user.addProperty(key, "");
            }
            user.addProperty("gender", 0);
            user.addProperty("auditStatus", 0);
            st.rows("users").add(user);
            return st.login(user);
        });
        server.post(api + "login/forgetPwd", false, r -> {
            String mobile = mobile(r);
            String password = newPassword(r.need("password"));
            st.useCode(mobile, r.need("captcha"), RESET);
            JsonObject user = st.find("users", "mobile", mobile);
            if (user == null) {
                throw Fault.missing("该手机号的账号");
            }
            user.addProperty("password", password);
            return "密码已重置";
        });
        server.post(api + "login/pwdNewReplaceOld", true, r -> {
            if (!Store.password(r.need("oldPassword")).equals(s(r.user, "password"))) {
                throw Fault.bad("原密码错误");
            }
            r.user.addProperty("password", newPassword(r.need("newPassword")));
            return "密码已修改";
        });
        server.post(api + "login/bindingMobile", true, r -> {
            String mobile = mobile(r);
            JsonObject owner = st.find("users", "mobile", mobile);
            if (owner != null && owner != r.user) {
                throw new Fault("409", "该手机号已注册");
            }
            st.useCode(mobile, r.need("captcha"), BIND);
            r.user.addProperty("mobile", mobile);
            return "手机号已绑定";
        });
        server.post(api + "login/logout", true, r -> {
            st.sessions.remove(r.token);
            return "已退出登录";
        });
        server.get(api + "login/onlineCount", false, r -> {
            Set<String> users = new HashSet<>();
            long now = System.currentTimeMillis();
            st.sessions.values().stream().filter(x -> x.expires > now).forEach(x -> users.add(x.userId));
            return users.size();
        });
        server.post(api + "login/userInfo", true, r -> userInfo(st, r.user));
        server.post(api + "user/edit", true, r -> {
            String id = r.str("id");
            if (id != null && !id.equals(r.userId())) {
                throw new Fault("403", "只能修改自己的信息");
            }
            String orgId = r.str("orgId");
            if (orgId != null && !orgId.equals("0") && st.find("orgs", "id", orgId) == null) {
                throw Fault.missing("组织");
            }
            String postId = r.str("postId");
            if (postId != null && !inDictionary(st, "zwlx", postId)) {
                throw Fault.missing("职务");
            }
            String interests = r.str("interestIds");
            if (interests != null) {
                for (String interest : interests.split(",")) {
                    if (!inDictionary(st, "pxzt", interest.trim())) {
                        throw Fault.missing("培训主题" + interest);
                    }
                }
            }
            for (String key : new String[]{"nickName", "realName", "idcard", "gender", "avatar", "orgId", "postId",
                    "interestIds", "email", "departmentName", "officeTel", "weChat"}) {
                JsonElement value = r.body.get(key);
                if (value != null && !value.isJsonNull()) {
                    r.user.add(key, value.deepCopy());
                }
            }
            return "保存成功";
        });
        server.post(api + "user/delete", true, r -> {
            List<String> ids = r.list("ids");
            if (ids == null || ids.isEmpty()) {
                throw Fault.bad("缺少参数ids");
            }
            for (String id : ids) {
                if (!id.equals(r.userId())) {
                    throw new Fault("403", "只能注销自己的账号");
                }
            }
            st.rows("users").remove(r.user);
            st.sessions.values().removeIf(x -> x.userId.equals(r.userId()));
            return "账号已注销";
        });
        server.post(api + "sysOrg/getOrgByParentId", false, r -> {
            String parentId = r.str("parentId") == null ? "0" : r.str("parentId");
            String key = r.str("key");
            return st.rows("orgs", o -> parentId.equals(s(o, "parentId"))
                    && (key == null || s(o, "orgName").contains(key)));
        });
        server.get(api + "dictionary/dataDictionaryDetail/getList", false, r -> {
            String code = r.need("dictionaryCode");
            if (!st.dictionaries.has(code)) {
                throw Fault.missing("字典" + code);
            }
            return st.dictionary(code);
        });
        server.post("api/fileCenter/file/uploadUrl", true, r -> {
            String fileName = r.need("fileName");
            if (fileName.contains("/") || !fileName.contains(".")) {
                throw Fault.bad("文件名不合法");
            }
            return server.issueUpload(fileName);
        });
        server.post(api + "applicationVersion/getApplicationVersion", false, r -> {
            JsonObject latest = st.find("appVersions", "configName", r.need("configName"));
            if (latest == null) {
                throw Fault.missing("应用");
            }
            String current = r.need("versionDisplay");
            JsonObject reply = new JsonObject();
            if (compareVersions(current, s(latest, "versionDisplay")) < 0) {
                reply = Store.copy(latest, "versionDisplay", "fileName", "filePath", "remark");
                reply.addProperty("updatePolicy", compareVersions(current, s(latest, "minVersion")) < 0 ? 2 : 1);
            }
            return reply;
        });

        server.post(api + "msg/queryListUserMsg", true, r -> {
            ownUser(r);
            String type = r.str("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : st.rows("messages", m -> r.userId().equals(s(m, "userId"))
                    && (type == null || type.equals(s(m, "msgDictionaryId"))))) {
                JsonObject o = Store.copy(m, "id", "title", "sendTime", "readFlag", "msgDictionaryId");
                o.addProperty("dictionaryValue", st.dictValue(s(m, "msgDictionaryId")));
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject o) -> s(o, "sendTime")).reversed());
            return r.page(rows);
        });
        server.post(api + "msg/userReadMsgInfo", true, r -> {
            JsonObject m = st.byId("messages", r.need("id"), "消息");
            if (!r.userId().equals(s(m, "userId"))) {
                throw Fault.missing("消息");
            }
            m.addProperty("readFlag", 1);
            JsonObject o = Store.copy(m);
            o.addProperty("dictionaryValue", st.dictValue(s(m, "msgDictionaryId")));
            return o;
        });
        server.get(api + "msg/getUserUnreadMsgTotalStatistics", true, r ->
                st.rows("messages", m -> r.userId().equals(s(m, "userId")) && Store.n(m, "readFlag") == 0).size());
        server.post(api + "statistics/myCredentialList", true, r ->
                r.page(st.rows("certificates", c -> r.userId().equals(s(c, "userId")))));
        server.post(api + "myExamPaper/getMyExamPaperList", true, r -> {
            ownUser(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : st.rows("exams", e -> r.userId().equals(s(e, "userId")))) {
                JsonObject o = Store.copy(e);
                JsonObject base = st.find("bases", "id", s(e, "baseId"));
                JsonObject schedule = st.find("schedules", "id", s(e, "trainingScheduleId"));
                o.addProperty("baseName", base == null ? "" : s(base, "baseName"));
                o.addProperty("trainingScheduleName", schedule == null ? "" : s(schedule, "courseName"));
                rows.add(o);
            }
            return r.page(rows);
        });
        server.post(api + "homeDataStatistics/getHomeDataStatistics", false, r -> {
            Set<String> trained = new HashSet<>();
            Set<String> training = new HashSet<>();
            for (JsonObject e : st.rows("enrollments")) {
                trained.add(s(e, "userId"));
                JsonObject t = st.find("trainings", "id", s(e, "trainingProgramsId"));
                if (t != null && TrainingRoutes.running(t)) {
                    training.add(s(e, "userId"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalUser", String.valueOf(st.rows("users").size()));
            o.addProperty("totalBase", String.valueOf(st.rows("bases").size()));
            o.addProperty("totalTraining", String.valueOf(st.rows("trainings").size()));
            o.addProperty("totalTrainingUser", String.valueOf(trained.size()));
            o.addProperty("beTrainingUser", String.valueOf(training.size()));
            return o;
        });
    }

    /** UserInfoBean: the stored profile without the password, with the names its ids stand for. */
    static JsonObject userInfo(Store st, JsonObject user) {
        JsonObject o = Store.copy(user);
        o.remove("password");
        JsonObject org = st.find("orgs", "id", s(user, "orgId"));
        o.addProperty("orgName", org == null ? "" : s(org, "orgName"));
        o.addProperty("orgAddressPrefixName", org == null ? "" : s(org, "addressPrefixName"));
        o.addProperty("postName", st.dictValue(s(user, "postId")));
        List<String> names = new ArrayList<>();
        if (!blank(s(user, "interestIds"))) {
            for (String id : s(user, "interestIds").split(",")) {
                names.add(st.dictValue(id.trim()));
            }
        }
        o.addProperty("interestNames", String.join(",", names));
        return o;
    }

    private static void ownUser(Req r) {
        String userId = r.str("userId");
        if (userId != null && !userId.equals(r.userId())) {
            throw new Fault("403", "无权查看其他用户的数据");
        }
    }

    private static boolean inDictionary(Store st, String code, String id) {
        for (JsonElement e : st.dictionary(code)) {
            if (Objects.equals(id, s(e.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw Fault.bad("手机号格式错误");
        }
        return mobile;
    }

    private static String newPassword(String encoded) {
        String password = Store.password(encoded);
        if (password.length() < 6 || password.length() > 20) {
            throw Fault.bad("密码长度应为6-20位");
        }
        return password;
    }

    /** Compares "1.0.2_0830_release"-style versions by their dotted numbers. */
    static int compareVersions(String a, String b) {
        if (b == null) {
            return 1;
        }
        String[] x = a.split("_")[0].split("\\.");
        String[] y = b.split("_")[0].split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw Fault.bad("版本号格式错误");
        }
    }
}
