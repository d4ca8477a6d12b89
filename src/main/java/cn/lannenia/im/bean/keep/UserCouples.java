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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<UserCouples> CREATOR = new Creator<UserCouples>() {
        @Override
        public UserCouples createFromParcel(Parcel in) {
            return new UserCouples();
        }

        @Override
        public UserCouples[] newArray(int size) {
            return new UserCouples[size];
        }
    };
}
