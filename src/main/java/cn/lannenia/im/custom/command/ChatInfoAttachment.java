/*
 * Command bean for ChatConstant.CHAT_REFRESH carrying no data; its preview is a fixed label for
 * sender and receiver alike.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatInfoAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_REFRESH;
    }

    @Override
    public String getDesc(boolean save) {
        return "[资料更新]";
    }
}
