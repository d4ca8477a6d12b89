/*
 * Lets the user switch a group's auto-join on or off and pick one option for each join condition.
 * initViews reads the group id and condition bean from the intent, hands them to the presenter
 * with setData, and fills the list. The switch and the selection dialog both call
 * presenter.postSetAutoJoinGroupConditions, and the presenter answers through refreshConditions or
 * showError. onPause posts the presenter's current condition on EventBus so other screens can
 * react to the change.
 */
package cn.lannenia.maybe.message.group.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.core.main.databinding.ActivityGroupAutoJoinSettingBinding
import app.dialog.ActionData
import app.dialog.ItemActionListener
import app.core.main.dialog.LabelProvider
import app.core.main.event.AutoJoinConditionEvent
import app.core.main.message.group.presenter.GroupAutoJoinPresenter
import app.core.main.message.group.view.GroupAutoJoinView
import app.core.main.util.StringPair
import app.common.DensityUtils
import app.common.toast.ToastUtil.showToast as toast

import cn.miyu.chat.R
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.base.mvp.ui.activity.BaseAppActivity
import cn.lannenia.maybe.dialog.CommonSelectDialog
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinCondition
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinConditionBean
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinConditionItem

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter

import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import org.greenrobot.eventbus.EventBus

/**
 * 群组自动加入
 * */
