/*
 * Reads NIM user profiles from the SDK and passes profile updates on to observers registered per
 * account. The SDK update listener is registered when the first observer is added. It routes each
 * updated profile to the observers listed under that profile's account.
 */
package app.chat.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * The users' NIM profiles as the SDK keeps them on the device. An observer added for an account
 * is told of each update of that profile through update(null, the new NimUserInfo).
 */
public final class UserInfoCache {

    private static final Map<String, List<Observer>> observers = new HashMap<>();

    private UserInfoCache() {
    }

    /**
     * Null while the SDK holds no profile for the account.
     */
    public static NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /**
     * A null observer is ignored.
     */
    public static void addObserver(String account, Observer observer) {
        if (observer == null) {
            return;
        }
        // The map is empty only before the first add, so the SDK listener is registered a single
        // time.
        if (observers.isEmpty()) {
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(UserInfoCache::onUserInfoUpdate, true);
        }
        List<Observer> list = observers.get(account);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(account, list);
        }
        // The same observer added twice for one account is kept once, but it can also be listed
        // under other accounts.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    private static void onUserInfoUpdate(List<NimUserInfo> users) {
        for (NimUserInfo user : users) {
            List<Observer> list = observers.get(user.getAccount());
            if (list != null) {
                // Iterating a copy lets an observer add observers for the same account during
                // update without a ConcurrentModificationException.
                for (Observer observer : new ArrayList<>(list)) {
                    observer.update(null, user);
                }
            }
        }
    }
}
