/*
 * Writes this bean to an Android Parcel and rebuilds it in the same field order, keeping null for
 * either Int field.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoCallGuide(
    val waiting_time: Int?,
    val during_time: Int?,
    val guide_tip: String?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a flag, then the value: 30 becomes 1, 30, and null
        // becomes a single 0, so the reader must consume the flag before deciding whether to read
        // a value.
        if (waiting_time!=null){
            dest.writeInt(1)
            dest.writeInt(waiting_time)
        }else{
            dest.writeInt(0)
        }
        if (during_time!=null){
            dest.writeInt(1)
            dest.writeInt(during_time)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(guide_tip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoCallGuide> {
        override fun createFromParcel(source: Parcel): VideoCallGuide {
            return VideoCallGuide(
                if (source.readInt()!=0){
                    source.readInt()
                }else null,
                if (source.readInt()!=0){
                    source.readInt()
                }else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoCallGuide?> {
            return arrayOfNulls(size)
        }
    }
}
