/*
 * Carries a revenge notice: the acting user's avatars, sex and operate type, a message and a list
 * of buttons each limited to one sex. The message is the description itself, so a missing message
 * gives null; CommonMessageListAdapter shows it with RevengeMessageItem.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

import java.util.List;

public class RevengeAttachment implements IAttachmentBean {

    public String operate_user_avatar;
    public String operate_plant_avatar;
    public String operate_avatar;
    public String message;
    public String operate_type;
    public Integer operate_uid_sex;
    public List<ButtonBean> button_list;

    public static class ButtonBean {
        public String title;
        /**
         * The sex the button is meant for; 0 means anyone.
         */
        public int sex;

        /**
         * True when the button is for anyone or for exactly the given sex; e.g. a button with sex
         * 2 allows only 2, one with sex 0 allows 1 and 2.
         */
        public boolean canClick(int sex) {
            return this.sex == 0 || this.sex == sex;
        }
    }

    @Override
    public String getMsgType() {
        return ChatConstant.REVENGE;
    }

    @Override
    public String getDesc(boolean save) {
        return message;
    }
}
