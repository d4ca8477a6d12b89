/*
 * Stands in for any command whose type has no class of its own: getMsgType hands back whatever raw
 * type was stored in type, and the description is one fixed notice.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

/**
 * A command type this client has no class for.
 */
public class UnSupportAttachmentBean implements IAttachmentBean {

    /**
     * The raw type of the message, set by the parser; not part of the data.
     */
    public transient String type;

    @Override
    public String getMsgType() {
        return type;
    }

    @Override
    public String getDesc(boolean save) {
        return "[当前版本暂不支持该消息]";
    }
}
