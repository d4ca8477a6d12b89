/*
 * A Parcelable relation state made of like_status (0, 1 or 2, as in its field comment) plus a
 * pickup flag, both written and read in that order.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 和目标用户的关系
 */
class RelationBean : Parcelable {
    var like_status: Int = 0    // 0 未喜欢 1 喜欢 2 互相喜欢
    var pick_up: Boolean = false

    /**
     * Returns true only for 0. A value of 1 is neither disliked nor mutual, and values outside 0
     * to 2 pass neither check.
     */
    fun isDisLike() = like_status == 0

    fun isLikeEachOther() = like_status == 2

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(like_status)
        // The flag travels as an int 1 or 0 and reads back true for any non-zero value.
        parcel.writeInt(if (pick_up) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationBean> {
        override fun createFromParcel(parcel: Parcel): RelationBean {
            return RelationBean().apply {
                like_status = parcel.readInt()
                pick_up = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<RelationBean?> {
            return arrayOfNulls(size)
        }
    }
}
