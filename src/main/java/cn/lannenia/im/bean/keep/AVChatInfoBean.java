/*
 * Parcelable holder for a call's single video_flag string, written and read as one string.
 */
package cn.lannenia.im.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音视频通话信息
 */
public class AVChatInfoBean implements Parcelable {

    public String video_flag;

    public AVChatInfoBean() {
    }

    /**
     * Reads back the one string writeToParcel wrote; a null flag comes back as null.
     */
    protected AVChatInfoBean(Parcel in) {
        video_flag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_flag);
    }

    public static final Creator<AVChatInfoBean> CREATOR = new Creator<AVChatInfoBean>() {
        @Override
        public AVChatInfoBean createFromParcel(Parcel in) {
            return new AVChatInfoBean(in);
        }

        @Override
        public AVChatInfoBean[] newArray(int size) {
            return new AVChatInfoBean[size];
        }
    };
}
