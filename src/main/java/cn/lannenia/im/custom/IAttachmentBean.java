package cn.lannenia.im.custom;

/**
 * The typed data of a command message.
 */
public interface IAttachmentBean {

    /**
     * The command type key (a ChatConstant value).
     */
    String getMsgType();

    /**
     * The preview text of the message; save is true for a message this user sent.
     */
    String getDesc(boolean save);
}
