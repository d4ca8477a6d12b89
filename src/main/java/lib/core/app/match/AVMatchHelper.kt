/*
 * One helper, reached through getInstance, reports every match state change to a single listener.
 * startMatch reports matching at once, posts the match request, then reports again with the
 * server's bean, or reports stopped on error. The listener is read only when each report fires, so
 * replacing it while a request is under way sends the result to the new listener.
 */
package lib.core.app.match

import app.common.AppContextHolder
import app.common.JsonBuilder
import app.config.APIConfigure
import app.config.RequestParams
import base.mvp.model.BaseRepository
import cn.lannenia.maybe.bean.AVMatchBean
import common.net.callback.ApiCallback
import common.net.exception.ApiException
import network.http.client.HttpClient
import network.http.client.ResponseType

/**
 * Audio/video speed matching: asks the server to match the user and tells the listener whether
 * matching is on (with the server's match state) or has stopped.
 */
class AVMatchHelper private constructor() {

    fun interface MatchListener {
        fun onMatchStateChanged(isMatching: Boolean, matchBean: AVMatchBean?)
    }

    private var listener: MatchListener? = null
    /**
     * Created on the first startMatch, from the context held by AppContextHolder.
     */
    private val repository by lazy { BaseRepository(AppContextHolder.getContext()) }

    fun setMatchListener(listener: MatchListener?) {
        this.listener = listener
    }

    /**
     * type is "VIDEO" or "AUDIO"; autoContinue keeps matching after a call ends.
     */
    fun startMatch(type: String, autoContinue: Boolean) {
        // Sent before the request so matching can show at once; the bean is still null at this
        // point.
        listener?.onMatchStateChanged(true, null)
        // Example: type VIDEO with autoContinue true gives the body
        // {"type":"VIDEO","auto_continue":true}.
        val body = JsonBuilder.create().put("type", type).put("auto_continue", autoContinue).build().toString()
        val request = HttpClient.getInstance().post(
            APIConfigure.AV_MATCH_START, body,
            RequestParams.ParamsBuilder().build(AppContextHolder.getContext()), ResponseType(AVMatchBean::class.java)
        )
        repository.subscribe(request, object : ApiCallback<AVMatchBean>() {
            override fun onNext(t: AVMatchBean?) {
                listener?.onMatchStateChanged(true, t)
            }

            // When the server answers with no data, neither this nor onNext runs, so the
            // listener's last report stays the first (true, null).
            override fun onError(e: ApiException?) {
                super.onError(e)
                listener?.onMatchStateChanged(false, null)
            }
        })
    }

    companion object {
        private val instance = AVMatchHelper()

        @JvmStatic
        fun getInstance(): AVMatchHelper = instance
    }
}
