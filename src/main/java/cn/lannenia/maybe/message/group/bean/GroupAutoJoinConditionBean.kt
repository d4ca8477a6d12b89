/*
 * A Parcelable for the auto-join switch and its list of GroupAutoJoinCondition, where each entry
 * is parcelled through that class's CREATOR in list order.
 */
package cn.lannenia.maybe.message.group.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description :  群自动加入设置：开关与条件列表
 */
data class GroupAutoJoinConditionBean(
        val isOpenAutoJoin: Boolean,
        val condition_list: MutableList<GroupAutoJoinCondition>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes as 1 or 0, and any non-zero value reads back true.
        parcel.writeInt(if (isOpenAutoJoin) 1 else 0)
        parcel.writeTypedList(condition_list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupAutoJoinConditionBean> {
        override fun createFromParcel(parcel: Parcel): GroupAutoJoinConditionBean {
            // Reads in write order. The list comes back as a new ArrayList rather than the
            // original MutableList, and a null list stays null.
            return GroupAutoJoinConditionBean(parcel.readInt() != 0, parcel.createTypedArrayList(GroupAutoJoinCondition.CREATOR))
        }

        override fun newArray(size: Int): Array<GroupAutoJoinConditionBean?> {
            return arrayOfNulls(size)
        }
    }
}
