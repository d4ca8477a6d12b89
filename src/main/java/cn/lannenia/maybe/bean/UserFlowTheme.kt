/*
 * A Parcelable with no fields. Neither side touches the parcel, so createFromParcel always returns
 * a new empty UserFlowTheme.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 主题用户流
 */
class UserFlowTheme : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFlowTheme> {
        override fun createFromParcel(parcel: Parcel): UserFlowTheme {
            return UserFlowTheme()
        }

        override fun newArray(size: Int): Array<UserFlowTheme?> {
            return arrayOfNulls(size)
        }
    }
}
