/*
 * Call-guide card with a title, tip, button text, cid and call type; its preview is guide_title.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GuideAVChatAttachment implements IAttachmentBean {

    public String guide_title;
    public String guide_tip;
    public String guide_btn;
    public long cid;
    /**
     * "AUDIO" for a voice-call guide; anything else guides to a video call.
     */
    public String type;

    /**
     * Any type other than "AUDIO", null included, counts as video; for example, type "VIDEO" or
     * null gives true.
     */
    public boolean isVideo() {
        return !"AUDIO".equals(type);
    }

    @Override
    public String getMsgType() {
        return ChatConstant.GUIDE_AV_CHAT;
    }

    @Override
    public String getDesc(boolean save) {
        return guide_title;
    }
}
