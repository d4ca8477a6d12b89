/*
 * Plain bean whose unread_num field mirrors the JSON key; getUnreadNum reads it.
 */
package lib.core.app.message.notice;

/**
 * The interactive notices (likes, comments, visits) not read yet.
 */
public class InteractiveNoticeBean {

    public int unread_num;

    public int getUnreadNum() {
        return unread_num;
    }
}
