/*
 * A key-value option that can hold child options of its own type. This lets a tree of choices pass
 * through a Parcel and be walked through SubListProvider.
 */
package cn.lannenia.maybe.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.main.dialog.SubListProvider;

import java.util.List;

public class SelectBean implements Parcelable, SubListProvider {

    public String key;
    public String value;
    public List<SelectBean> sub;


    public SelectBean(Parcel in) {
        key = in.readString();
        value = in.readString();
        // Reads the children recursively with this class's own CREATOR. A leaf written with a null
        // sub list reads back as null, not as an empty list.
        sub = in.createTypedArrayList(CREATOR);
    }

    @Override
    public List<SelectBean> getSubList() {
        return sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeTypedList(sub);
    }

    public static final Creator<SelectBean> CREATOR = new Creator<SelectBean>() {
        @Override
        public SelectBean createFromParcel(Parcel in) {
            return new SelectBean(in);
        }

        @Override
        public SelectBean[] newArray(int size) {
            return new SelectBean[size];
        }
    };
}
