/*
 * Group welcome message with text and highlighted parts; its preview is text, so a missing text
 * gives a null preview.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

import java.util.List;

public class GroupWelcomeAttach implements IAttachmentBean {

    public String text;
    public List<OpenRedPackageAttachment.HighlightBean> hl_parts;

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_WELCOME_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return text;
    }
}
