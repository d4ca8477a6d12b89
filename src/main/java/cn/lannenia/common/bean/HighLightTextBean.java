package cn.lannenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带高亮片段的文本
 */
public class HighLightTextBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<HighLightTextBean> CREATOR = new Creator<HighLightTextBean>() {
        @Override
        public HighLightTextBean createFromParcel(Parcel in) {
            return new HighLightTextBean();
        }

        @Override
        public HighLightTextBean[] newArray(int size) {
            return new HighLightTextBean[size];
        }
    };
}
