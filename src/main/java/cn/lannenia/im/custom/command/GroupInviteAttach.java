/*
 * Group invitation card carrying group_id, label, group_name, cover, group_im_id and invite_uid;
 * its preview label is fixed and uses none of these fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupInviteAttach implements IAttachmentBean {

    public long group_id;
    public String label;
    public String group_name;
    public String cover;
    public String group_im_id;
    public long invite_uid;

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_INVITE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[群邀请]";
    }
}
