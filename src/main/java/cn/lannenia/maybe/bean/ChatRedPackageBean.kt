package cn.lannenia.maybe.bean

/**
 * The chat red-package state: messages still counted for the next package, messages a package
 * takes, packages ready to open and the tip shown with them.
 */
data class ChatRedPackageBean(
    val has_permission: Boolean = false,
    val left_msg_cnt: Int = 0,
    val per_red_pack_msg_cnt: Int = 0,
    val left_red_pack: Int = 0,
    val tip_msg: String? = null
)
