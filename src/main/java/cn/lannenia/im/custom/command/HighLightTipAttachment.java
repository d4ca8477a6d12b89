/*
 * Chat-room middle tip carrying a highlighted text bean and a background colour on top of the
 * inherited thresholds; its preview label is fixed and ignores tip_msg.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.custom.ChatConstant;

public class HighLightTipAttachment extends ChatRoomBaseAttachment {

    public HighLightTextBean tip_msg;
    public String bg_color;

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_ROOM_COMMON_MIDDLE_TIP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[提示]";
    }
}
