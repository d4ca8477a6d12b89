/*
 * Parcelable for a message with highlighted parts, so it can travel in Bundles and intents.
 * writeToParcel and CREATOR must agree on one layout: message, message_color, a part count, then
 * each part's text, color and scheme.
 */
package cn.lannenia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lannenia.im.custom.command.OpenRedPackageAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 带高亮片段的文本
 */
public class HighLightTextBean implements Parcelable {

    public String message;
    public List<OpenRedPackageAttachment.HighlightBean> hl_texts;
    public String message_color;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(message_color);
        // A count of -1 marks a null list, so a null list comes back as null and an empty list
        // comes back as empty.
        dest.writeInt(hl_texts == null ? -1 : hl_texts.size());
        if (hl_texts != null) {
            // Example: two parts are written as 2 followed by six strings.
            for (OpenRedPackageAttachment.HighlightBean part : hl_texts) {
                dest.writeString(part.text);
                dest.writeString(part.color);
                dest.writeString(part.scheme);
            }
        }
    }

    public static final Creator<HighLightTextBean> CREATOR = new Creator<HighLightTextBean>() {
        @Override
        public HighLightTextBean createFromParcel(Parcel in) {
            HighLightTextBean bean = new HighLightTextBean();
            // The reads follow the write order (message_color before the list), not the order in
            // which the fields are declared.
            bean.message = in.readString();
            bean.message_color = in.readString();
            int size = in.readInt();
            // -1 leaves hl_texts null; 0 creates an empty list.
            if (size >= 0) {
                bean.hl_texts = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    OpenRedPackageAttachment.HighlightBean part = new OpenRedPackageAttachment.HighlightBean();
                    part.text = in.readString();
                    part.color = in.readString();
                    part.scheme = in.readString();
                    bean.hl_texts.add(part);
                }
            }
            return bean;
        }

        @Override
        public HighLightTextBean[] newArray(int size) {
            return new HighLightTextBean[size];
        }
    };
}
