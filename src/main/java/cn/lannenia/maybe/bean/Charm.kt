/*
 * Carries charm display data and makes it Parcelable: writeToParcel writes the six fields in
 * declaration order, and Creator reads them back in the same order to rebuild a Charm; null
 * strings survive the round trip through writeString and readString.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

data class Charm(
    val name: String?,
    val level: Int,
    val badge_with_bg: String?,//徽章地址
    val title_color: String?,//头衔颜色
    val name_color: String?,//昵称颜色
    val invalid_desc: String?,//失效描述
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly, or every later field
     * is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(level)
        parcel.writeString(badge_with_bg)
        parcel.writeString(title_color)
        parcel.writeString(name_color)
        parcel.writeString(invalid_desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Charm> {
        override fun createFromParcel(parcel: Parcel): Charm {
            return Charm(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Charm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to find when it
         * unparcels a Charm.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Charm> = Creator()
    }
}
