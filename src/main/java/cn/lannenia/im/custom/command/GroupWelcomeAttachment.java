/*
 * Welcome card with avatar, content and button text exposed read-only, plus a hasSendMsg flag that
 * callers may set; its preview is content for both sides.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupWelcomeAttachment implements IAttachmentBean {

    private String avatar;
    private String content;
    private String btn_desc;
    /**
     * Starts false, so the card counts as unsent until setHasSendMsg(true) is called on this
     * instance.
     */
    private boolean hasSendMsg;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getBtn_desc() {
        return btn_desc;
    }

    public boolean getHasSendMsg() {
        return hasSendMsg;
    }

    public void setHasSendMsg(boolean hasSendMsg) {
        this.hasSendMsg = hasSendMsg;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_WELCOME_CONTENT;
    }

    @Override
    public String getDesc(boolean save) {
        return content;
    }
}
