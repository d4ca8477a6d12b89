/*
 * Command bean for ChatConstant.GAME_GROUP_ASK_FOR_HELP with no fields; its fixed preview label
 * matches GameHelpAttachment's, so previews cannot tell them apart.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GameGroupHelpAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GAME_GROUP_ASK_FOR_HELP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[求助]";
    }
}
