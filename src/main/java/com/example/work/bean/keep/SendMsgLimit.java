/*
 * A send-limit reminder that can pass through a Parcel; it writes no values, and CREATOR reads
 * none back and returns a new SendMsgLimit, so both sides stay balanced.
 */
package com.example.work.bean.keep;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发消息限制提醒
 */
public class SendMsgLimit implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SendMsgLimit> CREATOR = new Creator<SendMsgLimit>() {
        @Override
        public SendMsgLimit createFromParcel(Parcel in) {
            return new SendMsgLimit();
        }

        @Override
        public SendMsgLimit[] newArray(int size) {
            return new SendMsgLimit[size];
        }
    };
}
