/*
 * Callbacks that deliver a manor funds ranking, which may be null, or an error text.
 */
package app.mine.view

import base.mvp.view.BaseListener
import cn.lannenia.maybe.my.model.bean.ManorFundsRankBean

interface ManorFundsRankView : BaseListener {
    fun showFundsRank(rankBean: ManorFundsRankBean?)
    fun showRankError(netError: String)
}
