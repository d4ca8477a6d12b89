/*
 * Callback contract for a pool screen: delivers pool data (possibly null), close, status and
 * progress integers.
 */
package app.pool.listener

import base.mvp.view.BaseListener
import cn.lannenia.maybe.pool.bean.PoolDataBean

interface PoolDataListener : BaseListener {
    fun onPoolData(pool: PoolDataBean?)
    fun onClose()
    fun onStatusChanged(status: Int)
    fun onProgress(progress: Int)
}
