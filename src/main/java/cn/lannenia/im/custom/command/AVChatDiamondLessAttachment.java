/*
 * Command bean for ChatConstant.VIDEO_DIAMOND_LESS with no fields; its preview is one fixed
 * bracketed label whoever sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVChatDiamondLessAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_DIAMOND_LESS;
    }

    @Override
    public String getDesc(boolean save) {
        return "[钻石不足]";
    }
}
