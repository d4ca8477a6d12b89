/*
 * A medal label usable through a Parcel. writeToParcel writes nothing, and createFromParcel
 * consumes nothing and returns a fresh instance; CREATOR is the static field Parcelable looks up.
 */
package com.example.work.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 勋章标签
 */
public class MedalLabelBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MedalLabelBean> CREATOR = new Creator<MedalLabelBean>() {
        @Override
        public MedalLabelBean createFromParcel(Parcel in) {
            return new MedalLabelBean();
        }

        @Override
        public MedalLabelBean[] newArray(int size) {
            return new MedalLabelBean[size];
        }
    };
}
