/*
 * Shared visibility thresholds for chat-room commands; subclasses add only their type key, their
 * preview text and any fields of their own.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.IAttachmentBean;

/**
 * Base of the chat-room commands that only some members may see: a member whose account is newer
 * than min_create_time, or below the charm or wealth level, does not get the message.
 */
public abstract class ChatRoomBaseAttachment implements IAttachmentBean {

    public long min_create_time;
    public int min_charm_level;
    public int min_wealth_level;
}
