/*
 * Carries the icon, button text and scheme URL for a manor guide, plus cid and mid, and can be
 * passed between Android components as a Parcelable.
 */
package cn.lannenia.maybe.message.group.bean

import android.os.Parcel
import android.os.Parcelable

import cn.lannenia.maybe.bean.BaseResultBean

/**
 * Description :  庄园进图引导
 */
data class ManorGuide(
        val icon: String?,
        val button_text: String?,
        val scheme_url: String?,
        var cid: Long = 0L,
        var mid: Int = 0
) : BaseResultBean(), Parcelable {

    /**
     * Writes three strings, then the long and the int, in the same order createFromParcel reads
     * them; the three strings cannot be told apart, so swapping any two here silently swaps those
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(icon)
            writeString(button_text)
            writeString(scheme_url)
            writeLong(cid)
            writeInt(mid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManorGuide> = object : Parcelable.Creator<ManorGuide> {
            override fun createFromParcel(parcel: Parcel): ManorGuide {
                // Reads the values positionally, so the constructor argument order must match the
                // write order above.
                return ManorGuide(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<ManorGuide?> {
                return arrayOfNulls(size)
            }
        }
    }
}
