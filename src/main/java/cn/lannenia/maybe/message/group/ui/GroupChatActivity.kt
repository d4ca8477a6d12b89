/*
 * Hosts a GroupChatFragment for one group, with the nick shown as the title and a house icon on
 * the right. The nick, group type, source and group id come from the intent in onCreate;
 * createFragment hands the nick to the fragment through its arguments. Entering the page reports a
 * click and opens the group chat through RouteNavigator, and the back key is offered to the
 * fragment first.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import android.view.Gravity

import base.mvp.presenter.BasePresenter
import base.mvp.view.BaseListener
import lib.core.base.ui.BaseFragment
import app.common.JsonBuilder
import app.common.stat.ClickReporter
import app.core.common.stats.StatisticsUtils
import app.core.main.message.group.ui.GroupChatFragment
import app.route.RouteNavigator
import app.common.DensityUtils

import cn.miyu.chat.R
import cn.lannenia.maybe.main.BaseAppFragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route

import org.json.JSONObject

/**
 * 群聊
 */
@Route(path = "/message/group_chat")
class GroupChatActivity : BaseAppFragmentActivity<BasePresenter, BaseListener>(), BaseListener {
    private var groupId: Long = 0
    private var nick: String? = null
    private var groupType: String? = null
    private var source: String? = null
    private var chatFragment: GroupChatFragment? = null

    override fun getPresenterClass(): Class<BasePresenter> = BasePresenter::class.java
    override fun getViewClass(): Class<BaseListener> = BaseListener::class.java

    /**
     * 提供Fragment
     *
     * @return BaseFragment
     */
    override fun createFragment(): BaseFragment {
        // Keeps a reference so onBackPressed can ask the fragment first.
        return GroupChatFragment().also {
            this.chatFragment = it
            val bundle = Bundle()
            bundle.putString("nick", nick)
            it.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an intent there is no group to show, so the page closes before any extra is
        // read.
        if (intent == null) {
            finishPage()
            return
        }
        nick = intent.getStringExtra("nick")
        groupType = intent.getStringExtra("GROUP_TYPE")
        source = intent.getStringExtra("from")
        // Title is aligned to the start and centered vertically, with 20dp of padding at the end.
        setTitleText(nick, Gravity.START or Gravity.CENTER_VERTICAL)
        mTvTitle.setPadding(0, 0, DensityUtils.dpToPx(this, 20f), 0)
        initTitleBar()
        setRightIcon(R.drawable.icon_house)
        // A missing group_id defaults to 0, which closes the page.
        groupId = intent.getLongExtra("group_id", 0)
        if (groupId <= 0) {
            finishPage()
        }
    }

    override fun onPageEntered() {
        super.onPageEntered()
        // Reports the click, then opens the chat for the stored groupId.
        ClickReporter.report(this, -1032, 14)
        RouteNavigator.openGroupChat(groupId)
    }

    override fun getTrackProperties(): JSONObject {
        // Kotlin's equals on a nullable String returns false for null, so a missing type falls
        // through to the default properties; chat groups add the source under "type", or an empty
        // string when it is absent.
        if (groupType.equals("CHAT_GROUP")) {
            return StatisticsUtils.buildJSONObject(
                -2954, 14, JsonBuilder.create()
                    .apply { put("type", source ?: "") }.build().toString()
            )
        }
        return StatisticsUtils.buildJSONObject(-103, 14)
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Calls the default back handling only when the fragment returns false or has not been
        // created, since null is not true.
        if (chatFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
