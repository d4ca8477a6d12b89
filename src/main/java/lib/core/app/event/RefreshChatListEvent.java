package lib.core.app.event;

/**
 * Asks the chat list to load the recent conversations again.
 */
public class RefreshChatListEvent {
}
