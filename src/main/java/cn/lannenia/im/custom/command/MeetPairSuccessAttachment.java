/*
 * Holds the data of a meet-room pair-success command: the two paired users with their IM accounts,
 * a highlighted reward tip and the uid it is for. CommonMessageListAdapter shows it with
 * MeetPairSuccessItem; the description is always a fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class MeetPairSuccessAttachment implements IAttachmentBean {

    public User user_one;
    public User user_two;
    public HighLightTextBean reward_tip;
    /**
     * Boxed, so it can stay null when no uid comes, unlike the primitive uid in User.
     */
    public Long reward_uid;
    public String pair_uid;

    public static class User {
        public long uid;
        public String avatar;
        public String nick_name;
        public ImAccount im_account;
    }

    public static class ImAccount {
        public String accid;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.MEET_ROOM_PAIR_SUCCESS;
    }

    @Override
    public String getDesc(boolean save) {
        return "[配对成功]";
    }
}
