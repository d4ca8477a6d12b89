/*
 * Command bean for ChatConstant.CHARGE_REWARD_REMIND carrying no fields; it returns one fixed
 * preview label whatever the save flag says.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class FirstChargeRewardSelectAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHARGE_REWARD_REMIND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[首充奖励]";
    }
}
