/*
 * A Parcelable without fields. writeToParcel writes nothing and createFromParcel builds a new
 * PickupGuideInfoBean without reading, so nothing crosses the parcel.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 搭讪引导信息
 */
class PickupGuideInfoBean : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupGuideInfoBean> {
        override fun createFromParcel(parcel: Parcel): PickupGuideInfoBean {
            return PickupGuideInfoBean()
        }

        override fun newArray(size: Int): Array<PickupGuideInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
