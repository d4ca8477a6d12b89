/*
 * Carries a NoDiamondRemindTip for the LESS_DIAMOND_REMIND_TIP command; the description is that
 * tip's remind_tip text, or a fixed bracketed label only when the tip object itself is null.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.bean.keep.NoDiamondRemindTip;
import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class LessDiamondTipAttachment implements IAttachmentBean {

    public NoDiamondRemindTip less_diamond_remind_tip;

    @Override
    public String getMsgType() {
        return ChatConstant.LESS_DIAMOND_REMIND_TIP;
    }

    @Override
    public String getDesc(boolean save) {
        return less_diamond_remind_tip != null ? less_diamond_remind_tip.remind_tip : "[钻石不足]";
    }
}
