/*
 * Asks the IM SDK for a team and reports whether the current user belongs to it, through a
 * two-method callback. One shared instance sits in the static navigator field.
 */
package app.chat.list;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * Tells whether the current user is a member of a group's IM team, so a group card opens the
 * group chat or the group profile.
 */
public class GroupProfileNavigator {

    public static GroupProfileNavigator navigator = new GroupProfileNavigator();

    public interface GroupInviteCallback {
        void onResult(boolean isInGroup);

        void onFailed();
    }

    public void checkJoined(String groupImId, GroupInviteCallback callback) {
        NIMClient.getService(TeamService.class).queryTeam(groupImId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                // A null team counts as not joined rather than as a failure. Only SDK errors and
                // exceptions reach onFailed.
                callback.onResult(team != null && team.isMyTeam());
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed();
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed();
            }
        });
    }
}
