/*
 * Callbacks for the chat settings screen: the settings bean, its wrapped item list, an empty state
 * and the end of loading.
 */
package app.mine.view

import base.mvp.view.BaseListener
import cn.lannenia.maybe.bean.ChatSettingBean
import cn.lannenia.maybe.bean.ChatSettingItemWrapperBean

interface ChatSettingView : BaseListener {
    fun showChatSetting(bean: ChatSettingBean)
    fun showSettingEmpty()
    fun hideSettingLoading()
    fun showSettingItems(items: MutableList<ChatSettingItemWrapperBean>)
}
