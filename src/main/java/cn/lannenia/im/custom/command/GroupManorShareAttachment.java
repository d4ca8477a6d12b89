/*
 * Manor share card with an icon, desc, title, button text and scheme; the preview uses title, not
 * desc, for both sides.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupManorShareAttachment implements IAttachmentBean {

    public String icon;
    public String desc;
    public String title;
    public String btn_desc;
    public String scheme;

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_MANOR_SHARE;
    }

    @Override
    public String getDesc(boolean save) {
        return title;
    }
}
