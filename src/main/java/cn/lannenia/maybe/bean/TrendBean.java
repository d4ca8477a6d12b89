/*
 * Holds one trend post with author details, media, counters, gifts and display decoration, and
 * moves it between Android components as a Parcelable. The Parcel constructor is the only
 * constructor. It reads fields in the exact order writeToParcel writes them, which is not the
 * order they are declared in, so any new field needs the same position on both sides. CREATOR
 * builds instances through that constructor.
 */
package cn.lannenia.maybe.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lannenia.common.bean.HighLightTextBean;

import com.example.work.bean.keep.GiftBean;
import com.example.work.bean.keep.MedalLabelBean;
import com.example.work.bean.keep.MediaBean;
import com.example.work.bean.keep.UserInfo;

import java.util.List;

public class TrendBean implements Parcelable {

    /**
     * The Parcel constructor overwrites these empty-string defaults with whatever string was
     * written, null included.
     */
    public String content = "";
    public String verify_status = "";
    public String nick;
    public String avatar;
    public String avatar_dress;
    public String trend_type;
    public RelationBean relation;
    public long id;
    public long uid;
    public long create_time;
    public long update_time;
    public int sex;
    public int fee;
    public boolean paid;
    public List<MediaBean> resource_list;


    public int praise_count;
    public boolean is_praise;

    public int comment_count;
    public String real_auth_pic;
    public String wealth_pic;
    public UserInfo.ImAccountBean im_account;
    public String trend_background;

    public String middle_bg;
    public HighLightTextBean title;
    public HighLightTextBean sub_title;

    public List<GiftBean> gifts;

    public String nick_color;

    public MedalLabelBean medal_label;

    public TrendBean(Parcel in) {
        content = in.readString();
        verify_status = in.readString();
        id = in.readLong();
        uid = in.readLong();
        create_time = in.readLong();
        update_time = in.readLong();
        sex = in.readInt();
        fee = in.readInt();
        // Each boolean takes one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        paid = in.readByte() != 0;

        // A typed list read with its element CREATOR comes back as null when a null list was
        // written, so resource_list and gifts may be null after unparceling.
        resource_list = in.createTypedArrayList(MediaBean.CREATOR);
        praise_count = in.readInt();
        nick = in.readString();
        is_praise = in.readByte() != 0;
        comment_count = in.readInt();
        avatar = in.readString();
        avatar_dress = in.readString();
        // Nested Parcelable fields are read with the class loader of their declared type;
        // readParcelable returns null where null was written.
        relation = in.readParcelable(RelationBean.class.getClassLoader());
        real_auth_pic = in.readString();
        wealth_pic = in.readString();
        im_account = in.readParcelable(UserInfo.ImAccountBean.class.getClassLoader());
        trend_background = in.readString();
        trend_type = in.readString();
        middle_bg = in.readString();
        title = in.readParcelable(HighLightTextBean.class.getClassLoader());
        sub_title = in.readParcelable(HighLightTextBean.class.getClassLoader());
        gifts = in.createTypedArrayList(GiftBean.CREATOR);
        nick_color = in.readString();
        medal_label = in.readParcelable(MedalLabelBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(verify_status);
        dest.writeLong(id);
        dest.writeLong(uid);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        dest.writeInt(sex);
        dest.writeInt(fee);
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeTypedList(resource_list);
        dest.writeInt(praise_count);
        dest.writeString(nick);
        dest.writeByte((byte) (is_praise ? 1 : 0));
        dest.writeInt(comment_count);
        dest.writeString(avatar);
        dest.writeString(avatar_dress);
        dest.writeParcelable(relation, flags);
        dest.writeString(real_auth_pic);
        dest.writeString(wealth_pic);
        dest.writeParcelable(im_account, flags);
        dest.writeString(trend_background);
        dest.writeString(trend_type);
        dest.writeString(middle_bg);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(sub_title, flags);
        dest.writeTypedList(gifts);
        dest.writeString(nick_color);
        // medal_label is the last field written and read, so new fields can be appended after it
        // on both sides without shifting the others.
        dest.writeParcelable(medal_label,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrendBean> CREATOR = new Creator<TrendBean>() {
        @Override
        public TrendBean createFromParcel(Parcel in) {
            return new TrendBean(in);
        }

        @Override
        public TrendBean[] newArray(int size) {
            return new TrendBean[size];
        }
    };
}
