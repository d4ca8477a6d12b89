/*
 * Command bean for ChatConstant.CHARGE_DIALOG carrying no data; sender and receiver both see the
 * same bracketed preview.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChargeDialogAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHARGE_DIALOG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[充值]";
    }
}
