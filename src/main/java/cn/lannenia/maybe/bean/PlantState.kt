/*
 * A stateless Parcelable: an empty write, and a read that just constructs PlantState, so a round
 * trip yields a fresh instance.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 树形状
 */
class PlantState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlantState> {
        override fun createFromParcel(parcel: Parcel): PlantState {
            return PlantState()
        }

        override fun newArray(size: Int): Array<PlantState?> {
            return arrayOfNulls(size)
        }
    }
}
