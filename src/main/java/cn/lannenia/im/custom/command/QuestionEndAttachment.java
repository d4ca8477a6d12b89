/*
 * Carries the closing data of a secret-chat question round: a guide text, a flag to hide the guide
 * button, and a same-option card with title, highlighted content and both avatars.
 * CommonMessageListAdapter shows it with QuestionEndItem; description is fixed.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class QuestionEndAttachment implements IAttachmentBean {

    public boolean hideGuideButton;
    public String guide_desc;
    public SameOption same_option;

    public static class SameOption {
        public String title;
        public HighLightTextBean content;
        public String from_avatar;
        public String to_avatar;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.SECRET_CHAT_EXT;
    }

    @Override
    public String getDesc(boolean save) {
        return "[秘密问答]";
    }
}
