/*
 * Holds a user tag's text, colours, icon and avatar frame, and parcels them as seven strings in a
 * fixed order. CREATOR rebuilds the tag by feeding those strings straight into the full
 * constructor.
 */
package cn.lannenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户标签
 */
public class TagBean implements Parcelable {
    private String desc;
    private String text_color;
    private String start_bg_color;
    private String end_bg_color;
    private String border_color;
    private String icon;
    // 头像框
    private String avatar_frame;

    public TagBean() {
    }

    /**
     * The parameter order must match the write order in writeToParcel, because CREATOR fills these
     * parameters positionally.
     */
    public TagBean(String desc, String text_color, String start_bg_color, String end_bg_color, String border_color, String icon, String avatar_frame) {
        this.desc = desc;
        this.text_color = text_color;
        this.start_bg_color = start_bg_color;
        this.end_bg_color = end_bg_color;
        this.border_color = border_color;
        this.icon = icon;
        this.avatar_frame = avatar_frame;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStart_bg_color() {
        return start_bg_color;
    }

    public String getEnd_bg_color() {
        return end_bg_color;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(text_color);
        dest.writeString(start_bg_color);
        dest.writeString(end_bg_color);
        dest.writeString(border_color);
        dest.writeString(icon);
        dest.writeString(avatar_frame);
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the seven reads land in the order
            // they were written; reordering the writes or the parameters would swap values between
            // fields.
            return new TagBean(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
