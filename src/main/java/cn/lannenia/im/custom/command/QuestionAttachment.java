/*
 * Holds a secret-chat question command: the question id, readable only through its getter, and the
 * option chosen on this device, which only setLocalOption changes. Its description is the fixed
 * label all secret-chat question commands share.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class QuestionAttachment implements IAttachmentBean {

    /**
     * Private with no setter, so nothing in this class changes it once the data is read in.
     */
    private long question_id;
    /**
     * The option chosen on this device; not sent by the server.
     */
    private LocalOptionBean localOption;

    public long getQuestion_id() {
        return question_id;
    }

    public LocalOptionBean getLocalOption() {
        return localOption;
    }

    public void setLocalOption(LocalOptionBean localOption) {
        this.localOption = localOption;
    }

    public static class LocalOptionBean {
        public long option_id;
        public String content;

        /**
         * Keeps an option's id together with its text, so both are at hand when the chosen option
         * is read back.
         */
        public LocalOptionBean(long option_id, String content) {
            this.option_id = option_id;
            this.content = content;
        }
    }

    @Override
    public String getMsgType() {
        return ChatConstant.SECRET_CHAT_QUESTION;
    }

    @Override
    public String getDesc(boolean save) {
        return "[秘密问答]";
    }
}
