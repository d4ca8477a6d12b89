package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 座驾动画
 */
class GarageInfo : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarageInfo> {
        override fun createFromParcel(parcel: Parcel): GarageInfo {
            return GarageInfo()
        }

        override fun newArray(size: Int): Array<GarageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
