package app.route;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.common.AppContextHolder;
import app.common.Logger;
import app.profile.ProfileActivity;
import app.view.load.route.RouteParams;
import cn.lannenia.maybe.main.MainActivity;
import cn.lannenia.maybe.message.group.ui.GroupAutoJoinSettingActivity;
import cn.lannenia.maybe.message.group.ui.GroupInviteActivity;

/**
 * The app's router: a route path (as in the screens' @Route) starts the Activity that carries it
 * with the extras; a scheme string (scheme://...) is opened as an ACTION_VIEW intent.
 */
public final class RouteNavigator {

    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/main/main", MainActivity.class);
        ROUTES.put("/message/group_invite", GroupInviteActivity.class);
        ROUTES.put("/message/group_profileauto_join_condition", GroupAutoJoinSettingActivity.class);
        ROUTES.put("/me/info", ProfileActivity.class);
    }

    private RouteNavigator() {
    }

    public static void toUserProfile(long uid) {
        navigate("/me/info", RouteParams.forUser(uid));
    }

    public static void navigate(String path, Bundle extras) {
        Context context = AppContextHolder.getContext();
        Intent intent;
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
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Logger.error("nothing opens " + path);
        }
    }
}
