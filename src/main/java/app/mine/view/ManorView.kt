/*
 * Callbacks a presenter uses to drive the manor screen: home info refreshes, the dress list dialog
 * and the applied dress, plant and props lists, errors for each section, and land updates. The
 * presenter can also ask the screen whether it is loading through isManorLoading, the only member
 * that returns a value. Default empty strings let callers leave out the current dress id or the
 * type.
 */
package app.mine.view

import base.mvp.view.BaseListener
import cn.lannenia.maybe.my.model.bean.ManorDress
import cn.lannenia.maybe.my.model.bean.ManorHomeInfo
import cn.lannenia.maybe.my.model.bean.ManorLand
import cn.lannenia.maybe.my.model.bean.ManorPlant
import cn.lannenia.maybe.my.model.bean.ManorProps
import cn.lannenia.maybe.my.model.bean.ManorUpdateBean

interface ManorView : BaseListener {
    fun hideManorLoading()

    fun updateHomeInfo(isUpdate: Boolean, homeInfo: ManorHomeInfo, isIntoUpdate: Boolean)

    fun showDressListDialog(dresses: MutableList<ManorDress>, currentId: String = "")

    fun updateManorDressView(result: ManorDress, type: String = "")

    fun showPlantList(plants: MutableList<ManorPlant>, landAndCount: Pair<ManorLand, Int>)

    fun showPropsList(type: Int, list: MutableList<ManorProps>)

    fun showPropsListDialogFail(type: String = "")

    fun showPlantError(netError: String)

    fun showLandError(netError: String)

    fun isManorLoading(): Boolean

    fun updateManorLandView(land: ManorLand, updateBean: ManorUpdateBean, msg: String)

}
