/*
 * Holds one group's auto-join setting and posts its changes to the server. setData must run first,
 * because it supplies the group id and the setting that every post reads. A success updates the
 * kept switch and condition choice and then refreshes the view. A failure passes the error text on
 * and changes nothing that is kept.
 */
package app.core.main.message.group.presenter

import app.common.JsonBuilder
import app.config.APIConfigure
import app.config.RequestParams
import app.core.main.message.group.view.GroupAutoJoinView
import base.mvp.model.BaseRepository
import base.mvp.presenter.BasePresenter
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinCondition
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinConditionBean
import common.net.callback.ApiCallback
import common.net.exception.ApiException
import network.http.client.HttpClient
import network.http.client.ResponseType

/**
 * Keeps a group's auto-join setting and posts its changes to the server.
 */
class GroupAutoJoinPresenter(private val view: GroupAutoJoinView) : BasePresenter(view) {
    var condition: GroupAutoJoinConditionBean? = null
        private set
    /**
     * Set to the very list passed as condition_list, so in-place replacements change that list
     * too.
     */
    var conditions: MutableList<GroupAutoJoinCondition>? = null
        private set
    /**
     * Stays 0 until setData runs, and a post made before then sends group_id 0.
     */
    private var groupId = 0L
    private val repository by lazy { BaseRepository(view.currentActivity) }

    fun setData(groupId: Long, condition: GroupAutoJoinConditionBean) {
        this.groupId = groupId
        this.condition = condition
        conditions = condition.condition_list
    }

    /**
     * Posts the switch state and the choice itemId for the condition mark (-1: the switch only).
     * Once the server takes it, the kept setting (and so the shown list) has the new values.
     */
    fun postSetAutoJoinGroupConditions(mark: Int, itemId: Int, open: Boolean = condition?.isOpenAutoJoin == true) {
        // open defaults to the kept switch, or false before setData. For example, group 12, mark
        // 2, item 5 and open true give
        // {"group_id":12,"condition_mark":2,"condition_id":5,"open_auto_join":true}.
        val body = JsonBuilder.create().put("group_id", groupId).put("condition_mark", mark)
            .put("condition_id", itemId).put("open_auto_join", open).build().toString()
        val request = HttpClient.getInstance().post(
            APIConfigure.SET_GROUP_AUTO_JOIN_CONDITIONS, body,
            RequestParams.ParamsBuilder().build(view.currentActivity), ResponseType(Any::class.java)
        )
        repository.subscribe(request, object : ApiCallback<Any>() {
            override fun onNext(t: Any?) {
                // open was fixed when the call was made, so the kept switch becomes what was sent.
                condition = condition?.copy(isOpenAutoJoin = open)
                conditions?.let { list ->
                    val index = list.indexOfFirst { it.condition_mark == mark }
                    // indexOfFirst yields -1 for a mark that no condition carries, which leaves
                    // the list untouched; only the first match is replaced.
                    if (index >= 0) list[index] = list[index].copy(current_condition_id = itemId)
                }
                view.refreshConditions(open)
            }

            override fun onError(e: ApiException?) {
                view.showError(e?.message)
            }
        })
    }
}
