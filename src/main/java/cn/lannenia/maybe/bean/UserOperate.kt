/*
 * A Parcelable wrapper around one nullable operate_type string. writeString and readString carry
 * null through, so an unset type comes back as null, not as an empty string.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 运营场景对象：operate_type 为 CHAT、GARDEN_STEAL 或 PICK_UP
 */
class UserOperate(
    var operate_type: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operate_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOperate> {
        override fun createFromParcel(parcel: Parcel): UserOperate {
            return UserOperate(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserOperate?> {
            return arrayOfNulls(size)
        }
    }
}
