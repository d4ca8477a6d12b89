/*
 * Holds one user waiting in the seat queue; medal_label and select are var with defaults, so they
 * can be set after the object is built.
 */
package cn.lannenia.maybe.bean

import com.example.work.bean.keep.MedalLabelBean
import cn.lannenia.common.bean.TagBean

data class VoiceSeatWaitUser(
    val rank: Int,
    val uid: Long,
    val avatar: String?,
    val apply_mike: Int,
    val tags: List<TagBean>?,
    val nick: String?,
    val sex: Int,
    val accid: String?,
    var medal_label: MedalLabelBean? = null,
    var select: Boolean = false,
    val contribution: String?,
)
