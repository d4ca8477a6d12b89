/*
 * Names the chat message kinds as String type keys and int type codes. Most codes share a name
 * stem with a key, e.g. CP_PROPS with MESSAGE_CP_PROPS 79. Members are ordered by name, not by
 * kind or value, so keys and codes interleave. Matching goes by the literal value, and several
 * values differ from their constant names. The closing block copies the NIM SDK's built-in
 * MsgTypeEnum values, so built-in and custom kinds can be held in the same int.
 */
package cn.lannenia.im.custom;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface ChatConstant {
    /**
     * Interface fields are implicitly public static final, so the modifiers repeated on each line
     * change nothing. Implementing the interface or importing it statically both expose the names.
     */
    public static final String ADD_FRIENDS_ATTACH = "ADD_FRIENDS_ATTACH";
    public static final String APP_STORE_EVALUATION = "APP_STORE_EVALUATION";
    public static final String AUDIO_CHAT_REQUEST = "AUDIO_CHAT_REQUEST";
    /**
     * Keys compare by literal value, not constant name. AV_CHAT_RED_PACK holds
     * SHOW_VIDEO_RED_PACK, and the AV_ names here carry VIDEO_ values.
     */
    public static final String AV_CHAT_RED_PACK = "SHOW_VIDEO_RED_PACK";
    public static final String AV_MATCH_CALLING = "VIDEO_MATCH_CALLING";
    public static final String AV_MATCH_CONNECT = "VIDEO_MATCH_CONNECT";
    /**
     * Name and value differ: BAN_VIDEO holds BAN_ATTACH. Editing the literal changes which keys
     * match; renaming the constant does not.
     */
    public static final String BAN_VIDEO = "BAN_ATTACH";
    public static final String BIRTHDAY_CARD = "BIRTHDAY_CARD";
    public static final String CHARGE_DIALOG = "CHARGE_DIALOG";
    public static final String CHARGE_GOODS_REFRESH = "CHARGE_GOODS_REFRESH";
    public static final String CHARGE_REWARD_REMIND = "CHARGE_REWARD_REMIND";
    /**
     * One of the few lower-case keys, with CHAT_BECOME_FRIEND, NRTC_NETCALL, TIP_LOCAL and
     * UN_KNOW. String.equals is case-sensitive, so these match only in exactly this case.
     */
    public static final String CHAT_AV = "chat_video_call_message";
    public static final String CHAT_BECOME_FRIEND = "chat_become_friend_message";
    public static final String CHAT_COUPON_AWARD = "CHAT_COUPON_AWARD";
    public static final String CHAT_DIAMOND_REFUND = "CHAT_DIAMOND_REFUND";
    /**
     * The value is CHAT_TIP, not CHAT_GIFT. Its code is MESSAGE_TYPE_CHAT_GIFT 19, and the room
     * variant holds CHAT_ROOM_TIP with code 29.
     */
    public static final String CHAT_GIFT = "CHAT_TIP";
    public static final String CHAT_PICKUP = "CHAT_PICKUP";
    /**
     * The value is REFRESH_CHAT_INFO_COMMAND. DELETE_FRIEND likewise holds
     * CHAT_DELETE_FRIEND_COMMAND.
     */
    public static final String CHAT_REFRESH = "REFRESH_CHAT_INFO_COMMAND";
    public static final String CHAT_ROOM_COMMON_MIDDLE_TIP = "CHAT_ROOM_COMMON_MIDDLE_TIP";
    public static final String CHAT_ROOM_ENTER = "CHAT_ROOM_ENTER";
    public static final String CHAT_ROOM_GIFT = "CHAT_ROOM_TIP";
    public static final String CHAT_ROOM_REFRESH_MSG = "CHAT_ROOM_REFRESH_MSG";
    public static final String CHAT_ROOM_TEXT_MSG = "CHAT_ROOM_TEXT_MSG";
    public static final String CHAT_ROOM_TOP_MSG = "CHAT_ROOM_TOP_MSG";
    public static final String CHAT_SESSION_NOTICE = "CHAT_SESSION_NOTICE";
    public static final String CHAT_TREND = "CHAT_TREND";
    public static final String CLOSE_VOICE_ROOM = "CLOSE_VOICE_ROOM";
    public static final String COMMON_IMAGE_TEXT = "COMMON_IMAGE_TEXT";
    public static final String CP_EXPRESS = "CP_EXPRESS";
    public static final String CP_PROPS = "CP_PROPS";
    public static final String CP_SPACE_AV_CHAT_UPDATE = "CP_SPACE_AV_CHAT_UPDATE";
    public static final String DELETE_FRIEND = "CHAT_DELETE_FRIEND_COMMAND";
    public static final String DIAMOND_REWARD_DIALOG = "DIAMOND_REWARD_DIALOG";
    public static final String FEMALE_CALL = "FEMALE_CALL";
    public static final String FEMALE_MALE_TEXT_NOTICE = "FEMALE_MALE_TEXT_NOTICE";
    /**
     * The only int without a MESSAGE_ prefix. It sits among the Strings because members are sorted
     * by name.
     */
    public static final int FEMALE_MALE_TEXT_TIP = 26;
    /**
     * The value carries a FIRST_CHAT_ prefix that the name lacks. Its code is
     * MESSAGE_TYPE_FEMALE_VOICE_SEND 56.
     */
    public static final String FEMALE_VOICE_SEND = "FIRST_CHAT_FEMALE_VOICE_SEND";
    public static final String FIRST_CHAT_REWARD = "FIRST_CHAT_REWARD";
    public static final String FLOAT_SCREEN_MSG = "FLOAT_SCREEN_MSG";
    public static final String GAME_ASK_FOR_HELP = "GAME_ASK_FOR_HELP";
    /**
     * GAME_COMMAND holds QY_GAME_COMMAND and GAME_UNLOCK_GUIDE holds UNLOCK_QY_GAME. Their codes
     * are MESSAGE_GAME_COMMAND 109 and MESSAGE_GAME_UNLOCK_GUIDE 105.
     */
    public static final String GAME_COMMAND = "QY_GAME_COMMAND";
    public static final String GAME_GROUP_ASK_FOR_HELP = "GAME_GROUP_ASK_FOR_HELP";
    public static final String GAME_SHARE = "GAME_SHARE";
    public static final String GAME_UNLOCK_GUIDE = "UNLOCK_QY_GAME";
    public static final String GROUP_AIDE_MSG = "GROUP_AIDE_MSG";
    public static final String GROUP_APPLY_MSG = "GROUP_APPLY_MSG";
    public static final String GROUP_CHAT_VOICE_ROOM_UPDATE = "GROUP_CHAT_VOICE_ROOM_UPDATE";
    public static final String GROUP_INFO_REFRESH_MSG = "GROUP_INFO_REFRESH_MSG";
    public static final String GROUP_INVITE = "GROUP_INVITE";
    public static final String GROUP_MANOR_SHARE = "GROUP_MANOR_SHARE";
    public static final String GROUP_MUTE_MSG = "GROUP_MUTE_MSG";
    public static final String GROUP_NOTICE_MSG = "GROUP_NOTICE_MSG";
    public static final String GROUP_RANDOM_GIFT_RED_PACK = "GROUP_RANDOM_GIFT_RED_PACK";
    public static final String GROUP_TITLE_CHANGE_MSG = "GROUP_TITLE_CHANGE_MSG";
    public static final String GROUP_WELCOME_CONTENT = "GROUP_WELCOME_CONTENT";
    public static final String GROUP_WELCOME_MSG = "GROUP_WELCOME_MSG";
    public static final String GUARD_UPDATE = "GUARD_UPDATE";
    /**
     * GUIDE_AV_CHAT holds GUIDE_VIDEO; its code is MESSAGE_GUIDE_AV_CHAT 59.
     */
    public static final String GUIDE_AV_CHAT = "GUIDE_VIDEO";
    public static final String H5_EVENT = "H5_EVENT";
    public static final String INVITE_JOIN_QY_GAME = "INVITE_JOIN_QY_GAME";
    public static final String LESS_DIAMOND_REMIND_TIP = "LESS_DIAMOND_REMIND_TIP";
    /**
     * The value LEVELUP has no underscore. Its code is MESSAGE_TYPE_LEVEL_UP 32.
     */
    public static final String LEVEL_UP = "LEVELUP";
    /**
     * The value ends in _DIALOG, which both the name and MESSAGE_MANOR_TASK_REWARD 91 omit.
     */
    public static final String MANOR_TASK_REWARD = "MANOR_TASK_REWARD_DIALOG";
    public static final String MATCH_ATTACH = "MATCH_ATTACH";
    public static final String MEETING_GUIDE = "MEETING_GUIDE";
    public static final String MEET_BURST_MUTUAL_NOTICE = "MEET_BURST_MUTUAL_NOTICE";
    public static final String MEET_BURST_NOTICE = "MEET_BURST_NOTICE";
    public static final String MEET_ROOM_PAIR_SUCCESS = "MEET_ROOM_PAIR_SUCCESS";
    public static final String MEET_ROOM_TEXT_MSG = "MEET_ROOM_TEXT_MSG";
    public static final String MEET_ROOM_VOICE = "MEET_ROOM_VOICE";
    /**
     * Codes are sorted by name, so values jump around. The literal codes 11 through 120 are all
     * distinct, with 15, 44 and 45 unused. Nothing here checks for clashes, so a new code stays
     * distinct only if it avoids every listed value.
     */
    public static final int MESSAGE_APP_STORE_EVALUATION = 95;
    public static final int MESSAGE_AV_CHAT_RED_PACK = 72;
    public static final int MESSAGE_BIRTHDAY_CARD = 85;
    public static final int MESSAGE_CHARGE_GOODS_REFRESH = 73;
    public static final int MESSAGE_CHARGE_REWARD_REMIND = 64;
    public static final int MESSAGE_CHAT_COUPON_AWARD = 94;
    public static final int MESSAGE_CHAT_SESSION_NOTICE = 98;
    public static final int MESSAGE_COMMON_IMAGE_TEXT = 116;
    public static final int MESSAGE_CP_EXPRESS = 78;
    public static final int MESSAGE_CP_PROPS = 79;
    public static final int MESSAGE_CP_SPACE_AV_CHAT_UPDATE = 80;
    public static final int MESSAGE_FEMALE_CALL = 66;
    public static final int MESSAGE_GAME_COMMAND = 109;
    public static final int MESSAGE_GAME_HELP = 107;
    public static final int MESSAGE_GAME_SHARE = 108;
    public static final int MESSAGE_GAME_UNLOCK_GUIDE = 105;
    public static final int MESSAGE_GROUP_AIDE_MSG = 110;
    public static final int MESSAGE_GROUP_APPLY_MSG = 62;
    public static final int MESSAGE_GROUP_CHAT_VOICE_ROOM_UPDATE = 67;
    public static final int MESSAGE_GROUP_INFO_REFRESH_MSG = 69;
    public static final int MESSAGE_GROUP_INVITE = 60;
    public static final int MESSAGE_GROUP_MANOR_SHARE = 90;
    public static final int MESSAGE_GROUP_MUTE_MSG = 63;
    public static final int MESSAGE_GROUP_TITLE_CHANGE = 76;
    public static final int MESSAGE_GROUP_WELCOME = 61;
    public static final int MESSAGE_GROUP_WELCOME_CONTENT = 93;
    public static final int MESSAGE_GUIDE_AV_CHAT = 59;
    public static final int MESSAGE_H5_EVENT = 89;
    public static final int MESSAGE_INVITE_JOIN_QY_GAME = 111;
    public static final int MESSAGE_LESS_DIAMOND_REMIND_TIP = 74;
    public static final int MESSAGE_MANOR_TASK_REWARD = 91;
    public static final int MESSAGE_MEETING_GUIDE = 58;
    public static final int MESSAGE_MEET_BURST_MUTUAL_NOTICE = 102;
    public static final int MESSAGE_MEET_BURST_NOTICE = 101;
    public static final int MESSAGE_MEET_PAIR_SUCCESS_MSG = 103;
    /**
     * No String key here shares the MEET_ROOM_TIPS stem.
     */
    public static final int MESSAGE_MEET_ROOM_TIPS = 100;
    public static final int MESSAGE_MEET_ROOM_VOICE = 99;
    public static final int MESSAGE_OPEN_SCHEME = 77;
    public static final int MESSAGE_OPEN_SVGA = 92;
    public static final int MESSAGE_PROFILE_GUIDE_CALL = 104;
    public static final int MESSAGE_QY_GAME_BONUS = 114;
    public static final int MESSAGE_QY_GAME_LAND_DYNAMIC = 113;
    public static final int MESSAGE_QY_GAME_PRANK_PLANT = 115;
    public static final int MESSAGE_RECHARGE_COUPON_DIALOG = 75;
    public static final int MESSAGE_REFRESH_COMMON_DIALOG = 65;
    public static final int MESSAGE_REFRESH_USER_THEME = 106;
    /**
     * Pairs by name with REVENGE, whose value OPERATE_RELATE_FARMLAND_IMAGE_TEXT shares none of
     * its words.
     */
    public static final int MESSAGE_REVENGE = 117;
    /**
     * The secret-question codes are 81 to 83, 87 and 88. Their keys mostly use SECRET_CHAT_ names
     * while some values use SECRET_QUESTION_, e.g. SECRET_CHAT_EMOJI holds SECRET_QUESTION_EMOJI,
     * so match by value.
     */
    public static final int MESSAGE_SECRET_QUESTION = 81;
    public static final int MESSAGE_SECRET_QUESTION_EMOJI = 88;
    public static final int MESSAGE_SECRET_QUESTION_END = 83;
    public static final int MESSAGE_SECRET_QUESTION_OPTION = 82;
    public static final int MESSAGE_SECRET_QUESTION_TIP = 87;
    public static final int MESSAGE_STOP_WAIT_MATCH_CALL = 57;
    public static final int MESSAGE_SYSTEM_RECOMMEND_SWITCH = 96;
    public static final int MESSAGE_TASK_CENTER_REWARD = 68;
    public static final int MESSAGE_TOP_TIPS_MSG = 112;
    public static final int MESSAGE_TRADE_GOODS_SHARE = 86;
    public static final int MESSAGE_TRUE_OR_DARE_GAME = 84;
    /**
     * MESSAGE_TYPE_ codes run from 12 to 56 plus 118 to 120. MESSAGE_ codes without the _TYPE_
     * infix run from 57 to 117, apart from MESSAGE_VIDEO_HANG_UP_FAIL 27.
     */
    public static final int MESSAGE_TYPE_AUDIO_CHAT_REQUEST = 28;
    public static final int MESSAGE_TYPE_AV_CHAT_CUSTOM = 14;
    public static final int MESSAGE_TYPE_AV_MATCH_CALLING = 34;
    public static final int MESSAGE_TYPE_AV_MATCH_CONNECT = 35;
    public static final int MESSAGE_TYPE_BECOME_FRIEND = 16;
    public static final int MESSAGE_TYPE_CHARGE_DIALOG = 53;
    public static final int MESSAGE_TYPE_CHAT_GIFT = 19;
    public static final int MESSAGE_TYPE_CHAT_PICKUP = 17;
    public static final int MESSAGE_TYPE_CHAT_REFRESH = 20;
    public static final int MESSAGE_TYPE_CHAT_ROOM_COMMON_MIDDLE_TIP = 39;
    public static final int MESSAGE_TYPE_CHAT_ROOM_ENTER = 50;
    public static final int MESSAGE_TYPE_CHAT_ROOM_GIFT = 29;
    /**
     * Codes 42, 30 and 31 (this line, the next and OPEN_RED_PACKAGE) have no String key named
     * after them in this interface.
     */
    public static final int MESSAGE_TYPE_CHAT_ROOM_INTERACTIVE_MSG = 42;
    public static final int MESSAGE_TYPE_CHAT_ROOM_RED_PACKAGE = 30;
    public static final int MESSAGE_TYPE_CHAT_ROOM_TEXT_MSG = 41;
    public static final int MESSAGE_TYPE_CHAT_ROOM_TOP_MSG = 36;
    public static final int MESSAGE_TYPE_CHAT_TREND = 18;
    public static final int MESSAGE_TYPE_CLOSE_ROOM = 49;
    public static final int MESSAGE_TYPE_DIAMOND_REWARD_DIALOG = 120;
    public static final int MESSAGE_TYPE_FEMALE_VOICE_SEND = 56;
    public static final int MESSAGE_TYPE_FIRST_CHAT_REWARD = 47;
    public static final int MESSAGE_TYPE_FLOAT_SCREEN_MSG = 40;
    public static final int MESSAGE_TYPE_GROUP_NOTICE_MSG = 118;
    public static final int MESSAGE_TYPE_GUARD_UPDATE = 37;
    public static final int MESSAGE_TYPE_LEVEL_UP = 32;
    /**
     * Spelled NETC here, while the key NRTC_NETCALL is spelled NRTC. Use both names exactly as
     * written.
     */
    public static final int MESSAGE_TYPE_NETC_NETCALL = 43;
    public static final int MESSAGE_TYPE_OPEN_RED_PACKAGE = 31;
    public static final int MESSAGE_TYPE_PUBLIC_SCREEN = 33;
    public static final int MESSAGE_TYPE_REAL_AUTH_STATUS = 46;
    public static final int MESSAGE_TYPE_REFRESH_USER_INFO = 48;
    public static final int MESSAGE_TYPE_TAKE_PAY_MSG = 22;
    public static final int MESSAGE_TYPE_TIP_DIAMOND_REFUND = 21;
    public static final int MESSAGE_TYPE_TIP_LOCAL = 12;
    public static final int MESSAGE_TYPE_TIP_TEXT_MSG = 13;
    public static final int MESSAGE_TYPE_VIDEO_CHAT_REQUEST = 25;
    public static final int MESSAGE_TYPE_VIDEO_COUPON = 119;
    /**
     * VIDEO_DIAMOND_LESS holds VIDEO_DIAMOND_NOT_ENOUGH, so this code's key value differs from its
     * stem.
     */
    public static final int MESSAGE_TYPE_VIDEO_DIAMOND_LESS = 23;
    public static final int MESSAGE_TYPE_VIDEO_STOP = 24;
    public static final int MESSAGE_TYPE_VIDEO_VIOLATION_WARN = 38;
    public static final int MESSAGE_TYPE_VOICE_ROOM_AWAIT_MIKE_UPDATE = 52;
    public static final int MESSAGE_TYPE_VOICE_ROOM_EMOJI = 55;
    public static final int MESSAGE_TYPE_VOICE_ROOM_INVITE = 54;
    public static final int MESSAGE_TYPE_VOICE_ROOM_USER_ROLE_UPDATE = 51;
    public static final int MESSAGE_VIDEO_HANG_UP_FAIL = 27;
    public static final int MESSAGE_VIDEO_MATCH_AUTO_JOIN = 71;
    public static final int MESSAGE_VIDEO_VOICE_COUPON_CHANGE = 70;
    public static final int MESSAGE_WISH_GIFT_GUIDE = 97;
    public static final String NRTC_NETCALL = "nrtc_netcall";
    public static final String OPEN_SCHEME = "OPEN_SCHEME";
    public static final String OPEN_SVGA = "OPEN_SVGA";
    /**
     * MATCH_ATTACH, PASSIVE_MATCH_ATTACH, ADD_FRIENDS_ATTACH, PRODUCT_COUPON,
     * RECEIVE_GROUP_RED_PACK, REFRESH_USER_HOUSE and SECRET_CHAT_EXT have no int code named after
     * them here.
     */
    public static final String PASSIVE_MATCH_ATTACH = "PASSIVE_MATCH_ATTACH";
    public static final String PRODUCT_COUPON = "PRODUCT_COUPON";
    public static final String PROFILE_GUIDE_CALL = "PROFILE_GUIDE_CALL";
    public static final String PUBLIC_SCREEN = "PUBLIC_SCREEN";
    public static final String QY_GAME_BONUS = "QY_GAME_BONUS";
    public static final String QY_GAME_LAND_DYNAMIC = "QY_GAME_LAND_DYNAMIC";
    public static final String QY_GAME_PRANK_PLANT = "QY_GAME_PRANK_PLANT";
    public static final String REAL_AUTH_STATUS = "REAL_AUTH_STATUS";
    public static final String RECEIVE_GROUP_RED_PACK = "RECEIVE_GROUP_RED_PACK";
    public static final String REFRESH_COMMON_DIALOG = "REFRESH_COMMON_DIALOG";
    public static final String REFRESH_USER_HOUSE = "REFRESH_USER_HOUSE";
    public static final String REFRESH_USER_INFO = "REFRESH_USER_INFO";
    public static final String REVENGE = "OPERATE_RELATE_FARMLAND_IMAGE_TEXT";
    public static final String SECRET_CHAT_ANSWER_TIP = "SECRET_QUESTION_ANSWER_TIP";
    public static final String SECRET_CHAT_CHOICE = "SECRET_CHAT_CHOICE";
    public static final String SECRET_CHAT_EMOJI = "SECRET_QUESTION_EMOJI";
    public static final String SECRET_CHAT_EXT = "SECRET_CHAT_EXT";
    public static final String SECRET_CHAT_QUESTION = "SECRET_CHAT_QUESTION";
    public static final String STOP_WAIT_MATCH_CALL = "STOP_WAIT_MATCH_CALL";
    public static final String SYSTEM_RECOMMEND_SWITCH = "SYSTEM_RECOMMEND_SWITCH";
    public static final String TAKE_PAY_MSG = "TAKE_PAY_MSG";
    public static final String TASK_REWARD_DIALOG = "TASK_REWARD_DIALOG";
    public static final String TIP_LOCAL = "tip_local";
    public static final String TIP_TEXT_MSG = "TIP_TEXT_MSG";
    public static final String TOP_TIPS_MSG = "TOP_TIPS_MSG";
    public static final String TRADE_GOODS_SHARE = "TRADE_GOODS_SHARE";
    public static final String TRUE_OR_DARE_GAME = "TRUE_OR_DARE_GAME";
    /**
     * UN_KNOW is lower-case un_know and has no int partner. MESSAGE_TYPE_UNDEF below comes from
     * the SDK's undef kind instead.
     */
    public static final String UN_KNOW = "un_know";
    public static final String VIDEO_CHAT_REQUEST = "VIDEO_CHAT_REQUEST";
    public static final String VIDEO_COUPON = "VIDEO_COUPON";
    public static final String VIDEO_DIAMOND_LESS = "VIDEO_DIAMOND_NOT_ENOUGH";
    public static final String VIDEO_HANG_UP_FAIL = "VIDEO_HANG_UP_FAIL";
    public static final String VIDEO_MATCH_AUTO_JOIN = "VIDEO_MATCH_AUTO_JOIN";
    public static final String VIDEO_STOP = "VIDEO_STOP";
    public static final String VIDEO_VIOLATION_WARN = "VIDEO_VIOLATION_WARN";
    public static final String VIDEO_VOICE_COUPON_CHANGE = "VIDEO_VOICE_COUPON_CHANGE";
    public static final String VOICE_ROOM_AWAIT_MIKE_UPDATE = "VOICE_ROOM_AWAIT_MIKE_UPDATE";
    public static final String VOICE_ROOM_EMOJI = "VOICE_ROOM_EMOJI";
    public static final String VOICE_ROOM_INVITE = "VOICE_ROOM_INVITE";
    public static final String VOICE_ROOM_USER_ROLE_UPDATE = "VOICE_ROOM_USER_ROLE_UPDATE";
    /**
     * The value WISH_GIFT drops the _GUIDE that the name and MESSAGE_WISH_GIFT_GUIDE 97 carry.
     */
    public static final String WISH_GIFT_GUIDE = "WISH_GIFT";
    /**
     * These read MsgTypeEnum through getValue() at class initialization, so they are not constant
     * expressions. They cannot be switch case labels and are not inlined. The literal ints and
     * Strings above are copied into each compiled caller, so editing one needs those callers
     * rebuilt.
     */
    public static final int MESSAGE_TYPE_UNDEF = MsgTypeEnum.undef.getValue();
    public static final int MESSAGE_TYPE_TEXT = MsgTypeEnum.text.getValue();
    public static final int MESSAGE_TYPE_IMAGE = MsgTypeEnum.image.getValue();
    public static final int MESSAGE_TYPE_AUDIO = MsgTypeEnum.audio.getValue();
    public static final int MESSAGE_TYPE_VIDEO = MsgTypeEnum.video.getValue();
    public static final int MESSAGE_TYPE_LOCATION = MsgTypeEnum.location.getValue();
    public static final int MESSAGE_TYPE_FILE = MsgTypeEnum.file.getValue();
    public static final int MESSAGE_TYPE_AV_CHAT = MsgTypeEnum.avchat.getValue();
    public static final int MESSAGE_TYPE_NOTIFICATION = MsgTypeEnum.notification.getValue();
    public static final int MESSAGE_TYPE_TIP = MsgTypeEnum.tip.getValue();
    /**
     * A literal 11 rather than an SDK lookup, so unlike its neighbours it is a compile-time
     * constant and can serve as a switch case label.
     */
    public static final int MESSAGE_TYPE_ROBOT = 11; // MsgTypeEnum.robot in later SDKs; 3.2.0 has no robot type
    public static final int MESSAGE_TYPE_CUSTOM = MsgTypeEnum.custom.getValue();
}
