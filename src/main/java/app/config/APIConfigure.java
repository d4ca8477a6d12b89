/*
 * Relative server paths, one constant per action, covering group auto-join and joining, profiles
 * and likes, manor and farm, audio pickup, chat red packages, contacts and matching. The private
 * constructor keeps the class a plain holder of constants.
 */
package app.config;

/**
 * Endpoint paths, relative to the base URL of HttpClient.
 */
public final class APIConfigure {

    /**
     * Posted by GroupAutoJoinPresenter with the group id, condition mark, condition id and switch
     * state.
     */
    public static final String SET_GROUP_AUTO_JOIN_CONDITIONS = "/group/auto_join/conditions";
    public static final String USER_PROFILE = "/user/profile";
    public static final String RELATION_LIKE = "/relation/like";
    public static final String RELATION_UNLIKE = "/relation/unlike";
    public static final String RELATION_PICK_UP = "/relation/pick_up";
    public static final String MANOR_RECOMMEND_GROUPS = "/manor/recommend_groups";
    public static final String JOIN_GROUP = "/group/join";
    public static final String UNLOCK_RED_BOOK = "/farm/red_book/unlock";
    public static final String AUDIO_PICKUP_INFO = "/pickup/audio/info";
    public static final String CHAT_RED_PACKAGE_STATUS = "/red_package/chat/status";
    public static final String OPEN_CHAT_RED_PACKAGE = "/red_package/chat/open";
    public static final String CONTACT_LIST = "/contact/list";
    public static final String AV_MATCH_START = "/match/start";

    private APIConfigure() {
    }
}
