/*
 * Pairs a nullable label list with a maximum selection count.
 */
package cn.lannenia.maybe.bean

import com.example.work.bean.keep.UserInfo

data class UserInfoLabelWrapper(
    val labels: List<UserInfo.UserLabel>?,
    val max_selected_cnt: Int
)
