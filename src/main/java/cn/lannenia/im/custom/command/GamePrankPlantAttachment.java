/*
 * Prank command whose preview depends on direction: a message this user sent shows sender_text,
 * and a received one shows receiver_text. For example, save=false returns receiver_text, which is
 * null if only sender_text was filled.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.bean.keep.UserInfoBean;
import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GamePrankPlantAttachment implements IAttachmentBean {

    public String sender_text;
    public String receiver_text;
    public String btn_text;
    public UserInfoBean user_info;
    public String prop_name;
    public String expire_tip;

    @Override
    public String getMsgType() {
        return ChatConstant.QY_GAME_PRANK_PLANT;
    }

    @Override
    public String getDesc(boolean save) {
        return save ? sender_text : receiver_text;
    }
}
