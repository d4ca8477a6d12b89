/*
 * A Parcelable with no fields. writeToParcel writes nothing and CREATOR returns a fresh instance
 * without reading, so the two sides stay in step; any field given to it must be written and read
 * in the same order.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 勋章墙
 */
class AchievementWrapper : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AchievementWrapper> {
        override fun createFromParcel(parcel: Parcel): AchievementWrapper {
            return AchievementWrapper()
        }

        override fun newArray(size: Int): Array<AchievementWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
