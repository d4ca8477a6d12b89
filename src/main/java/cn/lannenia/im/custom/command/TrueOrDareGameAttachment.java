/*
 * Tags a command with the TRUE_OR_DARE_GAME type; it carries no data and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class TrueOrDareGameAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.TRUE_OR_DARE_GAME;
    }

    @Override
    public String getDesc(boolean save) {
        return "[真心话大冒险]";
    }
}
