package com.zalvator.jsnlpt.host;

import static com.zalvator.jsnlpt.host.Store.n;
import static com.zalvator.jsnlpt.host.Store.s;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Part of the backend stand-in: banners, news, research results, browse counts and live rooms. */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(BackendServer server) {
        Store st = server.store;
        String api = "api/tchability/";

        server.get(api + "home/getBannerList", false, r -> st.rows("banners"));
        server.post(api + "news/getHomeNewsList", false, r -> {
            boolean homeOnly = r.integer("type", 1) == 0;
            List<String> categories = r.list("dataDictionaryDetailIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject news : st.rows("news", x -> (!homeOnly || n(x, "home") == 1)
                    && (categories == null || categories.isEmpty() || categories.contains(s(x, "dictionaryDetailId"))))) {
                JsonObject o = news(st, news);
                o.remove("content");
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject x) -> s(x, "updatedTime")).reversed());
            return r.page(out);
        });
        server.post(api + "news/getNewsDetail", false, r -> news(st, st.byId("news", r.need("id"), "资讯")));
        server.post(api + "tchResearchAchievement/queryTchResearchAchievementList", false, r -> {
            String key = r.str("titleKey");
            List<JsonObject> out = st.rows("research", x -> key == null || s(x, "title").contains(key));
            out.sort(Comparator.comparing((JsonObject x) -> s(x, "createdTime")).reversed());
            return r.page(out);
        });
        server.post(api + "tchResearchAchievement/queryResearchAchievementInfo", false, r ->
                st.byId("research", r.need("id"), "科研成果"));
        server.post(api + "statistics/addBrowseRecord", false, r -> {
            int type = r.integer("type", -1);
            String table = type == 0 ? "trainings" : type == 1 ? "news" : type == 2 ? "courses" : null;
            if (table == null) {
                throw Fault.bad("type错误");
            }
            String field = type == 1 ? "wathcCount" : "browseCount";
            JsonObject row = st.byId(table, r.need("trainingNewsCourseId"), "浏览对象");
            row.addProperty(field, n(row, field) + 1);
            return String.valueOf(n(row, field));
        });

        server.post("api/liveBroadcast/room/list", false, r -> {
            JsonObject filter = r.obj("filter");
            JsonObject sort = r.obj("sort");
            List<String> statuses = Store.list(filter, "status");
            String category = s(filter, "liveCategory");
            String title = s(filter, "title");
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : st.rows("liveRooms")) {
                JsonObject o = liveItem(st, room);
                if ((statuses.isEmpty() || statuses.contains(s(o, "status")))
                        && (Store.blank(category) || category.equals(s(o, "liveCategory")))
                        && (Store.blank(title) || s(o, "title").contains(title))) {
                    rooms.add(o);
                }
            }
            // statusSort / startTime: 0 ascending, 1 descending; status first, then start time
            Comparator<JsonObject> byStatus = Comparator.comparingInt(o -> n(o, "status"));
            Comparator<JsonObject> byStart = Comparator.comparing(o -> s(o, "startTime"));
            rooms.sort((n(sort, "statusSort") == 1 ? byStatus.reversed() : byStatus)
                    .thenComparing(n(sort, "startTime") == 1 ? byStart.reversed() : byStart));
            JsonObject page = r.page(rooms);
            JsonObject o = new JsonObject();
            o.add("data", page.get("records"));
            o.addProperty("total", rooms.size());
            return o;
        });
        server.get("api/liveBroadcast/room/detail/{}", false, r -> {
            JsonObject room = st.byId("liveRooms", r.pathParam, "直播间");
            JsonObject o = Store.copy(room, "id", "title", "cover", "anchorId", "anchorName", "desc", "startTime",
                    "endTime", "liveCategory");
            o.addProperty("status", status(room));
            o.addProperty("countView", String.valueOf(n(room, "countHasView")));
            o.addProperty("reviewHas", st.rows("replays", x -> s(room, "id").equals(s(x, "roomId"))).isEmpty() ? "0" : "1");
            return o;
        });
        server.get("api/liveBroadcast/room/toview", false, r -> {
            JsonObject room = enter(st, r);
            JsonObject o = Store.copy(room, "title", "desc", "ccId", "startTime");
            o.addProperty("roomId", s(room, "id"));
            o.addProperty("status", status(room));
            o.addProperty("hasAuthCode", Store.blank(s(room, "authCode")) ? 0 : 1);
            o.addProperty("joinCount", n(room, "countHasView"));
            return o;
        });
        server.get("api/liveBroadcast/room/view/{}", false, r -> {
            JsonObject room = enter(st, r);
            room.addProperty("countHasView", n(room, "countHasView") + 1);
            return String.valueOf(n(room, "countHasView"));
        });
        server.get("api/liveBroadcast/room/auth/check", false, r -> {
            JsonObject room = st.byId("liveRooms", r.need("roomId"), "直播间");
            if (!Store.blank(s(room, "authCode")) && !s(room, "authCode").equals(r.str("authCode"))) {
                throw Fault.bad("观看码错误");
            }
            return s(room, "id");
        });
        server.get("api/liveBroadcast/review/list", false, r -> {
            String roomId = r.need("roomId");
            st.byId("liveRooms", roomId, "直播间");
            List<JsonObject> out = st.rows("replays", x -> roomId.equals(s(x, "roomId")));
            out.sort(Comparator.comparing((JsonObject x) -> s(x, "startTime")));
            return out;
        });
    }

    private static JsonObject news(Store st, JsonObject news) {
        JsonObject o = Store.copy(news);
        o.remove("home");
        o.addProperty("dictionaryValue", st.dictValue(s(news, "dictionaryDetailId")));
        return o;
    }

    /** A room a viewer may enter: training rooms (liveCategory 1) only for users enrolled in the training. */
    private static JsonObject enter(Store st, Req r) {
        JsonObject room = st.byId("liveRooms", r.pathParam != null ? r.pathParam : r.need("roomId"), "直播间");
        if (n(room, "liveCategory") == 1) {
            if (r.user == null) {
                throw new Fault(Store.TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            boolean enrolled = st.rows("schedules", sc -> s(room, "id").equals(s(sc, "liveId"))).stream()
                    .anyMatch(sc -> TrainingRoutes.enrolment(st, r.userId(), s(sc, "trainingProgramsId")) != null);
            if (!enrolled) {
                throw new Fault("403", "您未报名该培训");
            }
        }
        return room;
    }

    /** LiveBean: status 0 before the start, 1 while live, 2 after the end. */
    private static JsonObject liveItem(Store st, JsonObject room) {
        JsonObject o = Store.copy(room);
        o.remove("authCode");
        o.remove("ccId");
        o.addProperty("status", status(room));
        o.addProperty("category", n(room, "liveCategory"));
        o.addProperty("hasAnthCode", Store.blank(s(room, "authCode")) ? 0 : 1);
        o.addProperty("reviewHas", st.rows("replays", x -> s(room, "id").equals(s(x, "roomId"))).isEmpty() ? 0 : 1);
        o.addProperty("countViewing", status(room) == 1 ? n(room, "countHasView") : 0);
        return o;
    }

    private static int status(JsonObject room) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(Store.time(s(room, "startTime"))) ? 0 : now.isAfter(Store.time(s(room, "endTime"))) ? 2 : 1;
    }
}
