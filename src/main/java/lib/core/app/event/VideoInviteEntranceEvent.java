/*
 * Wraps one VideoInviteEntranceBean in a public field so each new entrance state travels as one
 * event object.
 */
package lib.core.app.event;

import cn.lannenia.maybe.bean.VideoInviteEntranceBean;

/**
 * A new state of the video invite entrance.
 */
public class VideoInviteEntranceEvent {

    public VideoInviteEntranceBean entrance;

    public VideoInviteEntranceEvent(VideoInviteEntranceBean entrance) {
        this.entrance = entrance;
    }
}
