package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.core.main.event.AutoJoinConditionEvent;
import backend.BackendStandIn;
import cn.lannenia.maybe.dialog.CommonSelectDialog;
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinCondition;
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinConditionBean;
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinConditionItem;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class GroupAutoJoinSettingActivityTest {

    private BackendStandIn backend;

    /**
     * Records only the most recent AutoJoinConditionEvent; last stays null until one is posted
     * while registered.
     */
    public static class Events {
        AutoJoinConditionEvent last;

        @Subscribe
        public void on(AutoJoinConditionEvent event) {
            last = event;
        }
    }

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Gender condition (mark 1) set to id 10; its current id is 99 (no option) when unmatched. */
    private ActivityController<GroupAutoJoinSettingActivity> open(boolean on, int currentId) {
        // Option 10 sits at position 0 and option 11 at position 1; currentId picks which one the
        // dialog preselects, and 99 matches neither.
        GroupAutoJoinCondition gender = new GroupAutoJoinCondition(1, "性别", currentId, Arrays.asList(
                new GroupAutoJoinConditionItem(10, "不限"), new GroupAutoJoinConditionItem(11, "女生")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAutoJoinSettingActivity.class)
                .putExtra("group_id", 7L)
                .putExtra("GROUP_AUTO_JOIN_CONDITION", new GroupAutoJoinConditionBean(on, new ArrayList<>(Arrays.asList(gender))));
        // setup() runs create, start, postCreate, resume and visible, so views are attached and
        // isShown() can be true.
        return Robolectric.buildActivity(GroupAutoJoinSettingActivity.class, intent).setup();
    }

    /**
     * Polls up to 750 times with 20 ms sleeps, about 15 seconds, idling the main looper each round
     * so callbacks posted from network threads run; the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly,
     * or null; contentEquals also matches spanned text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof guard makes the loop run zero times for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsSettingPostsPickAndTellsOnLeaving() throws Exception {
        ActivityController<GroupAutoJoinSettingActivity> controller = open(true, 10);
        GroupAutoJoinSettingActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.conditions_recycle_view);
        assertTrue(((TextView) activity.findViewById(R.id.auto_join_switch)).isShown());
        assertTrue(list.isShown());
        assertNotNull(find(list, "性别"));
        assertNotNull(find(list, "不限"));

        // Row 0 is the gender condition; tapping it opens the option dialog.
        list.getChildAt(0).performClick();
        CommonSelectDialog dialog = (CommonSelectDialog) ShadowDialog.getLatestDialog();
        // Position 0 because current id 10 is the first option.
        assertEquals(0, dialog.getSelection().getPosition());
        find(dialog.getWindow().getDecorView(), "女生").performClick();
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The substring check relies on condition_mark and condition_id being serialized next to
        // each other, in that order.
        assertTrue(backend.requests.get(0).body.contains("\"condition_mark\":1,\"condition_id\":11"));
        // The row shows the picked label only after the request succeeds, hence the second wait.
        await(() -> find(list, "女生") != null);

        Events events = new Events();
        // Registered only around pause() so that only the event the screen posts on pausing is
        // captured.
        EventBus.getDefault().register(events);
        controller.pause();
        EventBus.getDefault().unregister(events);
        // The event carries the updated current id 11, not the 10 the screen was opened with.
        assertEquals(11, events.last.getCondition().getCondition_list().get(0).getCurrent_condition_id());
    }

    @Test
    public void switchOffPostsAndHidesListOrShowsTheError() throws Exception {
        GroupAutoJoinSettingActivity activity = open(true, 10).get();
        ((TextView) activity.findViewById(R.id.auto_join_switch)).performClick();
        await(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests.get(0).body.contains("\"open_auto_join\":false"));
        assertEquals(View.GONE, activity.findViewById(R.id.conditions_recycle_view).getVisibility());

        // With the server down the next request fails; ShadowToast keeps the last success toast as
        // latest, so the wait accepts any newer toast whose text differs from it.
        backend.stop();
        ((TextView) activity.findViewById(R.id.auto_join_switch)).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null && !"关闭成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unmatchedChoiceOpensWithoutSelectionAndMissingExtrasClose() {
        GroupAutoJoinSettingActivity activity = open(true, 99).get();
        ((RecyclerView) activity.findViewById(R.id.conditions_recycle_view)).getChildAt(0).performClick();
        // Id 99 matches no option, so the dialog opens with position -1.
        assertEquals(-1, ((CommonSelectDialog) ShadowDialog.getLatestDialog()).getSelection().getPosition());

        // Built without an intent, the screen has no extras and finishes itself during setup.
        assertTrue(Robolectric.buildActivity(GroupAutoJoinSettingActivity.class).setup().get().isFinishing());
    }
}
