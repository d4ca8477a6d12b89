package com.example.work.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包信息
 */
public class CommonRedPackageBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CommonRedPackageBean> CREATOR = new Creator<CommonRedPackageBean>() {
        @Override
        public CommonRedPackageBean createFromParcel(Parcel in) {
            return new CommonRedPackageBean();
        }

        @Override
        public CommonRedPackageBean[] newArray(int size) {
            return new CommonRedPackageBean[size];
        }
    };
}
