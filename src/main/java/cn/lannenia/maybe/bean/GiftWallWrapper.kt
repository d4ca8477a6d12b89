/*
 * A Parcelable with no fields. writeToParcel is empty and createFromParcel returns a new
 * GiftWallWrapper, so both sides agree on zero bytes.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 礼物挂墙
 */
class GiftWallWrapper : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftWallWrapper> {
        override fun createFromParcel(parcel: Parcel): GiftWallWrapper {
            return GiftWallWrapper()
        }

        override fun newArray(size: Int): Array<GiftWallWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
