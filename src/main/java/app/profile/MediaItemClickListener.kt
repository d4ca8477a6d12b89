/*
 * Opens the media viewer route when an item in the profile's media grid is tapped. It passes the
 * whole media list, the owner's uid, false and the tapped position. The list is the one given at
 * construction, not the adapter's data, so positions must line up with it.
 */
package app.profile

import android.view.View
import app.route.RouteNavigator
import app.view.load.route.RouteParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.work.bean.keep.MediaBean
import com.example.work.bean.keep.UserInfo

class MediaItemClickListener(
    private val list: ArrayList<MediaBean>,
    activity: ProfileActivity,
    private val info: UserInfo
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        RouteNavigator.navigate("/setting/media_viewer", RouteParams.create(list, info.uid, false, position))
    }

}
