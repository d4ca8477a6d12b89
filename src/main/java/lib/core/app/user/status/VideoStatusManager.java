/*
 * A stateless singleton over PrefsStore: every read and write goes to one stored flag, so all
 * callers see the same value.
 */
package lib.core.app.user.status;

import app.common.PrefsStore;

/**
 * Whether the user takes video calls (the status switched in StatusSwitchDialog), kept in the store.
 */
public final class VideoStatusManager {

    /**
     * Renaming this key stops reads from finding values saved under the old one.
     */
    private static final String KEY_VIDEO_STATUS_OPEN = "video_status_open";
    private static final VideoStatusManager INSTANCE = new VideoStatusManager();

    private VideoStatusManager() {
    }

    public static VideoStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isOpen() {
        return PrefsStore.getBoolean(KEY_VIDEO_STATUS_OPEN);
    }

    public void setOpen(boolean open) {
        PrefsStore.putBoolean(KEY_VIDEO_STATUS_OPEN, open);
    }
}
