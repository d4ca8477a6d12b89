/*
 * Field-less command bean keyed by ChatConstant.FEMALE_VOICE_SEND; its preview is one constant
 * label for both directions.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class FemaleVoiceAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.FEMALE_VOICE_SEND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[语音]";
    }
}
