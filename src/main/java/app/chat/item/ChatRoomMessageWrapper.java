/*
 * Makes a chat-room message into a ChatMessage row, adding nothing beyond handing the message to
 * the parent constructor.
 */
package app.chat.item;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Chat-room (voice room) message row. The sender's nick, avatar, medal, wealth and live status
 * come from the message's "info" remote extension, as for a team message.
 */
public class ChatRoomMessageWrapper extends ChatMessage {

	public ChatRoomMessageWrapper(ChatRoomMessage message) {
		super(message);
	}
}
