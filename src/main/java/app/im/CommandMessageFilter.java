/*
 * Decides which instant-messaging messages, chat items and recent-contact entries should be
 * hidden, and removes hidden messages from a list. Every entry point narrows its input down to a
 * message attachment and ends in isHiddenCommand. Only attachments that are a CommandAttachment
 * can be hidden. Such a command is hidden when its version code is above the client's or its data
 * type is in a fixed set of command names.
 */
package app.im;

import android.content.Context;
import android.text.TextUtils;

import app.chat.item.ChatItem;

import app.common.HighlightTextFormatter;

import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Iterator;
import java.util.List;

public class CommandMessageFilter {

    /**
     * A null message counts as hidden, so removeHiddenMessages drops null entries along with
     * hidden commands.
     */
    public static boolean shouldHideMessage(Context context, IMMessage message) {
        if (message == null) {
            return true;
        }
        // Only custom-type messages can carry a command attachment, so text, image and every other
        // message type is always kept visible here.
        if (message.getMsgType() == MsgTypeEnum.custom) {
            return shouldHideAttachment(context, message.getAttachment());
        }
        return false;
    }

    public static boolean shouldHideItem(Context context, ChatItem item) {
        // An item whose payload is not an IMMessage, including a null payload, stays visible.
        Object content = item.getMessage();
        if (content instanceof IMMessage) {
            return shouldHideMessage(context, (IMMessage)content);
        }
        return false;
    }

    public static boolean shouldHideRecent(Context context, RecentContact recent) {
        // Goes by the attachment the recent contact carries, without checking the message type; a
        // null or non-command attachment gives false.
        return shouldHideAttachment(context, recent.getAttachment());
    }

    public static boolean shouldHideAttachment(Context context, MsgAttachment att) {
        // The instanceof test is also false for a null attachment, so null never reaches
        // isHiddenCommand from here.
        if (att instanceof CommandAttachment) {
            return isHiddenCommand(context, ((CommandAttachment)att));
        }
        return false;
    }

    public static boolean isHiddenCommand(Context context, CommandAttachment attachment) {
        if (attachment == null) {
            return false;
        }
        // commands from a newer protocol version than this client supports are hidden
        if (attachment.getVerCode() > HighlightTextFormatter.getInstance().versionCode) {
            return true;
        }
        // The version check runs before the data is read. A command with version code 3 against a
        // client value of 2 is hidden even when its data is null or its type is not listed.
        IAttachmentBean data = attachment.getData();
        if (data == null) {
            return false;
        }
        // A null or unlisted type leaves the command visible, since TextUtils.equals matches null
        // only against null; names are compared exactly, case included.
        String type = data.getMsgType();
        return TextUtils.equals(type, "CHAT_DELETE_FRIEND_COMMAND") ||
                TextUtils.equals(type, "REFRESH_CHAT_INFO_COMMAND") ||
                TextUtils.equals(type, "TAKE_PAY_MSG") ||
                TextUtils.equals(type, "VIDEO_DIAMOND_NOT_ENOUGH") ||
                TextUtils.equals(type, "VIDEO_STOP") ||
                TextUtils.equals(type, "VIDEO_HANG_UP_FAIL") ||
                TextUtils.equals(type, "CHAT_ROOM_TOP_MSG") ||
                TextUtils.equals(type, "VIDEO_VIOLATION_WARN") ||
                TextUtils.equals(type, "CHAT_ROOM_REFRESH_MSG") ||
                TextUtils.equals(type, "REFRESH_USER_INFO") ||
                TextUtils.equals(type, "CLOSE_VOICE_ROOM") ||
                TextUtils.equals(type, "VOICE_ROOM_AWAIT_MIKE_UPDATE") ||
                TextUtils.equals(type, "CHARGE_DIALOG") ||
                TextUtils.equals(type, "GROUP_APPLY_MSG") ||
                TextUtils.equals(type, "GROUP_MUTE_MSG") ||
                TextUtils.equals(type, "GROUP_INFO_REFRESH_MSG") ||
                TextUtils.equals(type, "CHARGE_GOODS_REFRESH") ||
                TextUtils.equals(type, "OPEN_SCHEME") ||
                TextUtils.equals(type, "MANOR_TASK_REWARD_DIALOG") ||
                TextUtils.equals(type, "OPEN_SVGA") ||
                TextUtils.equals(type, "CHAT_COUPON_AWARD") ||
                TextUtils.equals(type, "APP_STORE_EVALUATION") ||
                TextUtils.equals(type, "SYSTEM_RECOMMEND_SWITCH") ||
                TextUtils.equals(type, "CHAT_SESSION_NOTICE") ||
                TextUtils.equals(type, "MEET_BURST_NOTICE") ||
                TextUtils.equals(type, "MEET_BURST_MUTUAL_NOTICE") ||
                TextUtils.equals(type, "PROFILE_GUIDE_CALL") ||
                TextUtils.equals(type, "UNLOCK_QY_GAME") ||
                TextUtils.equals(type, "QY_GAME_COMMAND") ||
                TextUtils.equals(type, "VIDEO_COUPON") ||
                TextUtils.equals(type, "DIAMOND_REWARD_DIALOG");
    }

    public static void removeHiddenMessages(List<IMMessage> messages) {
        Iterator<IMMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            IMMessage msg = iterator.next();
            // Removal goes through the iterator so the list can shrink during the walk without a
            // ConcurrentModificationException, which means the list passed in must support remove.
            if (shouldHideMessage(null, msg)) {
                iterator.remove();
            }
        }
    }

}
