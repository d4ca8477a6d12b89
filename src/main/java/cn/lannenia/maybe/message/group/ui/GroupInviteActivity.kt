/*
 * Hosts a GroupInviteFragment whose title depends on whether the screen was opened to share a game
 * or to invite someone to a group. The IS_GAME_SHARE extra, read in onCreate, also picks the
 * tracking properties, and destroying the screen posts ShareStateEvent(false).
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle

import app.core.common.stats.StatisticsUtils
import app.core.main.event.ShareStateEvent
import app.core.main.message.group.ui.GroupInviteFragment

import cn.miyu.chat.R
import cn.lannenia.maybe.main.BaseFragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route

import org.greenrobot.eventbus.EventBus

import org.json.JSONObject

/**
 * 邀请入群
 */
@Route(path = "/message/group_invite")
class GroupInviteActivity : BaseFragmentActivity() {
    private var isGameShare = false
    override fun createFragment(): GroupInviteFragment {
        return GroupInviteFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false, so a missing extra gives the group-invite title.
        isGameShare = intent.getBooleanExtra("IS_GAME_SHARE", false)
        if (isGameShare) {
            setTitleText(getString(R.string.select_a_friends))
        } else {
            setTitleText(getString(R.string.group_invite))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whether or not anything was shared.
        EventBus.getDefault().post(ShareStateEvent(false))
    }

    override fun getTrackProperties(): JSONObject {
        if (isGameShare) {
            return StatisticsUtils.buildJSONObject(
                -501, 5
            )
        }
        // Outside game sharing, returns an empty JSONObject as the tracking properties.
        return JSONObject()
    }
}
