/*
 * Red package data carried across a Parcel as eight strings. writeToParcel writes the fields in
 * declaration order. CREATOR reads them straight into the constructor, whose parameters follow
 * that same order, so any added field must go into both places at the same position.
 */
package com.example.work.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包信息
 */
public class CommonRedPackageBean implements Parcelable {

    public String icon;
    public String title;
    public String sub_title;
    public String tip;
    public String red_packet_id;
    public String event_id;
    public String group_id;
    public String schema;

    public CommonRedPackageBean(String icon, String title, String sub_title, String tip, String red_packet_id, String event_id, String group_id, String schema) {
        this.icon = icon;
        this.title = title;
        this.sub_title = sub_title;
        this.tip = tip;
        this.red_packet_id = red_packet_id;
        this.event_id = event_id;
        this.group_id = group_id;
        this.schema = schema;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(tip);
        dest.writeString(red_packet_id);
        dest.writeString(event_id);
        dest.writeString(group_id);
        dest.writeString(schema);
    }

    public static final Creator<CommonRedPackageBean> CREATOR = new Creator<CommonRedPackageBean>() {
        @Override
        public CommonRedPackageBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these eight readString calls consume the
            // parcel in the order writeToParcel filled it; null strings come back as null.
            return new CommonRedPackageBean(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public CommonRedPackageBean[] newArray(int size) {
            return new CommonRedPackageBean[size];
        }
    };
}
