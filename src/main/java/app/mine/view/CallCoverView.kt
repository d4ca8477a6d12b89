/*
 * Callbacks that deliver call covers to the screen: a count with a default index, a wrapper, or
 * one cover.
 */
package app.mine.view

import base.mvp.view.BaseListener
import cn.lannenia.maybe.bean.CallCover
import cn.lannenia.maybe.bean.ChatCallCoverWrapper

interface CallCoverView:BaseListener {
    fun showCoverCount(count:Int,defaultIndex:Long)
    fun showCoverWrapper(coverWrapper: ChatCallCoverWrapper)
    fun showCover(coverItem: CallCover)
}
