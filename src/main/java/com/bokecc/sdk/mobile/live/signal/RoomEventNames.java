/*
 * Defines public string constants for room events, each value being the constant's name in
 * lowercase. Most values join words with underscores, and the four HD_ constants use hyphens
 * instead. The class has no state and no methods. Any edit to a value changes the string produced
 * wherever that constant is used, since values are case-sensitive and matched exactly as written.
 */
package com.bokecc.sdk.mobile.live.signal;

public class RoomEventNames {
	/**
	 * Every value in this class is currently distinct. Two constants sharing a value could not be
	 * told apart by any code that compares strings, so keep new values unique.
	 */
	public static final String ROOM_SETTING = "room_setting";
	public static final String CHANGE_NICKNAME = "change_nickname";
	public static final String ACCEPT_SPEAK = "accept_speak";
	public static final String SPEAK_PEER_LIST = "speak_peer_list";
	public static final String SPEAK_MESSAGE = "speak_message";
	public static final String SPEAK_DISCONNECT = "speak_disconnect";
	public static final String SPEAK_DISCONNECT_THIRD_PARTY = "speak_disconnect_third_party";
	public static final String CONFIGURATION = "configuration";
	public static final String BAN_STREAM = "ban_stream";
	public static final String UNBAN_STREAM = "unban_stream";
	public static final String BROADCAST_MSG = "broadcast_msg";
	public static final String BROADCAST_ACTION = "broadcast_action";
	public static final String START_ROLLCALL = "start_rollcall";
	public static final String ANSWER_ROLLCALL = "answer_rollcall";
	public static final String START_LOTTERY = "start_lottery";
	public static final String WIN_LOTTERY = "win_lottery";
	public static final String STOP_LOTTERY = "stop_lottery";
	public static final String ANNOUNCEMENT = "announcement";
	public static final String START_VOTE = "start_vote";
	public static final String REPLY_VOTE = "reply_vote";
	public static final String STOP_VOTE = "stop_vote";
	public static final String VOTE_RESULT = "vote_result";
	public static final String PRIZE_SEND = "prize_send";
	public static final String QUESTIONNAIRE_PUBLISH = "questionnaire_publish";
	public static final String QUESTIONNAIRE_PUBLISH_STOP = "questionnaire_publish_stop";
    public static final String EXTERNAL_QUESTIONNAIRE_PUBLISH = "external_questionnaire_publish";
	public static final String CHAT_MESSAGE = "chat_message";
	/**
	 * The value ends in "statis", exactly as the constant is spelled, and a match depends on that
	 * exact spelling.
	 */
	public static final String QUESTIONNAIRE_PUBLISH_STATIS = "questionnaire_publish_statis";	
	public static final String CUSTOM_MESSAGE = "custom_message";
	public static final String PRACTICE_PUBLISH = "practice_publish";
	public static final String CHAT_LOG_MANAGE = "chat_log_manage";
	public static final String PRACTICE_STOP = "practice_stop";
	public static final String SILENCE_USER_CHAT_MESSAGE = "silence_user_chat_message";
	public static final String PRACTICE_CLOSE = "practice_close";
	public static final String PRIVATE_CHAT = "private_chat";
	public static final String SWITCH_SOURCE = "switch_source";
	public static final String PRIVATE_CHAT_SELF = "private_chat_self";
	public static final String START_PUNCH = "start_punch";
    public static final String BAN_CHAT = "ban_chat";
    public static final String STOP_PUNCH = "stop_punch";
    public static final String UNBAN_CHAT = "unban_chat";
    public static final String IN_REMIND = "in_remind";
    public static final String BAN_DELETE_CHAT = "ban_delete_chat";
    public static final String OUT_REMIND = "out_remind";	
	public static final String ROOM_USER_COUNT = "room_user_count";	
    public static final String BAN_CHAT_BROADCAST = "ban_chat_broadcast";	
    public static final String ROOM_TEACHERS =  "room_teachers";	
    public static final String LOTTERY_CREATE =  "lottery_create";	
    /**
     * DRAW, QUESTION and ANSWER are single words, so their values carry no separator at all.
     */
    public static final String DRAW =  "draw";    
    public static final String LOTTERY_CANCEL =  "lottery_cancel";
    public static final String PAGE_CHANGE =  "page_change";
    public static final String LOTTERY_COMPLETE =  "lottery_complete";
    public static final String ANIMATION_CHANGE =  "animation_change";
    public static final String MULTIVOICE_SETTING =  "multivoice_setting";
    public static final String PUBLISH_QUESTION =  "publish_question";
    public static final String MULTIVOICE_UPDATE =  "multivoice_update";
    public static final String QUESTION =  "question";
    public static final String RED_PACKET_START =  "red_packet_start";
    public static final String ANSWER =  "answer";
    public static final String RED_PACKET_END =  "red_packet_end";
    /**
     * The HD_ values use hyphens, as in "hd-live-start", unlike the underscore style elsewhere.
     * Writing "hd_live_start" would produce a different string.
     */
    public static final String HD_LIVE_START =  "hd-live-start";
    public static final String END_STREAM =  "end_stream";
    public static final String HD_LIVE_STOP =  "hd-live-stop";
    /**
     * The two rebroadcast values differ only in their last word, "sender" versus "receiver".
     */
    public static final String HD_REBROADCAST_CHANGE_TO_SENDER = "hd-rebroadcast-change-to-sender";
    public static final String HD_REBROADCAST_CHANGE_TO_RECEIVER = "hd-rebroadcast-change-to-receiver";
    public static final String INFORMATION =  "information";
    public static final String NOTIFICATION =  "notification";
    public static final String AUTHORIZED =  "authorized";
    public static final String KICK_OUT =  "kick_out";
}
