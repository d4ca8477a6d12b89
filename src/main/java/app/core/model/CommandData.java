/*
 * Base for command attachments that carry the sender's uid, nickname, avatar and vip flag
 * themselves.
 */
package app.core.model;

import cn.lannenia.im.custom.IAttachmentBean;

/**
 * Command data that names the user who sent the command, for rows that have no profile of the
 * sender.
 */
public abstract class CommandData implements IAttachmentBean {
    public long uid;
    public String nick_name;
    public String avatar;
    public int vip;

    public boolean isVip() {
        // Only a vip of exactly 1 counts; 0 or any other value reads as not VIP.
        return vip == 1;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nick_name;
    }
}
