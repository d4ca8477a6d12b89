/*
 * A Parcelable without state: nothing is written, and the read side constructs a new UserTheme, so
 * both directions agree.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 主题装扮
 */
class UserTheme : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTheme> {
        override fun createFromParcel(parcel: Parcel): UserTheme {
            return UserTheme()
        }

        override fun newArray(size: Int): Array<UserTheme?> {
            return arrayOfNulls(size)
        }
    }
}
