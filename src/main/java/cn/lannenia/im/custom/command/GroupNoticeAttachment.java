/*
 * Group notice command holding the notice text and group_id; the preview is the notice itself, so
 * a missing notice gives a null preview.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupNoticeAttachment implements IAttachmentBean {

    public String notice;
    public long group_id;

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_NOTICE_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return notice;
    }
}
