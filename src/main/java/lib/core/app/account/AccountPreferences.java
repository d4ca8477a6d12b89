/*
 * Keeps the next one-key pickup time in PrefsStore under a private key, so only this getter and
 * setter touch it.
 */
package lib.core.app.account;

import app.common.PrefsStore;

/**
 * Per-account times kept in the store.
 */
public final class AccountPreferences {

    private static final String KEY_NEXT_PICKUP_TIME = "next_pickup_time";

    private AccountPreferences() {
    }

    /**
     * When the next one-key pickup may be sent (ms); 0 when none was sent yet.
     */
    public static long getNextPickupTime() {
        return PrefsStore.getLong(KEY_NEXT_PICKUP_TIME);
    }

    /**
     * Takes a time in milliseconds, the same unit the getter returns.
     */
    public static void setNextPickupTime(long time) {
        PrefsStore.putLong(KEY_NEXT_PICKUP_TIME, time);
    }
}
