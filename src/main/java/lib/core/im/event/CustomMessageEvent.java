/*
 * Immutable event that holds one CommandAttachment, set at construction and read back through
 * getMessage.
 */
package lib.core.im.event;

import cn.lannenia.im.custom.CommandAttachment;

/**
 * A custom (command) message received from the IM server.
 */
public class CustomMessageEvent {

    private final CommandAttachment message;

    public CustomMessageEvent(CommandAttachment message) {
        this.message = message;
    }

    public CommandAttachment getMessage() {
        return message;
    }
}
