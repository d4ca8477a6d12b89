package app.shake.bean

import cn.lannenia.maybe.bean.BaseResultBean

/*
    一键摇一摇 首页接口
 */
data class ShakeHomeBean(
    val home_tip1: String?,// 顶部提示文字1
    var home_tip2: String?,// 顶部提示文字2
    val top_text: String?,
    val shaking_tip1: String?,// 摇一摇时顶部提示文字1
    val shaking_tip2: String?,// 摇一摇时顶部提示文字2
    var shake_switch_status: Int,// 自动摇一摇功能开关：1-打开，0-关闭
    var shake_popup: ShakePopup? // 摇一摇弹窗
) : BaseResultBean() {

    // 是否摇一摇 开启
    fun isAutoShake(): Boolean {
        // Any value other than 1 counts as switched off.
        return shake_switch_status == 1
    }

    /**
     * 开启状态的 进行本地赋值
     */
    fun setAutoShake(value: Boolean) {
        // This only changes the local field and sends nothing to the server.
        shake_switch_status = if (value) 1 else 0
    }
}
