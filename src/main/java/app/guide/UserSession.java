package app.guide;

import app.common.JsonBuilder;
import app.common.PrefsStore;

/**
 * The signed-in user as the store holds it (sign-in itself writes these keys).
 */
public final class UserSession {

    private UserSession() {
    }

    public static long getUid() {
        return PrefsStore.getLong("uid");
    }

    /**
     * The user's gender code, as sign-in stores it.
     */
    public static int getGender() {
        return PrefsStore.getInt("gender");
    }

    public static String getNickName() {
        return PrefsStore.getString("nick_name");
    }

    public static void setRedBookUnlocked(boolean unlocked) {
        PrefsStore.putBoolean("red_book_unlocked", unlocked);
    }

    /**
     * The user part of a report's ext, as JSON.
     */
    public static String getReportArgs() {
        return JsonBuilder.create().put("uid", getUid()).build().toString();
    }
}
