/*
 * A bottom-sheet list fragment that shows recommended groups, with a description row first, and
 * lets each row open a group chat, open the group detail or apply to join. onViewCreated sets the
 * title and close button and calls startLoadData, which leads to loadData. loadData fetches from
 * the repository and either passes rows to onDataLoaded or shows the empty view. A row click
 * routes by membership, while a tap on the row's action view sends a join request through the
 * presenter and refreshes that row with a payload. Each onResume resizes the window to full width
 * and 60% of the screen height.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogManorCommonListBinding
import app.ext.showToast
import app.ext.trackClick
import app.model.manor.GroupRepository
import app.module.group.presenter.GroupListPresenter
import app.route.RouteNavigator
import app.util.dpToPx
import app.widget.EmptyErrorView
import base.EmptyView
import common.net.callback.ApiCallback
import common.net.exception.ApiException
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.maybe.MainApplication
import cn.lannenia.maybe.message.group.bean.GroupDealBean
import cn.lannenia.maybe.my.adapter.FundsListAdapter
import cn.lannenia.maybe.my.model.bean.ManorFundsCombineBean
import cn.lannenia.maybe.my.model.bean.ManorFundsRankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import cn.miyu.chat.R

class ManorGroupListDialog : BaseListFragment<ManorFundsCombineBean, DefaultViewHolder>() {
    companion object {

        /**
         * Any instance already registered under the class-name tag is dismissed first. A fresh
         * instance is then shown under the same tag, so a lookup by tag finds only the newest one.
         */
        fun show(fm: FragmentManager) {
            var dialog =
                fm.findFragmentByTag(ManorGroupListDialog::class.java.name) as? ManorGroupListDialog
            dialog?.dismiss()
            dialog = ManorGroupListDialog()
            dialog.show(fm, ManorGroupListDialog::class.java.name)
        }

    }

    /**
     * The binding is nullable because it is created only in onCreateView. Later lifecycle methods
     * dereference it with !!, which relies on that order.
     */
    private var binding: DialogManorCommonListBinding? = null
    /**
     * Both the presenter and the repository are lazy, so mContext is read on first use rather than
     * when the fragment is constructed.
     */
    private val presenter: GroupListPresenter by lazy {
        GroupListPresenter(mContext)
    }

    private val repository by lazy { GroupRepository(mContext) }

    override fun onCreateAdapter(): BaseQuickAdapter<ManorFundsCombineBean, DefaultViewHolder> {
        return FundsListAdapter(arrayListOf(), true)
    }

    override fun onCreateEmptyView(): EmptyView {
        return EmptyErrorView.createEmptyView(
            mContext, getString(R.string.no_recommend_group)
        )
    }

    override fun onCreateItemDecoration(): RecyclerView.ItemDecoration {
        // Draws an 8dp divider between rows and also after the last row.
        return HorizontalDividerItemDecoration.Builder(mContext).showLastDivider().size(dpToPx(8).toInt()).build()
    }

    /**
     * The request carries no page number; each call builds its rows from one response and hands
     * them on with the given refresh flag.
     */
    override fun loadData(refresh: Boolean, page: Int, loadMore: Boolean) {
        repository.getManorRecommendGroups(object : ApiCallback<ManorFundsRankBean>() {
            override fun onNext(data: ManorFundsRankBean) {
                // A null or empty group list shows the empty view, even if no_group_desc is
                // present.
                if (data.recommend_group_list.isNullOrEmpty()) {
                    showEmptyView()
                } else {
                    // For example, a response with three groups yields four rows. Row 0 holds only
                    // no_group_desc and has no groupBean; rows 1 to 3 each wrap one group.
                    val list = arrayListOf<ManorFundsCombineBean>()
                    list.add(
                        ManorFundsCombineBean(
                            null, null, data.no_group_desc
                        )
                    )
                    list.addAll(data.recommend_group_list.map {
                        ManorFundsCombineBean(it.group, null)
                    })
                    onDataLoaded(list, refresh, false)
                }
            }

            // A failed request also ends on the empty view, after the base callback's own error
            // handling.
            override fun onError(e: ApiException?) {
                super.onError(e)
                showEmptyView()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, with the bottom animation theme; the size and gravity are set later, in
        // onResume.
        setStyle(STYLE_NO_FRAME, R.style.trans_dialog_bottom_anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogManorCommonListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.contentLayout.setPadding(0, 0, 0, 0)
        binding!!.titleTxt.text = getString(R.string.manor_group_land)
        binding!!.closeIv.setOnClickListener {
            dismiss()
        }
        // Loading starts once the view exists, so each newly created view fetches again.
        startLoadData()
    }

    override fun onResume() {
        super.onResume()
        val win = dialog?.window

        val attribute = win?.attributes
        // 高度可以自己设置
        attribute?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is measured in pixels: for example, a 2000 px screen gives a 1200 px window.
        attribute?.height = (MainApplication.getAppContext().getScreenHeight() * 0.6).toInt()
        attribute?.gravity = Gravity.BOTTOM// 显示的位置
        win?.attributes = attribute
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemClick(adapter, view, position)
        // The description row, or a null item, has no groupBean, so the click does nothing.
        val item = mAdapter.getItem(position)
        item?.let {
            it.groupBean?.let { group ->
                if (group.isInGroup()) {
                    RouteNavigator.startGroupChat(group.group_id, group.group_name, group.group_im_id)
                } else {
                    RouteNavigator.startGroupDetail(group.group_id)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = mAdapter.getItem(position)
        // This guard stops the description row and any null item before the action-view check.
        if (item?.groupBean == null) return
        if (view?.id == R.id.action_tv) {
            // If the group was already applied to, the tap is ignored.
            if (item.groupBean.hasApply()) {
                return
            }
            if (item.groupBean.isInGroup()) {
                RouteNavigator.startGroupChat(
                    item.groupBean.group_id, item.groupBean.group_name, item.groupBean.group_im_id
                )
                return
            }
            // 申请加入群聊
            trackClick(-2995, 16)
            // The position is captured at tap time. On success, in_group is set to 1 if hasJoin()
            // is true and to 2 otherwise, and only that row is rebound through the "NOTIFY_ACTION"
            // payload.
            presenter.joinGroup(item.groupBean.group_id, object : ApiCallback<GroupDealBean>() {
                override fun onNext(data: GroupDealBean) {
                    if (data.hasJoin()) item.groupBean.setIn_group(1) else item.groupBean.setIn_group(2)
                    this@ManorGroupListDialog.notifyItemPayload(position, "NOTIFY_ACTION")
                }

                override fun onError(e: ApiException?) {
                    // The toast shows the error message, or the net_error string when there is
                    // none.
                    this@ManorGroupListDialog.showToast(
                        e?.message ?: getString(R.string.net_error)
                    )
                }
            })
        }
    }
}
