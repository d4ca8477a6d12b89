/*
 * Builds its rows in code inside one white vertical LinearLayout. setItems stores the list and the
 * label source, then redraws. setSelectedItem finds the item and redraws so its row takes the
 * highlight colour. A row tap records the choice in selection and selectedItem, calls the
 * listener, then dismisses. Rows are drawn only by these two setters, so setItems must come before
 * setSelectedItem for the lookup to find anything.
 */
package cn.lannenia.maybe.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.common.DensityUtils
import app.core.main.dialog.LabelProvider
import app.core.main.util.StringPair
import app.dialog.ItemActionListener

import cn.miyu.chat.R

/**
 * A list dialog: one row per item, labelled by its LabelProvider, the selected one marked.
 * Tapping a row selects it, tells the ItemActionListener and closes the dialog.
 */
class CommonSelectDialog(activity: Activity) : Dialog(activity) {

    /** The selected row, -1 for none. */
    class Selection(var position: Int = -1)

    /**
     * A val holder, so callers can keep one reference and still see position updates.
     */
    val selection = Selection()
    /**
     * The label and item of the last selection, null while nothing is selected; only select writes
     * it.
     */
    var selectedItem: StringPair? = null
        private set
    private var items: List<Any?> = emptyList()
    private var labelProvider: LabelProvider? = null
    private var itemActionListener: ItemActionListener? = null
    private val rows = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    init {
        setContentView(rows)
    }

    fun setItems(items: List<Any?>?, labelProvider: LabelProvider) {
        // A null list becomes empty and draws no rows. selection.position is left as it was even
        // though the list changed.
        this.items = items.orEmpty()
        this.labelProvider = labelProvider
        drawRows()
    }

    fun setSelectedItem(item: Any?) {
        // indexOf compares with equals and takes the first match; an absent item gives -1, which
        // clears the selection.
        select(items.indexOf(item))
        drawRows()
    }

    fun setOutsideCancelable(cancelable: Boolean) = setCanceledOnTouchOutside(cancelable)

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setLayout(width: Int, height: Int) {
        window?.setLayout(width, height)
    }

    fun setItemActionListener(listener: ItemActionListener) {
        itemActionListener = listener
    }

    private fun select(position: Int) {
        selection.position = position
        // The label comes from the current provider and is empty if none is set: for example
        // position 2 of [a, b, c] gives StringPair(label(c), c).
        selectedItem = if (position < 0) null else StringPair(labelProvider?.label(items[position]).orEmpty(), items[position])
    }

    private fun drawRows() {
        // Every row is rebuilt from scratch, so the highlight always follows selection.position.
        rows.removeAllViews()
        val padding = DensityUtils.dpToPx(context, 14f)
        items.forEachIndexed { position, item ->
            rows.addView(TextView(context).apply {
                text = labelProvider?.label(item)
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                // Only the row at selection.position gets the highlight colour; -1 matches no row.
                setTextColor(ContextCompat.getColor(context,
                    if (position == selection.position) R.color.color_feb800 else R.color.color_333333))
                setOnClickListener {
                    // select runs before the listener, so the listener already sees the updated
                    // selectedItem.
                    select(position)
                    itemActionListener?.onItemSelected(item)
                    dismiss()
                }
            })
        }
    }

    companion object {
        /**
         * Alias of Gravity.BOTTOM for callers of setGravity.
         */
        const val BOTTOM = Gravity.BOTTOM
    }
}
