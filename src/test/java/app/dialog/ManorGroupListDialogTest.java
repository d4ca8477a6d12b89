/*
 * Checks the recommended-group list dialog against BackendStandIn. The first test expects a header
 * row and two groups; a row click opens chat or the group profile, and the action button sends
 * exactly one join request. The second test points the backend at a response location with nothing
 * in it, so the load fails, and expects the empty view in place of the list. stop() clears the
 * property so later tests read the default responses.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class ManorGroupListDialogTest {
    private final AppCompatActivity activity = host();
    private BackendStandIn backend;

    @After
    public void stop() {
        // Every test assigns backend before doing anything else.
        backend.stop();
        System.clearProperty("backend.responses");
    }

    @Test
    public void recommendedGroupsOpenChatOrDetailAndJoin() throws Exception {
        backend = BackendStandIn.start();
        // Registers a screen for the profile path, so that clicking the second group produces an
        // Intent that can be read back.
        route("/message/group_profile");
        RecyclerView list = open();
        // Three children are expected: a header at position 0 with its action hidden, then the two
        // groups.
        runUntil(() -> list.getChildCount() == 3);
        assertEquals("你还没有加入群，加入群一起种地吧", text(row(list, 0), R.id.name_tv));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.action_tv).getVisibility());
        assertEquals("去聊天", text(row(list, 1), R.id.action_tv));

        row(list, 1).performClick();
        // The default of 0 makes a missing extra fail the comparison instead of matching.
        assertEquals(301, started().getLongExtra("group_id", 0));
        row(list, 2).performClick();
        assertEquals(302, started().getLongExtra("group_id", 0));
        assertEquals("申请加入", text(row(list, 2), R.id.action_tv));

        row(list, 2).findViewById(R.id.action_tv).performClick();
        // The click report is written right away; the text change waits for the backend reply.
        assertTrue(reported("click", "-2995 module=16"));
        runUntil(() -> text(row(list, 2), R.id.action_tv).equals("已申请"));
        assertEquals("已申请", text(row(list, 2), R.id.action_tv));
        // Request 0 was the list load, so the join is request 1, and it carries the row's group id
        // as JSON.
        assertEquals("{\"group_id\":302}", backend.requests.get(1).body);
        row(list, 2).findViewById(R.id.action_tv).performClick();
        // Tapping a row already marked as applied sends nothing, so the count stays at the list
        // load plus one join.
        assertEquals(2, backend.requests.size());
    }

    @Test
    public void failedOrEmptyResultShowsEmptyView() throws Exception {
        // The backend finds no canned responses under this path, so the list request fails.
        System.setProperty("backend.responses", "target/no-responses");
        backend = BackendStandIn.start();
        RecyclerView list = open();
        // The empty layout is a sibling of the list, so it is looked up through their shared
        // parent.
        View empty = ((View) list.getParent()).findViewById(R.id.empty_layout);
        runUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无推荐的群", ((TextView) ((android.view.ViewGroup) empty).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
    }

    private RecyclerView open() {
        // show() adds the fragment under its class name, which is the tag used below. idle() lets
        // the transaction commit before the lookup.
        ManorGroupListDialog.Companion.show(activity.getSupportFragmentManager());
        idle();
        ManorGroupListDialog dialog = (ManorGroupListDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ManorGroupListDialog.class.getName());
        return dialog.requireDialog().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when that position has no bound holder yet, which is why
        // callers first wait for the child count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
