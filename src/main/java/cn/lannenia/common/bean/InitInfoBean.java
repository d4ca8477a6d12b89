/*
 * Holds the initialization settings as public fields, some of them grouped into nested holders:
 * the IM image prefix, image parameters, unlock costs, report scene lists, intimacy thresholds and
 * shake prompt settings, along with feature switches, icons and tips. Apart from one getter there
 * is no logic, so callers read the fields directly. Several fields have initializers that act as
 * defaults when nothing overwrites them.
 */
package cn.lannenia.common.bean;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.List;

/**
 * 初始化信息的返回
 */
@Keep
public class InitInfoBean {

    /**
     * IM 配置
     */
    public IMConfig im;
    /**
     * 圖片附帶參數
     */
    public HashMap<String, String> img_map;
    public boolean hide_all_video_entrance;
    //亲密度设置
    public IntimacyInitBean intimacy;
    public Cost cost;
    //上报类型
    public ReportSceneTypeBean scenes_report_type;
    //摇一摇配置
    public ShakeConfig shake;
    public String share_type;
    public SnapshotStrategy snapshot;
    //是否需要人脸验证
    public int face_verify_switcher = 0;
    //绑定手机号的提示
    public String bind_phone_tip = "";
    public long recommend_last_req_time;
    //三方登录支持类型
    public List<String> third_login_types;
    /**
     * pay_channel has no initializer and starts as null, while the three icon strings start as
     * empty strings.
     */
    public String pay_channel, close_friend_icon = "", shake_icon = "", pair_icon = "";
    /**
     * msg_tab_distance_limit is the only one of these three with a non-zero starting value, 50000;
     * use_beauty and guide_close_times start at 0.
     */
    public int use_beauty, guide_close_times, msg_tab_distance_limit = 50000;
    public String use_beauty_tips;
    public int visible_voice_room_tab;
    //语音房入口开关
    public int voice_room_tab_status;
    //是否自动同意协议
    public boolean auto_agree_protocol;
    //消息页状态切换入口
    public boolean show_user_control;
    //女用户视频速配入口
    public boolean show_female_match;

    /**
     * Returns the raw flag unchanged; it is false unless it has been set.
     */
    public boolean showFemaleMatch() {
        return show_female_match;
    }

    @Keep
    public static class IMConfig {
        /**
         * This is the default prefix, kept until a value replaces it.
         */
        public String img_prefix = "http://img.example/";
    }

    @Keep
    public static class Cost {
        /** 动态解锁费用*/
        public int unlock_trend_cost;

        /** 图片解锁费用*/
        public int unlock_user_pic_cost;
    }

    /**
     * 上报类型
     */
    @Keep
    public static class ReportTypeBean {
        @Keep
        public ReportTypeBean(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long id;
        public String name;
    }

    /**
     * Holds scene name strings that a report request can be tagged with; each name is paired with
     * a Chinese label above it.
     */
    public interface ReportScenes {
        /** 动态*/
        String SCENES_TREND = "Trend";

        /**  消息*/
        String SCENES_CHAT_MSG = "ChatMsg";

        /**  主页*/
        String SCENES_USER = "User";

        /**  动态评论*/
        String SCENES_TREND_COMMENT = "Comment";

        /**  通话视频*/
        String SCENES_VIDEO_CHAT = "VideoChat";

        /**  通话语音*/
        String SCENES_AUDIO_CHAT = "AudioChat";

        /**  语音房*/
        String SCENES_VOICE_ROOM = "VoiceRoom";
    }

    @Keep
    public static class ReportSceneTypeBean {
        /**
         * Holds one list of report reasons per scene kind. A list is null if it was never filled.
         */
        public List<ReportTypeBean> voice_scenes;
        public List<ReportTypeBean> voice_room_scenes;
        public List<ReportTypeBean> video_scenes;
        public List<ReportTypeBean> post_scenes;
        public List<ReportTypeBean> common_scenes;
    }

    @Keep
    public static class IntimacyInitBean {
        /**
         * Starts at 3, against 1 for the chat-page threshold below.
         */
        public float best_friend_threshold = 3f;
        /** 聊天页亲密度控件延时展示阈值*/
        public float chat_page_intimacy_view_threshold = 1f;
    }

    @Keep
    public static class ShakeConfig {
        public String title;
        public String desc;
        public String icon;
        //展示时长
        public int show_time;
        //延时时长
        public int delay_time;
    }
}
