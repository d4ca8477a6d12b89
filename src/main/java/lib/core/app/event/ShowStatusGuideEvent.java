package lib.core.app.event;

/**
 * Asks the messages tab to show the guide under its status button.
 */
public class ShowStatusGuideEvent {
}
