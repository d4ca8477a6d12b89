/*
 * A selectable condition, an id and its text, that travels through a Parcel. writeToParcel writes
 * the id, then the text. The companion is named CREATOR, the static field Parcelable looks up, and
 * it reads both back in that same order.
 */
package cn.lannenia.maybe.message.group.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description :  条件的一个可选项
 */
data class GroupAutoJoinConditionItem(
        val id: Int,
        val condition: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(condition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupAutoJoinConditionItem> {
        override fun createFromParcel(parcel: Parcel): GroupAutoJoinConditionItem {
            return GroupAutoJoinConditionItem(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupAutoJoinConditionItem?> {
            return arrayOfNulls(size)
        }
    }
}
