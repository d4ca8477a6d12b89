/*
 * Field-less bean for ChatConstant.STOP_WAIT_MATCH_CALL; the save flag is unused and the preview
 * is always the same bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVStopWaitMatchCallAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.STOP_WAIT_MATCH_CALL;
    }

    @Override
    public String getDesc(boolean save) {
        return "[停止匹配]";
    }
}
