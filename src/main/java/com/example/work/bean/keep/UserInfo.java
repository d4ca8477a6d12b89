/*
 * A user's public profile that travels through a Parcel. Scalar fields go in declaration order.
 * The verify list is flattened to a list of url strings, so only each UserVerify's url survives
 * the trip. ImAccountBean is a separate Parcelable holding just an accid, and UserVerify and
 * UserLabel are plain holders.
 */
package com.example.work.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfo implements Parcelable {

    public long uid;
    public String maybe_id;                 // 展示的 ID
    public String nick_name;
    public String avatar;
    public List<UserVerify> verify_list;    // 认证图标
    public int prank_expire_seconds;        // 恶作剧剩余秒数，0 没有

    public UserInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a verify icon travels as its url.
     */
    protected UserInfo(Parcel in) {
        uid = in.readLong();
        maybe_id = in.readString();
        nick_name = in.readString();
        avatar = in.readString();
        List<String> urls = in.createStringArrayList();
        // createStringArrayList returns null for a list written as null, so a null verify_list
        // stays null while an empty one comes back empty.
        if (urls != null) {
            verify_list = new ArrayList<>();
            for (String url : urls) {
                UserVerify verify = new UserVerify();
                verify.url = url;
                verify_list.add(verify);
            }
        }
        prank_expire_seconds = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(maybe_id);
        dest.writeString(nick_name);
        dest.writeString(avatar);
        // urls stays null when verify_list is null so the reader can tell a missing list from an
        // empty one; a list of two icons is written as their two urls.
        List<String> urls = null;
        if (verify_list != null) {
            urls = new ArrayList<>();
            for (UserVerify verify : verify_list) {
                urls.add(verify.url);
            }
        }
        dest.writeStringList(urls);
        // This is last in both writer and reader; any new field must be added at the same position
        // on both sides.
        dest.writeInt(prank_expire_seconds);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * 聊天账户
     */
    public static class ImAccountBean implements Parcelable {
        public String accid;

        public ImAccountBean() {
        }

        /**
         * Reads the single accid that writeToParcel writes.
         */
        protected ImAccountBean(Parcel in) {
            accid = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accid);
        }

        public static final Creator<ImAccountBean> CREATOR = new Creator<ImAccountBean>() {
            @Override
            public ImAccountBean createFromParcel(Parcel in) {
                return new ImAccountBean(in);
            }

            @Override
            public ImAccountBean[] newArray(int size) {
                return new ImAccountBean[size];
            }
        };
    }

    /**
     * 认证
     */
    public static class UserVerify {
        public String url;
    }

    /**
     * 用户标签
     */
    public static class UserLabel {
    }
}
