/*
 * Issues the shake-feature requests: loading the home data, requesting a shake result, reporting
 * an action and updating the auto-shake switch. Each method builds its parameters against the
 * application context from MainApplication rather than the constructor's context, which goes only
 * to the base class. The typed request and the callback are then handed to the inherited
 * subscribe.
 */
package app.shake.api

import android.content.Context

import base.mvp.model.BaseRepository
import network.JSONObjectBuilder
import network.http.client.HttpClient
import network.http.client.ResponseType
import common.net.callback.DataCallback
import app.config.APIConfigure
import app.config.RequestParams

import app.shake.bean.ShakeHomeBean
import app.shake.bean.ShakeResultBean

import cn.lannenia.maybe.MainApplication

class ShakeRepository(context: Context) : BaseRepository(context) {

    fun loadShakeHome(
        shakeSource: String?,
        tagType: String?,
        callback: DataCallback<ShakeHomeBean?>
    ) {
        val builder = RequestParams.ParamsBuilder()
        // A null source or tag is sent as an empty string, so both keys are always present in the
        // query.
        builder.put("shake_source", shakeSource ?: "")
        builder.put("tag_type", tagType ?: "")
        val params = builder.build(MainApplication.getContext())
        val request = HttpClient.getInstance().get<ShakeHomeBean>(
            APIConfigure.SHAKE_HOME, params,
            ResponseType(ShakeHomeBean::class.java)
        )
        subscribe(request, callback)
    }

    fun loadShakeResult(
        shakeSource: String?,
        tagType: String?,
        callback: DataCallback<ShakeResultBean?>
    ) {
        val params = RequestParams.ParamsBuilder().build(MainApplication.getContext())
        val jsonBuilder = JSONObjectBuilder.build()
        jsonBuilder.put("shake_source", shakeSource ?: "")
        // Here a null or blank tag is left out of the body, while a null source still goes in as
        // an empty string.
        if(!tagType.isNullOrBlank()){
            jsonBuilder.put("tag_type",tagType)
        }
        val request = HttpClient.getInstance().post<ShakeResultBean>(
            APIConfigure.SHAKE_RESULT, jsonBuilder.create().toString(), params,
            ResponseType(ShakeResultBean::class.java)
        )
        subscribe(request, callback)
    }

    /**
     * The callback defaults to null, so a report can be sent without handling its result.
     */
    fun reportShakeAction(actionType: Int, callback: DataCallback<Any?>? = null) {
        val params = RequestParams.ParamsBuilder().build(MainApplication.getContext())
        val jsonBuilder = JSONObjectBuilder.build()
        jsonBuilder.put("action_type",actionType)
        val body = jsonBuilder.create().toString()
        val request = HttpClient.getInstance().post<Any>(
            APIConfigure.SHAKE_ACTION, body, params,
            ResponseType<Any>(Any::class.java)
        )
        subscribe(request, callback)
    }

    fun updateShakeSwitch(switchValue: Int, callback: DataCallback<Any?>) {
        val builder = RequestParams.ParamsBuilder()
        // The switch value travels as a query parameter, and the POST body is an empty string.
        builder.put("switch_value",switchValue)
        val params = builder.build(MainApplication.getContext())
        val request = HttpClient.getInstance().post<Any>(
            APIConfigure.SHAKE_SWITCH, "", params,
            ResponseType<Any>(Any::class.java)
        )
        subscribe(request, callback)
    }

}
