package lib.core.app.event;

/**
 * Posted when the user opens the interactive notices: their unread count is cleared.
 */
public class ClearInteractiveUnreadEvent {
}
