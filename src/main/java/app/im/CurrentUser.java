package app.im;

import app.chat.list.LoginListener;
import app.common.PrefsStore;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The signed-in user's IM account, as sign-in stored it ("im_account", "im_token").
 */
public final class CurrentUser {

    private CurrentUser() {
    }

    public static boolean isLoggedIn() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * Null while no account is stored.
     */
    public static LoginInfo getLoginInfo() {
        String account = PrefsStore.getString("im_account");
        return account == null ? null : new LoginInfo(account, PrefsStore.getString("im_token"));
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

    /**
     * When the account was created, as the server gives it; 0 while unknown.
     */
    public static long getCreateTime() {
        return PrefsStore.getLong("create_time");
    }

    public static int getCharmLevel() {
        return PrefsStore.getInt("charm_level");
    }

    public static int getWealthLevel() {
        return PrefsStore.getInt("wealth_level");
    }

    /**
     * Logs in to IM with the stored account; without one the login fails at once.
     */
    public static void login(LoginListener listener) {
        LoginInfo info = getLoginInfo();
        if (info == null) {
            listener.onLoginFailed();
            return;
        }
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                listener.onLoginSuccess();
            }

            @Override
            public void onFailed(int code) {
                listener.onLoginFailed();
            }

            @Override
            public void onException(Throwable exception) {
                listener.onLoginFailed();
            }
        });
    }
}
