/*
 * Shows one group's team messages through a GroupMessageListPanel and serves as that panel's host
 * and callback. onViewCreated registers the fragment with RouteNavigator and with the NIM receive
 * and status observers, and onDestroyView undoes both. The panel and session id exist only after
 * openSession gets the group id that the activity intent carries, so messages arriving earlier are
 * dropped. Incoming messages are limited to this team session, and command messages that
 * CommandMessageFilter hides are left out.
 */
package app.core.main.message.group.ui

import android.os.Bundle
import android.view.View

import app.chat.item.BaseChatItem
import app.chat.list.GroupMessageListPanel
import app.chat.list.PanelHost
import app.chat.media.state.MessageAudioState
import app.im.CommandMessageFilter
import app.route.RouteNavigator

import cn.miyu.chat.R

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import lib.core.base.ui.BaseFragment

import java.util.Observable

/**
 * The group's message list. The router opens the group's session (its IM team, "group_im_id" of
 * the screen's route) when the screen is entered; the list is named after the group ("nick").
 */
class GroupChatFragment : BaseFragment(), PanelHost, PanelHost.Callback {

    /**
     * Null until a matching openSession call, and every use goes through ?. so events before then
     * do nothing.
     */
    var panel: GroupMessageListPanel? = null
        private set
    /**
     * Team id taken from the intent's group_im_id; while it is null, isOwn rejects every message.
     */
    private var sessionId: String? = null

    /** Received messages of this team session that are not hidden go below the others. */
    private val received = Observer<List<IMMessage>> { messages ->
        val shown = messages.filter { isOwn(it) && !CommandMessageFilter.shouldHideMessage(context, it) }
        // Each converted message is appended in turn, and a null result from convertMessages
        // appends nothing.
        panel?.run { convertMessages(shown)?.forEach { appendMessage(it, true) } }
    }

    private val statusChanged = Observer<IMMessage> { if (isOwn(it)) panel?.updateMessage(it) }

    private fun isOwn(message: IMMessage) =
        message.sessionType == SessionTypeEnum.Team && sessionId != null && message.sessionId == sessionId

    /**
     * The same observer objects must be passed to register and to unregister, which is why they
     * are held in fields.
     */
    private fun observe(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).run {
            observeReceiveMessage(received, register)
            observeMsgStatus(statusChanged, register)
        }
    }

    override fun getLayoutId() = R.layout.fragment_group_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.contentDescription = arguments?.getString("nick")
        RouteNavigator.setGroupChat(this)
        observe(true)
    }

    override fun onDestroyView() {
        // Observers stop before the view is torn down, so no message reaches the panel after that.
        observe(false)
        RouteNavigator.setGroupChat(null)
        super.onDestroyView()
    }

    /**
     * Shows the team session of groupId when it is the group of this screen.
     */
    fun openSession(groupId: Long) {
        val intent = activity?.intent ?: return
        // A missing group_id reads as 0, so only a call with 0 would match an intent that lacks
        // one.
        if (intent.getLongExtra("group_id", 0) == groupId) {
            sessionId = intent.getStringExtra("group_im_id")
            // Every matching call builds a fresh panel over mRootView, and schemes tapped in it go
            // to RouteNavigator.openSchema.
            panel = GroupMessageListPanel(this, mRootView) { RouteNavigator.openSchema(it) }
                .apply { setMessageState(MessageAudioState()) }
        }
    }

    /**
     * Nothing of its own to close: the screen handles back.
     */
    fun onBackPressed(): Boolean = false

    override fun getCallback(): PanelHost.Callback = this

    override fun getSessionId(): String? = sessionId

    override fun getRoomId(): String? = null

    /**
     * Only NimUserInfo arguments refresh the panel; anything else is ignored.
     */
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
