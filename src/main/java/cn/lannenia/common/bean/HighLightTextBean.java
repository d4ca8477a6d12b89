package cn.lannenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带高亮片段的文本
 */
public class HighLightTextBean implements Parcelable {

    public String message_color;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message_color);
    }

    public static final Creator<HighLightTextBean> CREATOR = new Creator<HighLightTextBean>() {
        @Override
        public HighLightTextBean createFromParcel(Parcel in) {
            HighLightTextBean bean = new HighLightTextBean();
            bean.message_color = in.readString();
            return bean;
        }

        @Override
        public HighLightTextBean[] newArray(int size) {
            return new HighLightTextBean[size];
        }
    };
}
