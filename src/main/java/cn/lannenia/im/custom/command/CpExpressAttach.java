/*
 * CP confession command that exposes cp_record_id through a getter and accepts a local status
 * string through a setter. The preview label is fixed and ignores both values, so changing the
 * local status never changes the preview.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class CpExpressAttach implements IAttachmentBean {

    private long cp_record_id;
    private String cp_express_local_status;

    public long getCp_record_id() {
        return cp_record_id;
    }

    public void setCp_express_local_status(String cp_express_local_status) {
        this.cp_express_local_status = cp_express_local_status;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.CP_EXPRESS;
    }

    @Override
    public String getDesc(boolean save) {
        return "[CP表白]";
    }
}
