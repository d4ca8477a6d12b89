package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 和目标用户的关系
 */
class RelationBean : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelationBean> {
        override fun createFromParcel(parcel: Parcel): RelationBean {
            return RelationBean()
        }

        override fun newArray(size: Int): Array<RelationBean?> {
            return arrayOfNulls(size)
        }
    }
}
