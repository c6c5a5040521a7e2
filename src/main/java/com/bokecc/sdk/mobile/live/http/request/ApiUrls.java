/*
 * Holds the relative API paths, base hosts, full report URLs and format templates that the SDK's
 * requests are built from. Paths begin with a slash and base hosts end without one, so joining a
 * host and a path leaves a single separator. Most values are final. A few paths are plain static
 * fields that other code may reassign at runtime. The interaction request paths are concatenated
 * from INTERACTION_MV_PATH once, when the class initializes.
 */
package com.bokecc.sdk.mobile.live.http.request;

public final class ApiUrls {

    private static final String API_PATH = "/api";

    private static final String ROOM_PATH = "/api/room";

    public static final String CALLBACK_LOGIN_PATH = "/api/callback/login";

    public static final String ROOM_LOGIN_PATH = "/api/room/login";

    public static final String RTMP_PLAY_PATH = "/api/rtmp/play";

    public static final String ROOM_DOCS_PATH = "/api/room/docs";

    /**
     * The host has no trailing slash; the paths above, which start with /, are meant to be
     * appended to it directly.
     */
    public static final String VIEW_BASE_URL = "https://view.videohost.example";

    public static final String VIEW_INFO_PATH = "/api/view/info";

    public static final String PRACTICE_INFO_PATH = "/api/practice/info";

    public static final String PRACTICE_SUBMIT_PATH = "/api/practice/submit";

    public static final String TYPE_1 = "1";

    public static final String PRACTICE_STATIS_PATH = "/api/practice/statis";

    public static final String TYPE_2 = "2";

    public static final String PRACTICE_RANKING_PATH = "/api/practice/ranking";

    public static final String TYPE_3 = "3";

    public static final String RED_PACKET_PATH = "/live/interaction/red/packet";

    public static final String TYPE_2B = "2";

    public static final String RED_PACKET_GRAB_PATH = "/live/interaction/red/packet/grab";

    public static final String RED_PACKET_RANK_PATH = "/live/interaction/red/packet/rank";

    public static final String ZEUS_BASE_URL = "https://zeus.videohost.example";

    /**
     * Not final, so this path can be reassigned at runtime; every reader sees the current value.
     */
    public static String LIVE_DATA_PATH = "/live/data";

    public static final String REPORT_CONFIG_PATH = "/api/report/config";

    public static final String EVA_BASE_URL = "https://eva.videohost.example";

    public static final String PRACTICE_REPLAY_INFO_PATH = "/api/v1/practice/replay/info";

    public static final String REPLAY_RULE_PATH = "/api/replay/rule";

    public static final String REPLAY_V2_INFO_PATH = "/api/view/replay/v2/info";

    public static final String REPLAY_V2_CHATQA_INFO_PATH = "/api/view/replay/v2/chatqa/info";

    public static final String REPLAY_V2_DRAW_RANGE_PATH = "/api/view/replay/v2/draw/range";

    public static final String REPLAY_MARK_SEARCH_PATH = "/api/replay/mark/search";

    /**
     * These report endpoints are complete URLs rather than paths, so no base host is joined to
     * them.
     */
    public static final String REPORT_LIVE_LOGIN_URL = "https://report.videohost.example/report/live/login";

    public static final String REPORT_LIVE_PLAY_URL = "https://report.videohost.example/report/live/play";

    public static final String REPORT_LIVE_HEARTBEAT_URL = "https://report.videohost.example/report/live/heartbeat";

    public static final String REPORT_REPLAY_LOGIN_URL = "https://report.videohost.example/report/replay/login";

    public static final String REPORT_REPLAY_PLAY_URL = "https://report.videohost.example/report/replay/play";

    public static final String REPORT_REPLAY_HEARTBEAT_URL = "https://report.videohost.example/report/replay/heartbeat";

    /**
     * Unlike the other base hosts, this one ends with a slash, so a path joined to it should not
     * start with one.
     */
    private static final String REPORT_BASE_URL = "https://report.videohost.example/";

