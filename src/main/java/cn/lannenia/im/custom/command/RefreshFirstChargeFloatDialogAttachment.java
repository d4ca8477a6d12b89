/*
 * Tags a command with the REFRESH_COMMON_DIALOG type; it carries no data and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class RefreshFirstChargeFloatDialogAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.REFRESH_COMMON_DIALOG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[首充]";
    }
}
