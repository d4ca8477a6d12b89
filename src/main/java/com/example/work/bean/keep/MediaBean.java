/*
 * A picture or video entry that travels through a Parcel as its url and then its type, read back
 * in that order. isVideo holds only for type 2, RESOURCE_TYPE_PICTURE names the value 1, and the
 * default 0 is neither.
 */
package com.example.work.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体（图片或视频）
 */
public class MediaBean implements Parcelable {

    public static final int RESOURCE_TYPE_PICTURE = 1;

    public String photoUrl;
    public int type;    // 1 图片 2 视频

    public boolean isVideo() {
        return type == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoUrl);
        dest.writeInt(type);
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            MediaBean bean = new MediaBean();
            bean.photoUrl = in.readString();
            bean.type = in.readInt();
            return bean;
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
