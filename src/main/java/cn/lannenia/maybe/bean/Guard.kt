/*
 * A stateless Parcelable: nothing is written, and CREATOR reads nothing and returns a fresh Guard
 * each time.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 守护信息
 */
class Guard : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Guard> {
        override fun createFromParcel(parcel: Parcel): Guard {
            return Guard()
        }

        override fun newArray(size: Int): Array<Guard?> {
            return arrayOfNulls(size)
        }
    }
}
