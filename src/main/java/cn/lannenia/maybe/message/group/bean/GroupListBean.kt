/*
 * A joined group that can be passed through a Parcel; it writes no values and CREATOR reads none,
 * so both sides stay balanced, and describeContents returns 0 as it holds no file descriptors.
 */
package cn.lannenia.maybe.message.group.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 加入的群信息
 */
class GroupListBean : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupListBean> {
        override fun createFromParcel(parcel: Parcel): GroupListBean {
            return GroupListBean()
        }

        override fun newArray(size: Int): Array<GroupListBean?> {
            return arrayOfNulls(size)
        }
    }
}
