/*
 * Turns a destination string into a started screen. navigate opens any string containing "://" as
 * a URI with ACTION_VIEW, and otherwise looks the path up in ROUTES to start that Activity class.
 * The typed helpers build their extras through RouteParams or by hand, and all of them end in
 * navigate; openSchema drops empty strings first. openGroupChat goes through the fragment stored
 * by setGroupChat instead, so it does nothing until a fragment has been set.
 */
package app.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.common.AppContextHolder;
import app.common.Logger;
import app.core.main.message.group.ui.GroupChatFragment;
import app.profile.ProfileActivity;
import app.view.load.route.RouteParams;
import cn.lannenia.maybe.main.MainActivity;
import cn.lannenia.maybe.message.group.ui.GroupAutoJoinSettingActivity;
import cn.lannenia.maybe.message.group.ui.GroupChatActivity;
import cn.lannenia.maybe.message.group.ui.GroupInviteActivity;

/**
 * The app's router: a route path (as in the screens' @Route) starts the Activity that carries it
 * with the extras; a scheme string (scheme://...) is opened as an ACTION_VIEW intent.
 */
public final class RouteNavigator {

    /**
     * Maps each route path to its screen. The static block fills it once and later code only reads
     * it; navigate logs any path that is missing and starts nothing.
     */
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/main/main", MainActivity.class);
        ROUTES.put("/message/group_chat", GroupChatActivity.class);
        ROUTES.put("/message/group_invite", GroupInviteActivity.class);
        ROUTES.put("/message/group_profileauto_join_condition", GroupAutoJoinSettingActivity.class);
        ROUTES.put("/me/info", ProfileActivity.class);
    }

    /** The group chat screen's fragment while its view is shown. */
    private static GroupChatFragment groupChat;

    private RouteNavigator() {
    }

    public static void setGroupChat(GroupChatFragment fragment) {
        groupChat = fragment;
    }

    /**
     * Opens groupId's session in the group chat screen being entered (its fragment); it does not
     * start the screen again.
     */
    public static void openGroupChat(long groupId) {
        // With no fragment stored, the call is dropped and no screen is started to show the group.
        if (groupChat != null) {
            groupChat.openSession(groupId);
        }
    }

    public static void toUserProfile(long uid) {
        navigate("/me/info", RouteParams.forUser(uid));
    }

    public static void navigate(String path, Bundle extras) {
        Context context = AppContextHolder.getContext();
        Intent intent;
        // path must not be null, because contains is called on it directly; openSchema filters out
        // null and empty values before it gets here.
        if (path.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        } else {
            Class<? extends Activity> screen = ROUTES.get(path);
            if (screen == null) {
                Logger.error("no route " + path);
                return;
            }
            intent = new Intent(context, screen);
        }
        // Null extras, as openSchema passes, leave the intent with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed when starting from a context that is not an
            // Activity, so the call works whatever context the holder returns.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // A URI that no installed app handles ends here, and the caller gets no signal beyond
            // the log line.
            Logger.error("nothing opens " + path);
        }
    }

    /** A scheme the server sent (e.g. a popup's link); an empty one opens nothing. */
    public static void openSchema(String schema) {
        if (!TextUtils.isEmpty(schema)) {
            navigate(schema, null);
        }
    }

    public static void startGroupChat(long groupId, String groupName, String groupImId) {
        navigate("/message/group_chat", RouteParams.forGroupChat(groupId, groupName, groupImId));
    }

    public static void startGroupDetail(long groupId) {
        navigate("/message/group_profile", RouteParams.forGroupProfile(groupId, 0L));
    }

    /** The one-to-one chat with a user; source tells where it was opened from. */
    public static void openChat(String nick, String avatar, String accid, Long uid, String source) {
        Bundle extras = new Bundle();
        extras.putString("nick", nick);
        extras.putString("avatar", avatar);
        extras.putString("accid", accid);
        // A null uid is stored as 0, so the "uid" key always holds a long.
        extras.putLong("uid", uid == null ? 0 : uid);
        extras.putString("from", source);
        navigate("/message/chat", extras);
    }
}
