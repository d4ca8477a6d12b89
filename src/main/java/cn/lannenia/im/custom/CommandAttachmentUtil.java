/*
 * Pulls the typed command bean out of a chat item. Any attachment that is not a CommandAttachment
 * gives null, including a null attachment, because instanceof fails.
 */
package cn.lannenia.im.custom;

import app.chat.item.ChatItem;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class CommandAttachmentUtil {

    /**
     * The command bean of the item's attachment, or null when it holds no command.
     */
    public static IAttachmentBean getCommand(ChatItem item) {
        MsgAttachment attachment = item.getAttachment();
        return attachment instanceof CommandAttachment ? ((CommandAttachment) attachment).getData() : null;
    }
}
