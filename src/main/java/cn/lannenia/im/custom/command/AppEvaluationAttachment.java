/*
 * Field-less command bean for ChatConstant.APP_STORE_EVALUATION; its preview label is fixed,
 * whether or not this user sent the message.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AppEvaluationAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.APP_STORE_EVALUATION;
    }

    @Override
    public String getDesc(boolean save) {
        return "[评价]";
    }
}
