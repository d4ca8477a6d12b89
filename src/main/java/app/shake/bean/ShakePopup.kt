/*
 * Shake popup data; canShake is true only when shake_action is exactly 1.
 */
package app.shake.bean

import cn.lannenia.maybe.bean.BaseResultBean

// 摇一摇弹窗信息
data class ShakePopup(
    val tip: String?,// 头部提示文字
    val shake_coin: String?,
    val button_desc: String?,// 按钮描述
    var shake_action: Int?// 按钮行为：0-不可摇，1-可摇一摇
) : BaseResultBean() {
    /**
     * A null action counts as not shakeable.
     */
    fun canShake(): Boolean {
        return shake_action == 1
    }
}
