/*
 * Group red-pack command holding a nested red_pack with a status string and a hasGetRedPackage
 * flag; the preview is a fixed label that ignores both.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatRoomRedPackageAttachment implements IAttachmentBean {

    public RedPackageBean red_pack;

    public static class RedPackageBean {
        public String status;
        public boolean hasGetRedPackage;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_RANDOM_GIFT_RED_PACK;
    }

    @Override
    public String getDesc(boolean save) {
        return "[红包]";
    }
}
