/*
 * Shake result data, with helpers that decide whether another shake is allowed and whether the
 * reward is a user.
 */
package app.shake.bean

import cn.lannenia.maybe.bean.BaseResultBean
import cn.lannenia.maybe.bean.TagColorBean

import com.example.work.bean.keep.UserInfoLite

/*
    一键摇一摇结果接口
 */
data class ShakeResultBean(
    val home_tip2: String?,// 顶部提示文字
    val reward_type: Int,// 奖励类型：1-用户
    val reward_title: String?, // 奖励标题
    val reward_desc: String?, // 奖励描述
    var reward_desc_color: TagColorBean? = null, // 文字样式
    val reward_icon: String?, // 奖励图标
    val reward_user: UserInfoLite?, // 用户信息
    var shake_popup: ShakePopup?, // 摇一摇弹窗
    var shake_action: Int? // 摇一摇行为：0-不可摇，1-可摇一摇
) : BaseResultBean() {
    /**
     * A null shake_action yields false, as does any value other than 1.
     */
    fun canShake(): Boolean {
        return shake_action == 1
    }

    /**
     * Only reward_type 1 counts as a user; any other value returns false.
     */
    fun isUser(): Boolean {
        return reward_type == 1
    }
}
