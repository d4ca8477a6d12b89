/*
 * Wraps one InteractiveNoticeBean in a public field so the notice state, including its unread
 * count, travels as one event object.
 */
package lib.core.app.event;

import lib.core.app.message.notice.InteractiveNoticeBean;

/**
 * The unread state of the interactive notices.
 */
public class InteractiveUnreadEvent {

    public InteractiveNoticeBean notice;

    public InteractiveUnreadEvent(InteractiveNoticeBean notice) {
        this.notice = notice;
    }
}
