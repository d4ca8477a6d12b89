/*
 * A field-less Parcelable: writeToParcel is empty and CREATOR returns a new UserManor without
 * reading anything.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 自家庄园信息
 */
class UserManor : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserManor> {
        override fun createFromParcel(parcel: Parcel): UserManor {
            return UserManor()
        }

        override fun newArray(size: Int): Array<UserManor?> {
            return arrayOfNulls(size)
        }
    }
}
