/*
 * Carries a wealth level's display data and makes it Parcelable by hand: writeToParcel stores the
 * six fields in declaration order, and the Parcel constructor reads them back in that same order.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

data class Wealth(
    val name: String?,
    val level: Int,
    val badge_with_bg: String,
    val title_color: String?,
    val name_color: String?,
    val invalid_desc: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; badge_with_bg is asserted non-null, so a
     * null read there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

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

    /**
     * The companion is named CREATOR because Android's Parcel unmarshalling looks for that field.
     */
    companion object CREATOR : Parcelable.Creator<Wealth> {
        override fun createFromParcel(parcel: Parcel): Wealth {
            return Wealth(parcel)
        }

        override fun newArray(size: Int): Array<Wealth?> {
            return arrayOfNulls(size)
        }
    }
}
