/*
 * Registers POST handlers under the api/tchability/ prefix that answer course requests from the
 * in-memory rows of the shared Store: course lists filtered by the configured keys and sorted by
 * views or creation time, chapters with each user's saved position for every resource, my-course
 * membership, statistics, and a keyword search across five tables. Progress is kept in
 * learnRecords rows, one per user and resource. learnDataAcquisition creates such a row on the
 * first report and marks it finished once the position reaches 95% of the video time. myCourses,
 * progress and the detail handlers read these rows back.
 */
package com.zalvator.jsnlpt.host;

import static com.zalvator.jsnlpt.host.Store.n;
import static com.zalvator.jsnlpt.host.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: courses and their filters, chapters and resources, "my courses",
 * video progress, office file viewing, the learner's statistics and the search over everything.
 */
final class CourseRoutes {

    /** A video counts as watched once this share of it has been played. */
    private static final double WATCHED = 0.95;

    private CourseRoutes() {
    }

    static void register(BackendServer server) {
        Store st = server.store;
        String api = "api/tchability/";

        server.post(api + "courseConfig/getCourseConfigSettings", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject config : st.rows("courseConfig")) {
                JsonObject o = Store.copy(config, "showTitle", "key");
                JsonArray items = new JsonArray();
                for (JsonElement e : st.dictionary(s(config, "dictionaryCode"))) {
                    items.add(Store.copy(e.getAsJsonObject(), "id", "dictionaryValue"));
                }
                o.add("itemList", items);
                out.add(o);
            }
            return out;
        });
        server.post(api + "course/queryCourseResourceList", false, r -> {
            List<String> keys = new ArrayList<>(List.of("courseTypeId", "baseId"));
            st.rows("courseConfig").forEach(c -> keys.add(s(c, "key")));
            String name = r.str("courseName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.rows("courses")) {
                boolean match = name == null || s(c, "courseName").contains(name);
                for (String key : keys) {
                    match &= r.str(key) == null || r.str(key).equals(s(c, key));
                }
                if (match) {
                    out.add(item(st, c));
                }
            }
            // sortType "2": the most viewed first; otherwise the newest first
            out.sort("2".equals(r.str("sortType"))
                    ? Comparator.comparingInt((JsonObject c) -> n(c, "browseCount")).reversed()
                    : Comparator.comparing((JsonObject c) -> s(c, "createdTime")).reversed());
            return r.page(out);
        });
        server.post(api + "homeCourseRecommend/getSelectedCourseList", false, r -> {
            List<JsonObject> out = new ArrayList<>();
            String title;
            String alias;
            if (r.integer("type", 0) == 0) {
                st.rows("courses", c -> n(c, "selected") == 1).forEach(c -> out.add(item(st, c)));
                title = "精选课程";
                alias = "精选";
            } else {
                // type 1: the courses of one theme, the user's first interest that has courses
                Set<String> themes = new LinkedHashSet<>();
                if (r.user != null && !Store.blank(s(r.user, "interestIds"))) {
                    for (String id : s(r.user, "interestIds").split(",")) {
                        themes.add(id.trim());
                    }
                }
                st.dictionary("pxzt").forEach(e -> themes.add(s(e.getAsJsonObject(), "id")));
                String theme = themes.stream().filter(id -> !st.rows("courses", c -> id.equals(s(c, "dataDictionaryDetailThemeId"))).isEmpty())
                        .findFirst().orElse(null);
                st.rows("courses", c -> theme != null && theme.equals(s(c, "dataDictionaryDetailThemeId"))).forEach(c -> out.add(item(st, c)));
                title = theme == null ? "" : st.dictValue(theme);
                alias = "按主题推荐";
            }
            out.sort(Comparator.comparingInt((JsonObject c) -> n(c, "browseCount")).reversed());
            JsonObject page = r.page(out);
            page.addProperty("showTitle", title);
            page.addProperty("aliasName", alias);
            return page;
        });
        server.post(api + "course/queryCourseBasicsInformation", false, r -> {
            JsonObject c = st.byId("courses", r.need("id"), "课程");
            JsonObject o = item(st, c);
            o.add("courseTeacherTeamList", c.get("teachers").deepCopy());
            o.addProperty("commentCount", TrainingRoutes.comments(st, s(c, "id"), TrainingRoutes.COURSE).size());
            o.addProperty("isAddMycourse", r.user != null && mine(st, r.userId(), s(c, "id")) != null ? 1 : 0);
            o.addProperty("courseProgress", r.user == null ? 0 : progress(st, r.userId(), s(c, "id")));
            JsonObject last = r.user == null ? null : lastRecord(st, r.userId(), s(c, "id"));
            if (last != null) {
                o.addProperty("lastLearnResourceId", s(last, "resourceId"));
                o.addProperty("latestResourceName", s(resource(st, s(c, "id"), s(last, "resourceId")), "resourceName"));
            }
            return o;
        });
        server.post(api + "courseSection/getList", false, r -> {
            JsonObject c = st.byId("courses", r.need("courseId"), "课程");
            JsonObject last = r.user == null ? null : lastRecord(st, r.userId(), s(c, "id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject chapter : st.rows("chapters", ch -> s(c, "id").equals(s(ch, "courseId")))) {
                JsonObject o = Store.copy(chapter, "id", "courseId", "sectionName", "sortIndex");
                JsonArray resources = new JsonArray();
                int index = 0;
                for (JsonElement e : chapter.getAsJsonArray("resources")) {
                    JsonObject res = Store.copy(e.getAsJsonObject());
                    res.addProperty("courseId", s(c, "id"));
                    res.addProperty("courseSectionId", s(chapter, "id"));
                    res.addProperty("sortIndex", ++index);
                    // duration: how long this user has studied it (the catalogue's 学习时长)
                    JsonObject learned = r.user == null ? null : record(st, r.userId(), s(res, "id"));
                    res.addProperty("duration", learned == null ? 0 : n(learned, "position"));
                    res.addProperty("latestResourceId", last == null ? null : s(last, "resourceId"));
                    resources.add(res);
                }
                o.add("resourceInfoList", resources);
                out.add(o);
            }
            out.sort(Comparator.comparingInt((JsonObject ch) -> n(ch, "sortIndex")));
            return out;
        });
        server.post(api + "course/addMyCourse", true, r -> {
            JsonObject c = st.byId("courses", r.need("id"), "课程");
            if (mine(st, r.userId(), s(c, "id")) != null) {
                throw new Fault("409", "已加入我的课程");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", r.userId());
            o.addProperty("courseId", s(c, "id"));
            o.addProperty("addedTime", Store.now());
            st.rows("myCourses").add(o);
            return "已加入我的课程";
        });
        server.post(api + "course/listLearningCourse", true, r -> r.page(myCourses(st, r.userId(), false)));
        server.post(api + "course/listFinishCourse", true, r -> r.page(myCourses(st, r.userId(), true)));
        server.post(api + "course/getCourseLearnData", true, r -> {
            String courseId = r.need("courseId");
            String resourceId = r.need("resourceId");
            resource(st, courseId, resourceId);
            JsonObject record = record(st, r.userId(), resourceId);
            JsonObject o = new JsonObject();
            o.addProperty("thisLatestPos", record == null ? 0 : n(record, "position"));
            return o;
        });
        server.post(api + "resourceLearnDetail/learnDataAcquisition", true, r -> {
            String courseId = r.need("courseId");
            String resourceId = r.need("resourceId");
            JsonObject res = resource(st, courseId, resourceId);
            int position = r.integer("currentTimePoint", 0);
            if (position < 0 || (n(res, "videoTime") > 0 && position > n(res, "videoTime"))) {
                throw Fault.bad("播放位置超出视频时长");
            }
            JsonObject record = record(st, r.userId(), resourceId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("userId", r.userId());
                record.addProperty("courseId", courseId);
                record.addProperty("resourceId", resourceId);
                record.addProperty("finished", false);
                st.rows("learnRecords").add(record);
            }
            record.addProperty("position", position);
            record.addProperty("time", Store.now());
            if (position >= n(res, "videoTime") * WATCHED) {
                record.addProperty("finished", true);
            }
            JsonObject reply = Store.copy(r.body);
            if (r.str("sessionId") == null) {
                reply.addProperty("sessionId", st.newId());
            }
            return reply;
        });
        server.post(api + "wopi/getOfficeFileOnlineUrl", false, r ->
                server.getBaseUrl() + "wopi/view?fileName=" + URLEncoder.encode(r.need("fileName"), StandardCharsets.UTF_8));
        server.post(api + "homeDataStatistics/myLearnStatisticsRes", true, r -> {
            int score = st.rows("points", p -> r.userId().equals(s(p, "userId"))).stream().mapToInt(p -> n(p, "score")).sum();
            JsonObject o = new JsonObject();
            o.addProperty("totalLFinishCourse", String.valueOf(myCourses(st, r.userId(), true).size()));
            o.addProperty("totalAttendTraining", String.valueOf(TrainingRoutes.myTrainings(st, r.userId()).size()));
            o.addProperty("totalAcquireCertificate", String.valueOf(st.rows("certificates", c -> r.userId().equals(s(c, "userId"))).size()));
            o.addProperty("totalAcquireScore", String.valueOf(score));
            return o;
        });
        server.post(api + "search/listAllSearch", false, r -> {
            String text = r.need("searchContent");
            List<JsonObject> out = new ArrayList<>();
            found(out, st.rows("bases"), "baseName", 1, text);
            found(out, st.rows("trainings"), "trainingName", 2, text);
            found(out, st.rows("courses"), "courseName", 3, text);
            found(out, st.rows("liveRooms"), "title", 4, text);
            found(out, st.rows("research"), "title", 5, text);
            return out;
        });
    }

    private static void found(List<JsonObject> out, List<JsonObject> rows, String field, int type, String text) {
        for (JsonObject row : rows) {
            if (s(row, field).contains(text)) {
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("content", s(row, field));
                o.addProperty("businessId", s(row, "id"));
                out.add(o);
            }
        }
    }

    /** CourseItemBean: the course with its teachers' names, type name and rating. */
    static JsonObject item(Store st, JsonObject c) {
        JsonObject o = Store.copy(c);
        o.remove("teachers");
        o.remove("selected");
        JsonArray names = new JsonArray();
        teacherNames(c).forEach(names::add);
        o.add("courseTeacherTeamList", names);
        o.addProperty("courseTypeName", st.dictValue(s(c, "courseTypeId")));
        o.addProperty("score", TrainingRoutes.average(TrainingRoutes.comments(st, s(c, "id"), TrainingRoutes.COURSE)));
        o.addProperty("videoCount", String.valueOf(resources(st, s(c, "id")).stream().filter(x -> n(x, "videoTime") > 0).count()));
        o.addProperty("status", 1);
        o.addProperty("isOpen", 1);
        return o;
    }

    static List<String> teacherNames(JsonObject c) {
        List<String> names = new ArrayList<>();
        c.getAsJsonArray("teachers").forEach(t -> names.add(s(t.getAsJsonObject(), "teacherName")));
        return names;
    }

    /** The user's courses (added, or learned in), finished ones or the others, latest activity first. */
    private static List<JsonObject> myCourses(Store st, String userId, boolean finished) {
        Set<String> ids = new LinkedHashSet<>();
        st.rows("myCourses", m -> userId.equals(s(m, "userId"))).forEach(m -> ids.add(s(m, "courseId")));
        st.rows("learnRecords", x -> userId.equals(s(x, "userId"))).forEach(x -> ids.add(s(x, "courseId")));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = st.byId("courses", id, "课程");
            List<JsonObject> resources = resources(st, id);
            long done = resources.stream().filter(res -> {
                JsonObject x = record(st, userId, s(res, "id"));
                return x != null && x.get("finished").getAsBoolean();
            }).count();
            if ((done == resources.size() && done > 0) != finished) {
                continue;
            }
            JsonObject o = Store.copy(c, "courseName", "courseCoverUrl", "browseCount");
            o.addProperty("courseId", id);
            o.addProperty("courseTeacher", String.join(",", teacherNames(c)));
            o.addProperty("courseCopyright", String.join(",", Store.list(c, "copyrightOrganizations")));
            o.addProperty("resourceQuantity", resources.size());
            o.addProperty("resourceFinishQuantity", done);
            JsonObject last = lastRecord(st, userId, id);
            JsonObject added = mine(st, userId, id);
            o.addProperty("learningDate", last != null ? s(last, "time") : s(added, "addedTime"));
            if (last != null) {
                o.addProperty("lastLearnResourceId", s(last, "resourceId"));
                o.addProperty("latestResourceName", s(resource(st, id, s(last, "resourceId")), "resourceName"));
            }
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "learningDate")).reversed());
        return out;
    }

    /** The share of the course's resources the user finished, in percent. */
    static double progress(Store st, String userId, String courseId) {
        List<JsonObject> resources = resources(st, courseId);
        if (resources.isEmpty()) {
            return 0;
        }
        long done = resources.stream().filter(res -> {
            JsonObject x = record(st, userId, s(res, "id"));
            return x != null && x.get("finished").getAsBoolean();
        }).count();
        return done * 100.0 / resources.size();
    }

    private static List<JsonObject> resources(Store st, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject chapter : st.rows("chapters", ch -> courseId.equals(s(ch, "courseId")))) {
            chapter.getAsJsonArray("resources").forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject resource(Store st, String courseId, String resourceId) {
        for (JsonObject res : resources(st, courseId)) {
            if (resourceId.equals(s(res, "id"))) {
                return res;
            }
        }
        throw Fault.missing("课程资源");
    }

    private static JsonObject mine(Store st, String userId, String courseId) {
        List<JsonObject> rows = st.rows("myCourses", m -> userId.equals(s(m, "userId")) && courseId.equals(s(m, "courseId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject record(Store st, String userId, String resourceId) {
        List<JsonObject> rows = st.rows("learnRecords", x -> userId.equals(s(x, "userId")) && resourceId.equals(s(x, "resourceId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject lastRecord(Store st, String userId, String courseId) {
        return st.rows("learnRecords", x -> userId.equals(s(x, "userId")) && courseId.equals(s(x, "courseId"))).stream()
                .max(Comparator.comparing((JsonObject x) -> s(x, "time"))).orElse(null);
    }
}
