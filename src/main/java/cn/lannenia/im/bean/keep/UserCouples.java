/*
 * Parcelable pairing two UserInfo objects as left_user and right_user. They are written and read
 * in that order, so the two sides keep their places across a Parcel.
 */
package cn.lannenia.im.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.work.bean.keep.UserInfo;

/**
 * cp 信息
 */
public class UserCouples implements Parcelable {

    public UserInfo left_user;
    public UserInfo right_user;

    public UserCouples() {
    }

    protected UserCouples(Parcel in) {
        // Passing UserInfo's class loader lets the Parcel find that class's CREATOR. A null user,
        // written as null, is read back as null.
        left_user = in.readParcelable(UserInfo.class.getClassLoader());
        right_user = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(left_user, flags);
        dest.writeParcelable(right_user, flags);
    }

    public static final Creator<UserCouples> CREATOR = new Creator<UserCouples>() {
        @Override
        public UserCouples createFromParcel(Parcel in) {
            return new UserCouples(in);
        }

        @Override
        public UserCouples[] newArray(int size) {
            return new UserCouples[size];
        }
    };
}
