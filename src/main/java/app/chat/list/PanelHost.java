/*
 * Connects a message list panel to its hosting screen. The panel reads the session and room ids
 * from the host and sends history loads, taps and other row events to the host's Callback.
 */
package app.chat.list;

import android.view.View;

import app.chat.item.BaseChatItem;

import java.util.Observer;

/**
 * The chat screen that shows a MessageListPanel: its session and the sink of the list's events.
 */
public interface PanelHost {

    Callback getCallback();

    /**
     * GroupMessageListPanel uses this as the IM team id when it builds its history anchor.
     */
    String getSessionId();

    /**
     * The chat room of a room screen.
     */
    String getRoomId();

    /**
     * The host's answers to the list. It also observes the shown users' profiles (UserInfoCache).
     */
    interface Callback extends Observer {

        void loadMessageFromServer();

        void onClickAvatar(BaseChatItem item);

        /**
         * item is null for the call actions that belong to no row.
         */
        void onClickAction(String action, BaseChatItem item, View view);

        void onOpenRedPackage(BaseChatItem item);

        void onClickMsgResend(BaseChatItem item);

        void onShowSendGiftDialog(BaseChatItem item);
    }
}
