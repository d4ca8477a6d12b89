/*
 * Read-only accessors over PrefsStore keys, whose names are public so writers use the same keys.
 * getConfig never returns null: with nothing stored it hands back a fresh InitInfoBean, so callers
 * can read its fields directly.
 */
package lib.core.app.account;

import app.common.PrefsStore;
import cn.lannenia.common.bean.InitInfoBean;

/**
 * The signed-in account as the store holds it (sign-in and the app's init request write it):
 * the init config, the sex (0 female) and whether one-key pickup is open to it.
 */
public final class AccountManager {

    public static final String KEY_CONFIG = "init_info";
    public static final String KEY_SEX = "gender";
    public static final String KEY_PICKUP_ENABLED = "pickup_enabled";

    private AccountManager() {
    }

    public static InitInfoBean getConfig() {
        InitInfoBean config = PrefsStore.getObject(KEY_CONFIG, InitInfoBean.class);
        return config == null ? new InitInfoBean() : config;
    }

    public static boolean isPickupEnabled() {
        return PrefsStore.getBoolean(KEY_PICKUP_ENABLED);
    }

    public static int getSex() {
        return PrefsStore.getInt(KEY_SEX);
    }
}
