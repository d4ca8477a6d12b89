/*
 * A Parcelable with no state: the write side is empty and the read side just constructs FishPool,
 * so the parcel carries no bytes for it.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 钓鱼统计数据
 */
class FishPool : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FishPool> {
        override fun createFromParcel(parcel: Parcel): FishPool {
            return FishPool()
        }

        override fun newArray(size: Int): Array<FishPool?> {
            return arrayOfNulls(size)
        }
    }
}
