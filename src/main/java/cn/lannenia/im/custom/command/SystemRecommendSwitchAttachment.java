/*
 * Tags a command with the SYSTEM_RECOMMEND_SWITCH type; no data is held and the description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class SystemRecommendSwitchAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.SYSTEM_RECOMMEND_SWITCH;
    }

    @Override
    public String getDesc(boolean save) {
        return "[推荐设置]";
    }
}
