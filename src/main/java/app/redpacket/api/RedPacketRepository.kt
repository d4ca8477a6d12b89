/*
 * Builds and issues the red-packet HTTP requests: opening a packet, checking its status, sending
 * one, and fetching activity or detail data. Each method fills a RequestParams builder or a JSON
 * body, lets HttpClient create a typed request, and passes it with the caller's callback to the
 * inherited subscribe, so results arrive only through that callback. The chat-room and group
 * checks repeated across methods decide which id and source tag go out.
 */
package app.redpacket.api

import android.content.Context

import base.mvp.model.BaseRepository
import network.JSONObjectBuilder
import network.http.client.HttpClient
import network.http.client.ResponseType
import common.net.callback.ApiCallback
import app.config.APIConfigure
import app.config.RequestParams

import cn.lannenia.maybe.bean.ActivityRedPacketBean
import cn.lannenia.maybe.bean.RedPackageBean

import app.guide.UserSession

import com.trello.rxlifecycle2.LifecycleProvider

class RedPacketRepository(lifecycleProvider: LifecycleProvider<*>) : BaseRepository(lifecycleProvider) {

    /**
     * 打开红包
     */
    fun openRedPacket(
        context: Context,
        chatRoomId: Long,
        groupId: Long,
        redPacketId: Long,
        callback: ApiCallback<RedPackageBean>
    ) {
        // Parameters start empty, and ids that are zero or negative are left out entirely, so
        // passing 0 for chatRoomId means no room fields are sent.
        val builder = RequestParams.ParamsBuilder()
        if (chatRoomId > 0) {
            builder.put("chat_room_id", chatRoomId)
            builder.put("red_packet_source","GROUP_RANDOM_GIFT")
        }
        // Runs after the chat-room check, so when both ids are positive (say room 5 and group 9)
        // both ids are put and the TEAM_RANDOM_GIFT source is put last, after the room's source.
        if (groupId > 0) {
            builder.put("group_id", groupId)
            builder.put("red_packet_source","TEAM_RANDOM_GIFT")
        }
        // The endpoint template has the packet id formatted into it, so the id travels in the path
        // and not in the parameters.
        val path = String.format(APIConfigure.OPEN_RED_PACKAGE, redPacketId)
        val request = HttpClient.getInstance().get<RedPackageBean?>(
            path, builder.build(context),
            ResponseType<RedPackageBean?>(RedPackageBean::class.java)
        )
        subscribe(request, callback)
    }

    /**
     * 查询红包状态
     */
    fun fetchRedPacketStatus(
        context: Context,
        chatRoomId: Long,
        groupId: Long,
        redPacketId: Long,
        callback: ApiCallback<RedPackageBean>
    ) {
        val builder = RequestParams.ParamsBuilder()
        if (chatRoomId > 0) {
            builder.put("chat_room_id", chatRoomId)
            builder.put("red_packet_source","GROUP_RANDOM_GIFT")
        }
        if (groupId > 0) {
            builder.put("group_id", groupId)
            builder.put("red_packet_source","TEAM_RANDOM_GIFT")
        }
        // Same id and source rules as openRedPacket; only the endpoint template differs.
        val path = String.format(APIConfigure.GET_RED_PACKAGE_STATUS, redPacketId)
        val request = HttpClient.getInstance().get<RedPackageBean?>(
            path, builder.build(context),
            ResponseType<RedPackageBean?>(RedPackageBean::class.java)
        )
        subscribe(request, callback)
    }

    /**
     * 发送红包
     */
    fun sendRedPacket(
        context: Context,
        chatRoomId: Long,
        groupId: Long,
        descText: String,
        totalAmount: Int,
        totalCount: Int,
        type: String,
        luckyUid: Long?,
        callback: ApiCallback<String?>
    ) {

        // Unlike open and status, the ids and source go into the JSON body, while the query
        // parameters hold only what build(context) adds.
        val params = RequestParams.ParamsBuilder().build(context)
        val body = JSONObjectBuilder.build()
        body.put("total_amount", totalAmount)
        body.put("desc_text", descText)
        body.put("total_count", totalCount)
        body.put("red_pack_type", type)
        // The sender uid is read from UserSession at call time, not passed in by the caller.
        body.put("uid", UserSession.getUid())
        // A null luckyUid counts as 0, so lucky_uid is sent only for a positive id on a LUCK_PACK
        // packet; e.g. uid 42 with type LUCK_PACK is sent, while uid 42 with any other type is
        // dropped.
        if((luckyUid?:0L)>0&&type=="LUCK_PACK"){
            body.put("lucky_uid", luckyUid)
        }
        if(chatRoomId>0){
            body.put("chat_room_id", chatRoomId)
            body.put("red_packet_source","GROUP_RANDOM_GIFT")
        }
        // As in openRedPacket, a positive group id puts its source after the room's, so it is the
        // last source value written.
        if (groupId > 0) {
            body.put("group_id", groupId)
            body.put("red_packet_source","TEAM_RANDOM_GIFT")
        }
        // The reply is parsed as a plain String rather than a bean.
        val request = HttpClient.getInstance()
            .post(
                APIConfigure.SEND_RED_PACKAGE, body.create().toString(),
                params,
                ResponseType<String?>(String::class.java)
            )
        subscribe(request, callback)
    }

    /**
     * 获取活动红包
     */
    fun fetchActivityRedPacket(
        context: Context,
        redPackId: String,
        callback: ApiCallback<ActivityRedPacketBean?>
    ) {
        val builder = RequestParams.ParamsBuilder()
        // The caller's packet id is sent under the event_id key.
        builder.put("event_id", redPackId)
        val request = HttpClient.getInstance()
            .get<ActivityRedPacketBean?>(
                APIConfigure.ACTIVITY_RED_PACKAGE, builder.build(context),
                ResponseType<ActivityRedPacketBean?>(ActivityRedPacketBean::class.java)
            )
        subscribe(request, callback)
    }

    /**
     * 获取红包详情
     */
    fun fetchRedPacketDetail(
        context: Context,
        redPackId: String,
        callback: ApiCallback<RedPackageBean?>
    ) {
        val builder = RequestParams.ParamsBuilder()
        // Same event_id key as fetchActivityRedPacket; only the endpoint and the parsed bean type
        // differ.
        builder.put("event_id", redPackId)
        val request = HttpClient.getInstance()
            .get<RedPackageBean?>(
                APIConfigure.RED_PACKAGE_DETAIL, builder.build(context),
                ResponseType<RedPackageBean?>(RedPackageBean::class.java)
            )
        subscribe(request, callback)
    }
}
