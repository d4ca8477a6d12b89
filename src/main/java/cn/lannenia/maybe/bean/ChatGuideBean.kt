/*
 * Holds the data for a chat-match guide, with helpers that turn integer flags into booleans:
 * auto_match_type 1 reads as voice and 2 as video, any other value makes both false, and only a
 * support_close_camera of 1 allows closing the camera.
 */
package cn.lannenia.maybe.bean

import cn.lannenia.common.bean.HighLightTextBean

data class ChatGuideBean(
    val auto_match_type: Int,
    val ok_btn_text: String?,
    val title: String?,
    var diamond_not_enough_tip: String?,
    val top_right_tag: String?,
    val video_url: String?,
    var cover: String?,
    var next_pop_time: Long?,
    val nick: String?,
    val belong_user: Long?,
    val avatar: String?,
    val tip_pic: String?,
    val direct_call_uid: Long,
    val real_auth_pic: String?,
    val tags: String?,
    val pick_up_tips: String?,
    val support_close_camera: Int = 0,//默认不支持自主关闭摄像头
    val match_text: HighLightTextBean?,
    val pick_up_entrance: PickUpEntrance?,
    val dial_durations: Long?,
    val style_type: Int,
    val style_text: String? = "",
    val remind_tip: String? = ""//小提示，动态引导语
) {
    /**
     * True whenever pick_up_entrance is non-null; pick_up_tips is not checked.
     */
    fun showPickUp(): Boolean = pick_up_entrance != null

    /**
     * 是否支持自主关闭摄像头
     */
    fun isSupportCloseCamera(): Boolean = support_close_camera == 1

    /**
     * 是否是语音
     */
    fun isAudioChat(): Boolean = auto_match_type == 1

    /**
     * 是否是视频
     */
    fun isVideoChat(): Boolean = auto_match_type == 2
}
