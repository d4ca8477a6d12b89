/*
 * Field-less bean keyed by ChatConstant.TOP_TIPS_MSG; its preview is one constant label for both
 * directions.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameHintInfoAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.TOP_TIPS_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[提示]";
    }
}
