/*
 * Holds the settings of one video match and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same fifteen fields in the same
 * order. A field added to one side must go in at the same position on the other, or every later
 * read takes the wrong bytes. CREATOR rebuilds instances through the Parcel constructor.
 */
package cn.lannenia.maybe.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.bean.keep.AVChatInfoBean;

import com.example.work.bean.keep.UserInfo;

import java.util.List;

/**
 * Video matching information
 */

public class AVMatchBean implements Parcelable {
    public String matchType;
    public String charge_tip;
    public HighLightTextBean reward_tip;
    /**
     * The defaults of 30 and 60 seconds hold only for the no-argument constructor; the Parcel
     * constructor replaces them with the values that were written.
     */
    public int connect_expire_seconds = 30;
    public int expire_seconds = 60;
    public int heart_beat_interval;//Heartbeat interval

    public int support_close_camera;// Whether closing the camera is supported
    public boolean enableLocalVideo = true; // Whether local video is enabled

    public String match_video_flag;// Flag of matching original flow
    public List<UserInfo> recommend_match_users;// Highly matched with you
    public AVChatInfoBean video_info;// Original process return structure

    public String matchFrom;//Where did the video come from

    public int auto_continue_match;//Whether auto continue to match
    public HighLightTextBean match_title;//Match page title
    public HighLightTextBean sub_title;//Match page subtitle
    
    /**
     * Only the value 1 counts as supported; 0 and any other number mean not supported.
     */
    public boolean isSupportCloseCamera() {
        return support_close_camera == 1;
    }

    public AVMatchBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.connect_expire_seconds);
        dest.writeInt(this.expire_seconds);
        dest.writeString(this.charge_tip);
        dest.writeParcelable(this.reward_tip, flags);
        dest.writeString(this.match_video_flag);
        dest.writeTypedList(this.recommend_match_users);
        dest.writeParcelable(this.video_info, flags);
        dest.writeInt(this.support_close_camera);
        dest.writeString(this.matchType);
        // The flag is stored inverted: true is written as 0 and false as 1, and the Parcel
        // constructor reads 0 back as true, so both sides must change together.
        dest.writeByte((byte) (enableLocalVideo ? 0 : 1));
        dest.writeInt(this.heart_beat_interval);
        dest.writeParcelable(this.match_title, flags);
        dest.writeParcelable(this.sub_title, flags);
        dest.writeInt(this.auto_continue_match);
        dest.writeString(this.matchFrom);
    }

    public AVMatchBean(Parcel in) {
        this.connect_expire_seconds = in.readInt();
        this.expire_seconds = in.readInt();
        this.charge_tip = in.readString();
        this.reward_tip = in.readParcelable(HighLightTextBean.class.getClassLoader());
        this.match_video_flag = in.readString();
        // Reads the list that writeTypedList wrote, using UserInfo's CREATOR; a null list written
        // there comes back as null.
        this.recommend_match_users = in.createTypedArrayList(UserInfo.CREATOR);
        this.video_info = in.readParcelable(AVChatInfoBean.class.getClassLoader());
        this.support_close_camera = in.readInt();
        this.matchType = in.readString();
        this.enableLocalVideo = in.readByte() == 0;
        this.heart_beat_interval = in.readInt();
        this.match_title = in.readParcelable(HighLightTextBean.class.getClassLoader());
        this.sub_title = in.readParcelable(HighLightTextBean.class.getClassLoader());
        this.auto_continue_match = in.readInt();
        this.matchFrom = in.readString();
    }

    public static final Creator<AVMatchBean> CREATOR = new Creator<AVMatchBean>() {
        @Override
        public AVMatchBean createFromParcel(Parcel source) {
            return new AVMatchBean(source);
        }

        @Override
        public AVMatchBean[] newArray(int size) {
            return new AVMatchBean[size];
        }
    };
}
