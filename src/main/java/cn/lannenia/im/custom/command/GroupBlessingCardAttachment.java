/*
 * Group blessing card with text, highlighted parts, red-pack tips, a user_id and a list of
 * user_infos; its preview is text for both sides, and is null when text is missing.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.bean.keep.UserInfoBean;
import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

import java.util.List;

public class GroupBlessingCardAttachment implements IAttachmentBean {

    public String text;
    public List<OpenRedPackageAttachment.HighlightBean> hl_parts;
    public String red_pack_tips;
    public long user_id;
    public List<UserInfoBean> user_infos;

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_AIDE_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return text;
    }
}
