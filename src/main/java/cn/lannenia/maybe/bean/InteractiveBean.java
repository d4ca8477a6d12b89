/*
 * Describes one interaction from a user: their profile fields, plus an InteractiveContent holding
 * the related trend, its media, and the fee and paid state.
 */
package cn.lannenia.maybe.bean;

import com.example.work.bean.keep.MediaBean;

public class InteractiveBean {
    public String nick_name = "";
    public String avatar = "";
    public String desc = "";

    public long uid;
    public int sex;
    public long create_time;
    public boolean unlock;
    public InteractiveContent content;

    public static class InteractiveContent {
        public String title = "";
        public long trend_id;
        public long uid;
        public MediaBean media;
        public int fee;
        public boolean paid;
    }
}
