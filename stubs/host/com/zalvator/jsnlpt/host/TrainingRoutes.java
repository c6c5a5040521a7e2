/*
 * register adds POST routes under api/tchability/ whose handlers read the request through r and
 * read or append rows of the shared Store tables. States are computed from the clock on each call,
 * not stored. Before a programme starts, programmeStatus gives 1 inside the enrolment window and 0
 * outside it; it gives 2 while the programme runs and 3 after it ends. schedule gives 0, 1 or 2
 * from the schedule's own times. Enrolling, commenting and signing in refuse a repeat with a 409
 * fault. A sign-in must carry an MD5 of a fixed prefix, the training id, the schedule id and the
 * time, and it raises learnStatus from 0 to 1.
 */
package com.zalvator.jsnlpt.host;

import static com.zalvator.jsnlpt.host.Store.n;
import static com.zalvator.jsnlpt.host.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in: training bases, their plans and teachers, trainings with schedules,
 * documents, enrolment, evaluations, QR sign-in, the learner's plan, programmes and points.
 */
final class TrainingRoutes {

    /** Evaluation targets: type 0 a training, type 1 a course. */
    static final int TRAINING = 0, COURSE = 1;

    private TrainingRoutes() {
    }

    static void register(BackendServer server) {
        Store st = server.store;
        String api = "api/tchability/";

        server.post(api + "base/basePage", false, r -> {
            Integer isHome = r.integer("isHome");
            String name = r.str("baseName");
            return r.page(st.rows("bases", b -> (isHome == null || isHome == n(b, "isHome"))
                    && (name == null || s(b, "baseName").contains(name))));
        });
        server.post(api + "base/baseDetail", false, r -> st.byId("bases", r.need("id"), "培训专区"));
        server.post(api + "base/baseSimpleList", false, r -> {
            Integer isHome = r.integer("isHome");
            Integer status = r.integer("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.rows("bases", b -> (isHome == null || isHome == n(b, "isHome"))
                    && (status == null || status == n(b, "status")))) {
                out.add(Store.copy(b, "id", "baseName", "baseShort"));
            }
            return out;
        });
        server.post(api + "base/annualPlanPage", false, r -> {
            String baseId = r.need("baseId");
            return r.page(st.rows("annualPlans", p -> baseId.equals(s(p, "baseId"))));
        });
        server.post(api + "base/teacherPage", false, r -> {
            String id = r.need("baseTrainingId");
            String list = r.integer("type", 0) == 1 ? "trainingIds" : "baseIds";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.rows("teachers", t -> Store.list(t, list).contains(id))) {
                out.add(Store.copy(t, "id", "name", "professionalTitle", "avatar"));
            }
            return r.page(out);
        });

        server.post(api + "training/trainingPage", false, r -> {
            Integer status = r.integer("status");
            String baseId = r.str("baseId");
            String theme = r.str("trainingTheme");
            String name = r.str("trainingName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.rows("trainings", t -> (status == null || status == n(t, "trainingStatus"))
                    && (baseId == null || baseId.equals(s(t, "baseId")))
                    && (theme == null || theme.equals(s(t, "trainingTheme")))
                    && (name == null || s(t, "trainingName").contains(name)))) {
                out.add(training(st, t, r.userId()));
            }
            // orderBy 2: the most viewed first; otherwise the newest first
            out.sort(r.integer("orderBy", 1) == 2
                    ? Comparator.comparingInt((JsonObject t) -> n(t, "browseCount")).reversed()
                    : Comparator.comparing((JsonObject t) -> s(t, "publishTime")).reversed());
            return r.page(out);
        });
        server.post(api + "training/trainingDetail", false, r ->
                training(st, st.byId("trainings", r.need("id"), "培训项目"), r.userId()));
        server.post(api + "training/getProgramsStatus", false, r -> {
            JsonObject t = st.byId("trainings", r.need("id"), "培训项目");
            JsonObject o = new JsonObject();
            o.addProperty("trainingProgramsId", s(t, "id"));
            o.addProperty("status", programmeStatus(t));
            return o;
        });
        server.post(api + "training/programsRecommendList", false, r -> {
            String userId = r.str("userId") != null ? r.str("userId") : r.userId();
            JsonObject user = st.find("users", "id", userId);
            String interests = user == null ? "" : "," + s(user, "interestIds") + ",";
            List<JsonObject> out = new ArrayList<>();
            // published programmes open for sign-up or running, that the user is not in
            for (JsonObject t : st.rows("trainings", t -> n(t, "trainingStatus") == 3
                    && (programmeStatus(t) == 1 || programmeStatus(t) == 2)
                    && enrolment(st, userId, s(t, "id")) == null)) {
                out.add(training(st, t, userId));
            }
            out.sort(Comparator.comparing((JsonObject t) -> !interests.contains("," + s(t, "trainingTheme") + ",")));
            return out;
        });
        server.post(api + "training/scheduleList", false, r -> {
            String trainingId = r.need("trainingProgramsId");
            List<String> ways = r.list("trainingWayList");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : st.rows("schedules", sc -> trainingId.equals(s(sc, "trainingProgramsId"))
                    && (ways == null || ways.isEmpty() || ways.contains(s(sc, "trainingWay"))))) {
                out.add(schedule(st, sc, r.userId()));
            }
            out.sort(Comparator.comparing((JsonObject sc) -> s(sc, "trainingStartTime")));
            return out;
        });
        server.post(api + "training/trainDocumentList", false, r -> {
            String trainingId = r.need("trainingProgramsId");
            return st.rows("documents", d -> trainingId.equals(s(d, "trainingProgramsId")));
        });
        server.post(api + "training/addEnrollRecord", true, r -> {
            JsonObject t = st.byId("trainings", r.need("programsId"), "培训项目");
            String department = r.need("department");
            String email = r.need("email");
            if (programmeStatus(t) != 1) {
                throw Fault.bad("该培训不在报名时间内");
            }
            if (enrolment(st, r.userId(), s(t, "id")) != null) {
                throw new Fault("409", "您已报名该培训");
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", st.newId());
            e.addProperty("userId", r.userId());
            e.addProperty("trainingProgramsId", s(t, "id"));
            e.addProperty("learnStatus", 0);
            e.addProperty("orgId", r.str("orgId"));
            e.addProperty("department", department);
            e.addProperty("email", email);
            e.addProperty("workPhone", r.str("workPhone"));
            e.addProperty("wx", r.str("wx"));
            st.rows("enrollments").add(e);
            return "报名成功";
        });

        server.post(api + "training/startNumList", false, r -> {
            List<JsonObject> comments = comments(st, r.need("trainingCourseId"), r.integer("type", TRAINING));
            JsonArray stars = new JsonArray();
            for (int star = 1; star <= 5; star++) {
                int star0 = star;
                long count = comments.stream().filter(c -> n(c, "starNum") == star0).count();
                if (count > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("starNum", star);
                    o.addProperty("num", count);
                    stars.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("avgStarNum", average(comments));
            o.addProperty("countStarNum", comments.size());
            o.add("starNumList", stars);
            return o;
        });
        server.post(api + "training/commentPage", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : comments(st, r.need("trainingCourseId"), r.integer("type", TRAINING))) {
                JsonObject o = Store.copy(c, "id", "content", "createdTime", "starNum");
                JsonObject user = st.find("users", "id", s(c, "userId"));
                o.addProperty("nickName", user == null ? "" : s(user, "nickName"));
                o.addProperty("avatar", user == null ? "" : s(user, "avatar"));
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject c) -> s(c, "createdTime")).reversed());
            return r.page(out);
        });
        server.post(api + "training/myCommentDetail", true, r -> {
            String target = r.need("trainingCourseId");
            int type = r.integer("type", TRAINING);
            JsonObject mine = null;
            for (JsonObject c : comments(st, target, type)) {
                if (r.userId().equals(s(c, "userId"))) {
                    mine = c;
                }
            }
            JsonObject o = mine == null ? new JsonObject() : Store.copy(mine, "id", "starNum", "content");
            o.addProperty("isComment", mine == null ? 0 : 1);
            o.addProperty("trainingCourseId", target);
            o.addProperty("type", type);
            return o;
        });
        server.post(api + "training/addComment", true, r -> {
            String target = r.need("trainingCourseId");
            int type = r.integer("type", TRAINING);
            st.byId(type == COURSE ? "courses" : "trainings", target, type == COURSE ? "课程" : "培训项目");
            int star = stars(r);
            String content = content(r);
            for (JsonObject c : comments(st, target, type)) {
                if (r.userId().equals(s(c, "userId"))) {
                    throw new Fault("409", "您已评价过");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("userId", r.userId());
            c.addProperty("trainingCourseId", target);
            c.addProperty("type", type);
            c.addProperty("starNum", star);
            c.addProperty("content", content);
            c.addProperty("createdTime", Store.now());
            st.rows("comments").add(c);
            return "评价成功";
        });
        server.post(api + "training/editComment", true, r -> {
            JsonObject c = st.byId("comments", r.need("id"), "评价");
            if (!r.userId().equals(s(c, "userId"))) {
                throw new Fault("403", "只能修改自己的评价");
            }
            c.addProperty("starNum", stars(r));
            c.addProperty("content", content(r));
            c.addProperty("createdTime", Store.now());
            return "修改成功";
        });

        server.post(api + "training/scheduleSignDetail", false, r -> {
            JsonObject sc = st.byId("schedules", r.need("id"), "课程安排");
            JsonObject o = Store.copy(sc, "id", "courseName", "realName", "trainingWay", "trainingStartTime", "trainingEndTime");
            o.addProperty("trainingName", s(st.byId("trainings", s(sc, "trainingProgramsId"), "培训项目"), "trainingName"));
            return o;
        });
        server.post(api + "courseSign/scheduleSign", true, r -> {
            String trainingId = r.need("trainingProgramsId");
            String scheduleId = r.need("trainingScheduleId");
            String time = r.need("singTime");
            if (!md5("SIGN_SALT_PLACEHOLDER" + trainingId + scheduleId + time).equals(r.need("sing"))) {
                throw Fault.bad("签到码校验失败");
            }
            JsonObject sc = st.byId("schedules", scheduleId, "课程安排");
            if (!trainingId.equals(s(sc, "trainingProgramsId"))) {
                throw Fault.bad("课程安排不属于该培训");
            }
            JsonObject e = enrolment(st, r.userId(), trainingId);
            if (e == null) {
                throw new Fault("403", "您未报名该培训");
            }
            if (!st.rows("signs", x -> r.userId().equals(s(x, "userId")) && scheduleId.equals(s(x, "trainingScheduleId"))).isEmpty()) {
                throw new Fault("409", "您已签到");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", r.userId());
            sign.addProperty("trainingScheduleId", scheduleId);
            sign.addProperty("singTime", time);
            st.rows("signs").add(sign);
            if (n(e, "learnStatus") == 0) {
                e.addProperty("learnStatus", 1);
            }
            return "签到成功";
        });

        server.post(api + "training/myProgramsList", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : myTrainings(st, r.userId())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(t, "id"));
                o.addProperty("name", s(t, "trainingName"));
                out.add(o);
            }
            return out;
        });
        server.post(api + "training/myScheduleListForApp", true, r -> {
            String only = r.str("programsId");
            JsonArray schedules = new JsonArray();
            JsonArray courses = new JsonArray();
            for (JsonObject t : myTrainings(st, r.userId())) {
                if (only != null && !only.equals(s(t, "id"))) {
                    continue;
                }
                for (JsonObject sc : st.rows("schedules", sc -> s(t, "id").equals(s(sc, "trainingProgramsId")))) {
                    JsonObject view = schedule(st, sc, r.userId());
                    JsonObject o = Store.copy(view, "id", "courseName", "coverImageUrl", "liveId", "trainingProgramsId",
                            "trainingStartTime", "trainingEndTime", "trainingWay", "orgName");
                    o.addProperty("status", n(view, "scheduleStatus"));
                    o.addProperty("teacherName", s(sc, "realName"));
                    o.addProperty("isTop", 0);
                    schedules.add(o);
                    for (var c : view.getAsJsonArray("courseList")) {
                        JsonObject course = c.getAsJsonObject();
                        double progress = CourseRoutes.progress(st, r.userId(), s(course, "courseId"));
                        course.addProperty("courseProgress", String.valueOf(Math.round(progress)));
                        course.addProperty("isFinish", progress >= 100 ? "1" : "0");
                        course.addProperty("trainingStartTime", s(sc, "trainingStartTime"));
                        course.addProperty("trainingEndTime", s(sc, "trainingEndTime"));
                        courses.add(course);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("myScheduleResList", schedules);
            o.add("myTrainingCourseListResList", courses);
            return o;
        });
        server.post(api + "training/myEnrollRecordPage", true, r -> {
            List<String> statuses = r.list("learnStatusList");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.rows("enrollments", e -> r.userId().equals(s(e, "userId")))) {
                JsonObject t = st.find("trainings", "id", s(e, "trainingProgramsId"));
                int learnStatus = ended(t) ? 3 : n(e, "learnStatus");
                if (statuses != null && !statuses.isEmpty() && !statuses.contains(String.valueOf(learnStatus))) {
                    continue;
                }
                JsonObject o = Store.copy(t, "trainingName", "address", "trainingStartTime", "trainingEndTime", "trainingWay");
                o.addProperty("id", s(e, "id"));
                o.addProperty("trainingProgramsId", s(t, "id"));
                o.addProperty("learnStatus", learnStatus);
                o.addProperty("status", programmeStatus(t));
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject o) -> s(o, "trainingStartTime")).reversed());
            return r.page(out);
        });
        server.post(api + "training/myEnrollRecordScorePage", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.rows("points", p -> r.userId().equals(s(p, "userId")))) {
                JsonObject t = st.byId("trainings", s(p, "trainingProgramsId"), "培训项目");
                JsonObject o = Store.copy(p, "score", "remark");
                o.addProperty("trainingName", s(t, "trainingName"));
                o.addProperty("trainingWay", n(t, "trainingWay"));
                JsonObject base = st.find("bases", "id", s(t, "baseId"));
                o.addProperty("baseName", base == null ? "" : s(base, "baseName"));
                out.add(o);
            }
            return r.page(out);
        });
        server.post(api + "training/myTrainingList", true, r -> {
            JsonArray trainings = new JsonArray();
            JsonArray schedules = new JsonArray();
            List<JsonObject> upcoming = new ArrayList<>();
            for (JsonObject t : myTrainings(st, r.userId())) {
                if (ended(t)) {
                    continue;
                }
                List<JsonObject> own = st.rows("schedules", sc -> s(t, "id").equals(s(sc, "trainingProgramsId")));
                long signed = own.stream().filter(sc -> !st.rows("signs", x -> r.userId().equals(s(x, "userId"))
                        && s(sc, "id").equals(s(x, "trainingScheduleId"))).isEmpty()).count();
                JsonObject o = Store.copy(t, "id", "trainingName", "address");
                o.addProperty("trainingLearnProgress", String.valueOf(own.isEmpty() ? 0 : signed * 100 / own.size()));
                trainings.add(o);
                for (JsonObject sc : own) {
                    if (!time(sc, "trainingEndTime").isBefore(LocalDateTime.now())) {
                        JsonObject c = Store.copy(sc, "id", "courseName", "coverImageUrl", "liveId", "realName",
                                "trainingStartTime", "trainingEndTime", "trainingWay", "trainingProgramsId");
                        List<String> courseIds = Store.list(sc, "courseIds");
                        c.addProperty("courseId", courseIds.isEmpty() ? null : courseIds.get(0));
                        upcoming.add(c);
                    }
                }
            }
            upcoming.sort(Comparator.comparing((JsonObject sc) -> s(sc, "trainingStartTime")));
            upcoming.forEach(schedules::add);
            JsonObject o = new JsonObject();
            o.add("myTrainingList", trainings);
            o.add("myScheduleList", schedules);
            return o;
        });
    }

    /** HomeTrainBean: the training with its enrolment count, rating and whether this user enrolled. */
    static JsonObject training(Store st, JsonObject t, String userId) {
        JsonObject o = Store.copy(t);
        String score = average(comments(st, s(t, "id"), TRAINING));
        o.addProperty("commentScore", score);
        o.addProperty("score", score);
        o.addProperty("enrollCount", String.valueOf(st.rows("enrollments", e -> s(t, "id").equals(s(e, "trainingProgramsId"))).size()));
        o.addProperty("applyFlag", enrolment(st, userId, s(t, "id")) == null ? 0 : 1);
        return o;
    }

    /**
     * TrainingScheduleBean: scheduleStatus 0 before the start, 1 while it runs, 2 after (as the plan
     * lists read it); its courses.
     */
    static JsonObject schedule(Store st, JsonObject sc, String userId) {
        JsonObject o = Store.copy(sc);
        o.remove("courseIds");
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("scheduleStatus", now.isBefore(time(sc, "trainingStartTime")) ? 0
                : now.isAfter(time(sc, "trainingEndTime")) ? 2 : 1);
        o.addProperty("dictionaryValue", trainingWayName(n(sc, "trainingWay")));
        JsonObject t = st.find("trainings", "id", s(sc, "trainingProgramsId"));
        JsonObject base = t == null ? null : st.find("bases", "id", s(t, "baseId"));
        o.addProperty("orgName", base == null ? "" : s(base, "baseName"));
        JsonArray courses = new JsonArray();
        int index = 0;
        for (String courseId : Store.list(sc, "courseIds")) {
            JsonObject c = st.byId("courses", courseId, "课程");
            JsonObject item = CourseRoutes.item(st, c);
            JsonObject course = Store.copy(item, "courseName", "courseCoverUrl", "score", "browseCount");
            course.addProperty("id", s(sc, "id") + "-" + courseId);
            course.addProperty("courseId", courseId);
            course.addProperty("orgName", Store.list(c, "copyrightOrganizations").stream().findFirst().orElse(""));
            course.addProperty("teacherName", String.join(",", CourseRoutes.teacherNames(c)));
            course.addProperty("trainingProgramsId", s(sc, "trainingProgramsId"));
            course.addProperty("trainingScheduleId", s(sc, "id"));
            course.addProperty("sortIndex", ++index);
            courses.add(course);
        }
        o.add("courseList", courses);
        return o;
    }

    private static String trainingWayName(int way) {
        return way == 1 ? "直播" : way == 2 ? "点播" : "面授";
    }

    /**
     * The programme's state as the training screen and its plan tab read it: before the programme
     * starts 1 while the enrolment is open, else 0; 2 while it runs; 3 after it ended.
     */
    static int programmeStatus(JsonObject t) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(time(t, "trainingStartTime"))) {
            return now.isBefore(time(t, "enrollStartTime")) || now.isAfter(time(t, "enrollEndTime")) ? 0 : 1;
        }
        return ended(t) ? 3 : 2;
    }

    static boolean running(JsonObject t) {
        LocalDateTime now = LocalDateTime.now();
        return !now.isBefore(time(t, "trainingStartTime")) && !now.isAfter(time(t, "trainingEndTime"));
    }

    static boolean ended(JsonObject t) {
        return LocalDateTime.now().isAfter(time(t, "trainingEndTime"));
    }

    static JsonObject enrolment(Store st, String userId, String trainingId) {
        if (userId == null) {
            return null;
        }
        List<JsonObject> rows = st.rows("enrollments", e -> userId.equals(s(e, "userId")) && trainingId.equals(s(e, "trainingProgramsId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static List<JsonObject> myTrainings(Store st, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.rows("enrollments", e -> userId.equals(s(e, "userId")))) {
            out.add(st.byId("trainings", s(e, "trainingProgramsId"), "培训项目"));
        }
        return out;
    }

    static List<JsonObject> comments(Store st, String target, int type) {
        return st.rows("comments", c -> target.equals(s(c, "trainingCourseId")) && n(c, "type") == type);
    }

    /** The mean star count with one decimal, "0" when nobody rated. */
    static String average(List<JsonObject> comments) {
        if (comments.isEmpty()) {
            return "0";
        }
        double sum = comments.stream().mapToInt(c -> n(c, "starNum")).sum();
        return String.format(Locale.ROOT, "%.1f", sum / comments.size());
    }

    private static int stars(Req r) {
        Integer star = r.integer("starNum");
        if (star == null || star < 1 || star > 5) {
            throw Fault.bad("评分应为1-5星");
        }
        return star;
    }

    private static String content(Req r) {
        String content = r.str("content");
        if (content != null && content.length() > 200) {
            throw Fault.bad("评价内容不能超过200字");
        }
        return content == null ? "" : content;
    }

    private static LocalDateTime time(JsonObject o, String key) {
        return Store.time(s(o, key));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
