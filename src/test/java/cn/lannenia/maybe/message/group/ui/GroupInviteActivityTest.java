/*
 * Opens GroupInviteActivity through the router path, in normal and game-share mode, and checks the
 * title and tracking properties for each mode. It also checks that destroying the share screen
 * posts a ShareStateEvent with sharing false. EventBus is registered only around destroy() so that
 * only that event is captured.
 */
package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.main.event.ShareStateEvent;
import app.route.RouteNavigator;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class GroupInviteActivityTest {

    /**
     * Keeps only the latest ShareStateEvent; last is null until one is posted.
     */
    public static class Events {
        ShareStateEvent last;

        @Subscribe
        public void on(ShareStateEvent event) {
            last = event;
        }
    }

    /**
     * IS_GAME_SHARE selects the mode; the intent the router started is used to build the screen.
     */
    private ActivityController<GroupInviteActivity> open(boolean gameShare) {
        Bundle extras = new Bundle();
        extras.putBoolean("IS_GAME_SHARE", gameShare);
        RouteNavigator.navigate("/message/group_invite", extras);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GroupInviteActivity.class, started).setup();
    }

    @Test
    public void titleFollowsModeAndClosingPostsShareStateOff() {
        GroupInviteActivity invite = open(false).get();
        assertEquals(invite.getString(R.string.group_invite), ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());
        // In invite mode the tracking properties are empty, while share mode carries event id
        // -501.
        assertEquals(0, invite.getTrackProperties().length());

        ActivityController<GroupInviteActivity> share = open(true);
        assertEquals(share.get().getString(R.string.select_a_friends), ((TextView) share.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(-501, share.get().getTrackProperties().optInt("event_id"));
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Destroying the share screen posts the event synchronously, before unregister runs.
        share.destroy();
        EventBus.getDefault().unregister(events);
        assertFalse(events.last.getSharing());
    }
}
