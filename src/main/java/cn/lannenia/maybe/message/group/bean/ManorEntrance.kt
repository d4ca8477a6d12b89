/*
 * Carries the icon and scheme URL for a manor entrance, plus cid and mid, and can be passed
 * between Android components as a Parcelable.
 */
package cn.lannenia.maybe.message.group.bean

import android.os.Parcel
import android.os.Parcelable

import cn.lannenia.maybe.bean.BaseResultBean

/**
 * Description :  庄园入口bean
 */
data class ManorEntrance(
        val icon: String?,
        val scheme_url: String?,
        var cid: Long = 0,
        var mid: Int = 0
) : BaseResultBean(), Parcelable {

    /**
     * Writes two strings, a long and an int in the same order createFromParcel reads them back;
     * changing the order on one side only would misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(scheme_url)
        parcel.writeLong(cid)
        parcel.writeInt(mid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManorEntrance> = object : Parcelable.Creator<ManorEntrance> {
            override fun createFromParcel(parcel: Parcel): ManorEntrance {
                // A null icon or scheme_url written by writeString comes back as null from
                // readString, so both can round-trip as null.
                return ManorEntrance(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ManorEntrance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
