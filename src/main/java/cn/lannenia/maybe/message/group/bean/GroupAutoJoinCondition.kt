/*
 * A Parcelable condition entry: a mark, a title, the chosen id and the list of choices, each a
 * GroupAutoJoinConditionItem. getConditionItem looks the chosen id up in that list, so an id
 * missing from it, or a null list, gives no item.
 */
package cn.lannenia.maybe.message.group.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description :  一项自动加入条件：可选项与当前选中项
 */
data class GroupAutoJoinCondition(
        val condition_mark: Int,
        val condition_title: String?,
        val current_condition_id: Int,
        val conditions: List<GroupAutoJoinConditionItem>?
) : Parcelable {

    /**
     * 当前选中的条件；current_condition_id 不在 conditions 中时为 null
     */
    fun getConditionItem(): GroupAutoJoinConditionItem? =
            conditions?.firstOrNull { it.id == current_condition_id }

    /**
     * The order must match createFromParcel: mark, title, chosen id, typed list. writeTypedList
     * writes a null list as a marker that createTypedArrayList reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(condition_mark)
        parcel.writeString(condition_title)
        parcel.writeInt(current_condition_id)
        parcel.writeTypedList(conditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupAutoJoinCondition> {
        override fun createFromParcel(parcel: Parcel): GroupAutoJoinCondition {
            // createTypedArrayList builds a new ArrayList, so the parcelled list is a copy;
            // equality still holds because a data class compares by content.
            return GroupAutoJoinCondition(parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.createTypedArrayList(GroupAutoJoinConditionItem.CREATOR))
        }

        override fun newArray(size: Int): Array<GroupAutoJoinCondition?> {
            return arrayOfNulls(size)
        }
    }
}
