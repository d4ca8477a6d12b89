/*
 * A Parcelable animation config whose constructor defaults mean an absent value gives an empty
 * URL, null icons and schema, and 0 for the width flag. The write and read sides must keep the
 * same field order: URL, title icon, desc icon, schema, width flag.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 座驾动画
 */
class GarageInfo(
    val svga_anim_url: String = "",
    val title_icon: String? = null,
    val desc_icon: String? = null,
    val schema: String? = null,
    val ani_adjust_width: Int = 0
) : Parcelable {
    /** 1: the animation is fitted whole into the screen instead of filling it. */
    fun isAniAdjustWidth() = ani_adjust_width == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(svga_anim_url)
        parcel.writeString(title_icon)
        parcel.writeString(desc_icon)
        parcel.writeString(schema)
        parcel.writeInt(ani_adjust_width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarageInfo> {
        override fun createFromParcel(parcel: Parcel): GarageInfo {
            // The four reads follow writeToParcel's order, and ?: "" keeps the non-null URL
            // non-null even if the parcel holds a null string.
            return GarageInfo(parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GarageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