@Route(path = "/message/group_profileauto_join_condition")
class GroupAutoJoinSettingActivity :
    BaseAppActivity<GroupAutoJoinPresenter, GroupAutoJoinView>(), GroupAutoJoinView {


    /**
     * Inflated on first access, which happens in onCreate when setContentView asks for the root.
     */
    private val binding by lazy {
        ActivityGroupAutoJoinSettingBinding.inflate(layoutInflater)
    }

    override fun getPresenterClass() = GroupAutoJoinPresenter::class.java

    override fun getViewClass() = GroupAutoJoinView::class.java

    /**
     * Starts empty; refreshConditions reads an empty list as meaning the conditions were never
     * shown.
     */
    private val conditionAdapter = ConditionAdapter(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only on exit, and posts nothing while the presenter holds no
        // condition.
        presenter.condition?.let {
            //发送一个是不是打开了自动加入群的通知
            EventBus.getDefault().post(AutoJoinConditionEvent(it))
        }
    }


    override fun refreshConditions(switch: Boolean) {
        // When auto-join was off at launch, initViews never filled the adapter, so it adopts the
        // presenter's conditions now; otherwise it only redraws its existing items, so new values
        // show only where those item objects were changed.
        if (conditionAdapter.data.size <= 0) {
            presenter.conditions?.let {
                conditionAdapter.setNewData(it)
            }
        } else {
            conditionAdapter.notifyDataSetChanged()
        }
        // Title and list are shown only while auto-join is on, and the toast reports whether it
        // was switched on or off.
        binding.conditionsTitle.visibility = if (switch) View.VISIBLE else View.GONE
        binding.conditionsRecycleView.visibility = if (switch) View.VISIBLE else View.GONE
        if (switch) {
            toast(this, "设置成功")
        } else {
            toast(this, "关闭成功")
        }
    }

    override fun showError(error: String?) {
        toast(this, error ?: getString(R.string.net_error))
    }

    private fun initViews() {
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.color_f6f6f6)
            init()
        }

        binding.includeTitleBar.tvTitle.text = getString(R.string.group_auto_join)
        binding.includeTitleBar.backButton.setOnClickListener {
            closeActivity()
        }
        // A missing group_id defaults to 0 and a missing bean to null, and either one closes the
        // screen; the return skips all further setup.
        val groupId = intent.getLongExtra("group_id", 0)
        val condition =
            intent.getParcelableExtra<GroupAutoJoinConditionBean>("GROUP_AUTO_JOIN_CONDITION")
        if (groupId <= 0 || condition == null) {
            closeActivity()
            return
        }
        presenter.setData(groupId, condition)


        // The initial isChecked is set before the change listener is attached below, so opening
        // the screen sends no request.
        if (condition.isOpenAutoJoin) {
            binding.autoJoinSwitch.isChecked = true
            binding.conditionsTitle.visibility = View.VISIBLE
            binding.conditionsRecycleView.visibility = View.VISIBLE
            conditionAdapter.setNewData(condition.condition_list)
        } else {
            binding.autoJoinSwitch.isChecked = false
            binding.conditionsTitle.visibility = View.GONE
            binding.conditionsRecycleView.visibility = View.GONE
        }
        binding.conditionsRecycleView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Puts a 12dp divider after every row, the last one included.
        val decorationBuilder = HorizontalDividerItemDecoration.Builder(this)
        decorationBuilder.showLastDivider()
        decorationBuilder.size(DensityUtils.dpToPx(this, 12f))
        binding.conditionsRecycleView.addItemDecoration(decorationBuilder.build())
        // getItem may return null, which showConditionDialog ignores.
        conditionAdapter.setOnItemClickListener { _, _, position ->
            showConditionDialog(conditionAdapter.getItem(position))
        }
        binding.conditionsRecycleView.adapter = conditionAdapter
        // Passes -1 for both condition arguments together with the new switch state.
        binding.autoJoinSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.postSetAutoJoinGroupConditions(-1, -1, isChecked)
        }
    }

    /**
     * 显示条件选择dialog
     */
    private fun showConditionDialog(condition: GroupAutoJoinCondition?) {
        // A null condition also makes this check true, because the safe call yields null; with no
        // options there is nothing to choose from.
        if (condition?.conditions.isNullOrEmpty()) {
            return
        }
        val dialog = CommonSelectDialog(mActivity)
        dialog.setItems(
            condition?.conditions,
            ConditionTextMapper
        )
        // Preselects the option whose id matches current_condition_id; if none matches, nothing is
        // preselected.
        condition?.conditions?.firstOrNull { it.id == condition.current_condition_id }
            ?.let { dialog.setSelectedItem(it) }
        dialog.setOutsideCancelable(false)
        dialog.setGravity(CommonSelectDialog.BOTTOM)
        dialog.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.setItemActionListener(object : ItemActionListener {
            override fun onItemSelected(item: Any?) {
                // Reads the dialog's own selection rather than the callback argument, and ignores
                // a selection whose first string is blank.
                val selectedPair = dialog.selectedItem as StringPair
                if (selectedPair.first.isNotBlank()) {
                    // The dialog position indexes conditions directly because the same list was
                    // handed to setItems.
                    val conditionItem = condition?.conditions?.get(dialog.selection.position)
                    if (conditionItem != null && condition != null) {
                        // Sends the condition's mark and the chosen option's id; the switch
                        // argument is left out here.
                        presenter.postSetAutoJoinGroupConditions(
                            condition.condition_mark,
                            conditionItem.id
                        )
                    }
                }
            }

            // Actions and toggles from the dialog are not used on this screen.
            override fun onAction(item: ActionData?) {
            }

            override fun onToggle(open: Boolean) {
            }
        })
        dialog.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.show()
    }


    /**
     * 条件
     */
    inner class ConditionAdapter(data: MutableList<GroupAutoJoinCondition>) :
        BaseQuickAdapter<GroupAutoJoinCondition, DefaultViewHolder>(
            R.layout.layout_item_group_auto_join_conditions,
            data
        ) {

        override fun convert(helper: DefaultViewHolder, item: GroupAutoJoinCondition?) {
            // A null item leaves the row's old text; the second line shows the text of
            // getConditionItem(), which may be null.
            item?.let {
                helper.setText(R.id.condition_title_tv, it.condition_title)
                    .setText(R.id.condition_tv, it.getConditionItem()?.condition)
            }


        }
    }

    object ConditionTextMapper : LabelProvider {
        override fun label(item: Any?): String {
            // Every dialog item must be a GroupAutoJoinConditionItem; any other type fails the
            // cast with ClassCastException.
            return (item as GroupAutoJoinConditionItem).condition
        }
    }

}
