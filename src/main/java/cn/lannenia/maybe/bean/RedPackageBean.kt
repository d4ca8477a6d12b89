/*
 * Holds one red packet's fields and turns its status and type strings into checks and a display
 * label by exact string comparison.
 */
package cn.lannenia.maybe.bean

import com.example.work.bean.keep.UserInfo

data class RedPackageBean(
    val bg_url: String?,
    val desc_text: String?,
    val detail_url: String?,
    val red_packet_id: Long,
    val event_id: String?,
    val title: String?,
    val status_desc: String?,
    val send_user_info: UserInfo?,
    val group_id: Long,
    val status: String?, //状态枚举 NOTHING PASTED GETTING GOT
    val quick_reply_message_list: List<String>?, //快捷回复列表
    val red_pack_type: String?,
    val grab_status: Int?,
) {

    fun hasOpen() =
        status == "GOT"

    fun canOpen() =
        status == "GETTING"

    fun isLuckyPack() = red_pack_type == "LUCK_PACK"

    /**
     * isOpen matters only for GETTING: true gives 已查看, false gives 点击领取; a null or unlisted status
     * gives 点击查看.
     */
    fun getStatusStr(isOpen: Boolean = false) = when (status) {
        "GOT" -> "已领取"
        "NOTHING" -> "已抢光"
        "GETTING" -> if (isOpen) "已查看" else "点击领取"
        "PASTED" -> "已过期"
        else -> "点击查看"
    }

    /**
     * 是否可以抢
     */
    fun canGrab(): Boolean {
        // A null grab_status counts as not grabbable.
        return grab_status != null && grab_status == 1
    }

}
