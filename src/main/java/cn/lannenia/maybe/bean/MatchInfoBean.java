/*
 * Parcelable record of a matched user, made of a nick, tips, a uid and an IM account.
 */
package cn.lannenia.maybe.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.work.bean.keep.UserInfo;

public class MatchInfoBean implements Parcelable {

    public String nick = "";
    public String tips = "";
    public long uid;
    public UserInfo.ImAccountBean im_account;

    /**
     * This is the only constructor, so every instance comes from a Parcel. It overwrites the
     * empty-string defaults, which become null if null was written, and it reads fields in the
     * order writeToParcel writes them.
     */
    public MatchInfoBean(Parcel in) {
        nick = in.readString();
        tips = in.readString();
        uid = in.readLong();
        im_account = in.readParcelable(UserInfo.ImAccountBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nick);
        dest.writeString(tips);
        dest.writeLong(uid);
        dest.writeParcelable(im_account, flags);
    }

    public static final Creator<MatchInfoBean> CREATOR = new Creator<MatchInfoBean>() {
        @Override
        public MatchInfoBean createFromParcel(Parcel in) {
            return new MatchInfoBean(in);
        }

        @Override
        public MatchInfoBean[] newArray(int size) {
            return new MatchInfoBean[size];
        }
    };
}
