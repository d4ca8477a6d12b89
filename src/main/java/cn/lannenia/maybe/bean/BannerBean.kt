/*
 * A field-less Parcelable. Nothing is written, and createFromParcel reads nothing and builds a new
 * BannerBean, so a parcel round trip gives an empty instance.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 广告位 / 启动位
 */
class BannerBean : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(parcel: Parcel): BannerBean {
            return BannerBean()
        }

        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
