package app.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.EmptyView
import cn.miyu.chat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A bottom dialog with a list: the subclass's layout holds R.id.recycler_view and R.id.empty_layout.
 * Pages are asked for through loadData (page 1 on start, the next one when the list is scrolled to
 * its end while there are more) and handed back through onDataLoaded.
 */
abstract class BaseListFragment<T, VH : BaseViewHolder> : DialogFragment() {
    lateinit var mContext: Context
    lateinit var mAdapter: BaseQuickAdapter<T, VH>
    private var recyclerView: RecyclerView? = null
    private var emptyLayout: FrameLayout? = null
    private var page = 1
    private var hasMore = false
    private var loading = false

    abstract fun onCreateAdapter(): BaseQuickAdapter<T, VH>

    abstract fun onCreateEmptyView(): EmptyView

    abstract fun onCreateItemDecoration(): RecyclerView.ItemDecoration

    abstract fun loadData(refresh: Boolean, page: Int, loadMore: Boolean)

    open fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

    open fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyLayout = view.findViewById(R.id.empty_layout)
        mAdapter = onCreateAdapter()
        mAdapter.setOnItemClickListener { adapter, v, position -> onItemClick(adapter, v, position) }
        mAdapter.setOnItemChildClickListener { adapter, v, position -> onItemChildClick(adapter, v, position) }
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(onCreateItemDecoration())
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                        loading = true
                        loadData(false, page + 1, true)
                    }
                }
            })
        }
    }

    fun startLoadData() {
        loading = true
        loadData(true, 1, false)
    }

    fun onDataLoaded(list: List<T>, refresh: Boolean, hasMore: Boolean) {
        loading = false
        this.hasMore = hasMore
        if (refresh) {
            page = 1
            mAdapter.setNewData(list.toMutableList())
        } else {
            page++
            mAdapter.addData(list)
        }
        emptyLayout?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    fun showEmptyView() {
        loading = false
        emptyLayout?.apply {
            removeAllViews()
            addView(onCreateEmptyView())
            visibility = View.VISIBLE
        }
        recyclerView?.visibility = View.GONE
    }

    fun notifyItemPayload(position: Int, payload: Any) {
        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount, payload)
    }
}
