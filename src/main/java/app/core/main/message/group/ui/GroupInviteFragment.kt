/*
 * Lists the user's IM friends. A tap returns the chosen friend's account as the "account" extra
 * with RESULT_OK and finishes the activity.
 */
package app.core.main.message.group.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import cn.miyu.chat.R

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService

import lib.core.base.ui.BaseFragment

/**
 * The friends to pick from. Picking one hands its account ("account") back to the caller.
 */
class GroupInviteFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_group_invite

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns a null friend list into an empty one, which leaves the list blank.
        val friends = NIMClient.getService(FriendService::class.java).friends.orEmpty()
        // The layout root must itself be a ListView, or this cast throws.
        val list = view as ListView
        // Each label is the alias when one is set, else the account. Labels keep the order of
        // friends, which the click handler indexes by position.
        list.adapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1,
            friends.map { if (it.alias.isNullOrEmpty()) it.account else it.alias })
        list.setOnItemClickListener { _, _, position, _ ->
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().putExtra("account", friends[position].account))
                finish()
            }
        }
    }
}
