/*
 * Flattens this bean into an Android Parcel and rebuilds it: writeToParcel writes each field in
 * constructor order, and CREATOR.createFromParcel reads them back in exactly that order, so both
 * must change together. Nullable nested beans either get a 1/0 presence flag or go through
 * writeParcelable, which records null itself.
 */
package cn.lannenia.maybe.bean

import android.os.Parcel
import android.os.Parcelable
import com.example.work.bean.keep.CommonRedPackageBean
import com.example.work.bean.keep.SendMsgLimit

data class UnlockDataBean(
    val diamond: Int,
    val money_total_show: String,
    val money_show: String,
    val free_unlock_pic: Int,
    val reward_info: CommonRedPackageBean,
    val pickup_gift_image: String?,
    val has_pick_up_task: Boolean,
    val pickup_guide_info: PickupGuideInfoBean?,
    val interactive_remind: SendMsgLimit?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(diamond)
        parcel.writeString(money_total_show)
        parcel.writeString(money_show)
        parcel.writeInt(free_unlock_pic)
        parcel.writeParcelable(reward_info, flags)
        parcel.writeString(pickup_gift_image)
        // The Boolean is stored as an Int (1 for true, 0 for false) and read back as nonzero.
        parcel.writeInt(if (has_pick_up_task) 1 else 0)
        // A 1 flag precedes the nested bean's own fields and a lone 0 marks null; the reader
        // checks this flag before calling PickupGuideInfoBean.CREATOR.
        if (pickup_guide_info != null) {
            parcel.writeInt(1)
            pickup_guide_info.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(interactive_remind, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnlockDataBean> {
        override fun createFromParcel(parcel: Parcel): UnlockDataBean {
            // The !! calls throw if a null was written, so both money strings and reward_info must
            // be non-null when parceled.
            return UnlockDataBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<CommonRedPackageBean>(UnlockDataBean::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    PickupGuideInfoBean.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readParcelable(UnlockDataBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<UnlockDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
