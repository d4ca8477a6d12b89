/*
 * A Parcelable with no fields. Both parcel directions handle zero values, so any HeadDressPop
 * comes back from a parcel as a new empty instance.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 头饰下拉提示
 */
class HeadDressPop : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeadDressPop> {
        override fun createFromParcel(parcel: Parcel): HeadDressPop {
            return HeadDressPop()
        }

        override fun newArray(size: Int): Array<HeadDressPop?> {
            return arrayOfNulls(size)
        }
    }
}