    private static final String LIVE_WATERMARK_HOST = "https://live-watermark.videohost.example";

    private static final String REPLAY_WATERMARK_HOST = "https://replay-watermark.videohost.example";

    /**
     * A String.format template. The three %s slots take roomId, accountId and hdToken, and the two
     * %d slots take sign and pageNo. A %d slot given a non-integer argument makes format throw
     * IllegalFormatConversionException.
     */
    public static final String LIVE_WATERMARK_URL = LIVE_WATERMARK_HOST + "/watermark/sign/mark?roomId=%s" +
            "&accountId=%s&hdToken=%s&sign=%d&docId=%s&pageNo=%d";

    /**
     * Has the same placeholders, in the same order, as LIVE_WATERMARK_URL; only the host differs.
     */
    public static final String REPLAY_WATERMARK_URL = REPLAY_WATERMARK_HOST + "/watermark/sign/mark?roomId=%s" +
            "&accountId=%s&hdToken=%s&sign=%d&docId=%s&pageNo=%d";

    public static final String QUESTIONNAIRE_INFO_PATH = "/api/questionnaire/info";

    public static final String QUESTIONNAIRE_SUBMIT_PATH = "/api/questionnaire/submit";

    public static final String QUESTIONNAIRE_STATIS_INFO_PATH = "/api/questionnaire/statis/info";

    public static final String VOD_RECORD_PATH = "/api/record/vod";

    /**
     * Like LIVE_PLAY_PATH below, this is a non-final path that can be replaced at runtime.
     */
    public static String LIVE_RECORD_PATH = "/api/live/record";

    public static String LIVE_PLAY_PATH = "/api/live/play";

    public static final String PUNCH_COMMIT_PATH = "/servlet/punch/commit";

    public static final String PUNCH_VIEWER_PATH = "/servlet/punch/viewer";

    public static final String LIVE_TIME_PATH = "/api/live/time";

    /**
     * The lottery paths below are also non-final.
     */
    public static String LOTTERY_QUERY_OWN_PATH = "/api/lottery/query/own";

    public static String LOTTERY_COLLECT_PATH = "/api/lottery/collect";

    public static String LOTTERY_STUDENT_STATUS_PATH = "/api/lottery/student/status";

    public static String INTERACTIVE_TOKEN_PATH = "/live/interactive/token";

    public static String INTERACTION_ONGOING_PATH = "/live/interaction/ongoing";

    public static String INTERACTION_MV_PATH = "/live/interaction/mv";

    /**
     * These values are computed once, at class initialization. Reassigning INTERACTION_MV_PATH
     * later does not change any of the derived paths.
     */
    public static String INTERACTION_REQUEST_PATH = INTERACTION_MV_PATH + "/request";

    public static String INTERACTION_REQUEST_CANCEL_PATH = INTERACTION_MV_PATH + "/request/cancel";

    public static String INTERACTION_TIMEOUT_REQUEST_PATH = INTERACTION_MV_PATH + "/timeout/request";

    public static String INTERACTION_INVITE_AGREE_PATH = INTERACTION_MV_PATH + "/invite/agree";

    public static String INTERACTION_INVITE_REJECT_PATH = INTERACTION_MV_PATH + "/invite/reject";

    public static String INTERACTION_NOTIFY_ON_PATH = INTERACTION_MV_PATH + "/notify/on";

    public static String INTERACTION_NOTIFY_OFF_PATH = INTERACTION_MV_PATH + "/notify/off";

    public static String INTERACTION_NOTIFY_REJECT_PATH = INTERACTION_MV_PATH + "/notify/reject";

    public static String INTERACTION_HANGUP_STU_PATH = INTERACTION_MV_PATH + "/hangup/stu";

    /**
     * Private and holds the same value as INTERACTION_MV_PATH.
     */
    private static String INTERACTION_PATH = "/live/interaction/mv";

}
