package app.core.main.message.group.ui

import android.os.Bundle
import android.view.View

import app.chat.item.BaseChatItem
import app.chat.list.GroupMessageListPanel
import app.chat.list.PanelHost
import app.route.RouteNavigator

import cn.miyu.chat.R

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import lib.core.base.ui.BaseFragment

import java.util.Observable

/**
 * The group's message list. The router opens the group's session (its IM team, "group_im_id" of
 * the screen's route) when the screen is entered; the list is named after the group ("nick").
 */
class GroupChatFragment : BaseFragment(), PanelHost, PanelHost.Callback {

    var panel: GroupMessageListPanel? = null
        private set
    private var sessionId: String? = null

    override fun getLayoutId() = R.layout.fragment_group_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.contentDescription = arguments?.getString("nick")
        RouteNavigator.setGroupChat(this)
    }

    override fun onDestroyView() {
        RouteNavigator.setGroupChat(null)
        super.onDestroyView()
    }

    /**
     * Shows the team session of groupId when it is the group of this screen.
     */
    fun openSession(groupId: Long) {
        val intent = activity?.intent ?: return
        if (intent.getLongExtra("group_id", 0) == groupId) {
            sessionId = intent.getStringExtra("group_im_id")
            panel = GroupMessageListPanel(this, mRootView) { RouteNavigator.openSchema(it) }
        }
    }

    /**
     * Nothing of its own to close: the screen handles back.
     */
    fun onBackPressed(): Boolean = false

    override fun getCallback(): PanelHost.Callback = this

    override fun getSessionId(): String? = sessionId

    override fun getRoomId(): String? = null

    override fun update(o: Observable?, arg: Any?) {
        (arg as? NimUserInfo)?.let { panel?.refreshUserInfo(it) }
    }

    override fun loadMessageFromServer() {
        panel?.run {
            historyLoading = false
            loadHistoryFrom(-1L)
        }
    }

    override fun onClickAvatar(item: BaseChatItem) {
        RouteNavigator.toUserProfile(item.uid)
    }

    override fun onClickAction(action: String?, item: BaseChatItem?, view: View?) {
    }

    override fun onOpenRedPackage(item: BaseChatItem) {
    }

    override fun onClickMsgResend(item: BaseChatItem) {
        (item.message as? IMMessage)?.let {
            NIMClient.getService(MsgService::class.java).sendMessage(it, true)
            panel?.refreshMessageStatus(it)
        }
    }

    override fun onShowSendGiftDialog(item: BaseChatItem) {
    }
}
