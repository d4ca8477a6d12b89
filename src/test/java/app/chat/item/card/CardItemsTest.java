/*
 * Each test appends command messages to a real MessageListPanel in a Robolectric activity and
 * inspects the bound row: view type, texts, visibility and alpha. Clicks are seen through two
 * sinks: the onClickAction names a proxy callback collects, and the schemes passed to the panel.
 * reports() reads the log lines tagged click. Logs are cleared only in setUp, so expected report
 * strings build up across the cards of one test.
 */
package app.chat.item.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.item.ChatMessageItem;
import app.chat.list.MessageListPanel;
import app.chat.list.PanelHost;
import app.common.PrefsStore;

import cn.miyu.chat.R;

import com.example.work.view.AvatarView;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The cards as the message list shows them, fed with command messages as the SDK delivers them. */
@RunWith(RobolectricTestRunner.class)
public class CardItemsTest {

    /**
     * Names passed to the callback's onClickAction, in click order.
     */
    private final List<String> actions = new ArrayList<>();
    /**
     * Schemes the panel opens, gathered through the method reference given to its constructor.
     */
    private final List<String> schemes = new ArrayList<>();
    private RecyclerView list;
    private MessageListPanel panel;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        list = new RecyclerView(activity);
        list.setId(R.id.rv_list);
        // The very tall list lets every appended row be laid out, so
        // findViewHolderForAdapterPosition finds the last one.
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        PanelHost.Callback callback = (PanelHost.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PanelHost.Callback.class}, (p, m, a) -> {
                    if (m.getName().equals("onClickAction")) actions.add((String) a[0]);
                    // Equals by identity and a fixed hashCode let the proxy be stored and
                    // compared; any other call returns null.
                    return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 1 : null;
                });
        PanelHost host = new PanelHost() {
            public Callback getCallback() { return callback; }
            public String getSessionId() { return "u1"; }
            public String getRoomId() { return null; }
        };
        // The no-op overrides keep the panel from setting up its own views and layout or loading
        // history from the server, so only appended messages show.
        panel = new MessageListPanel(host, root, schemes::add, "P2P") {
            public void initViews() { }
            public void initLayout() { }
            public void loadMessagesFromServer(long time, MsgTypeEnum[] types) { }
        };
        // Each test starts with an empty log, so reports() sees only that test's lines.
        ShadowLog.clear();
    }

    /** Shows a command (type, data JSON) received or sent, and returns its row. */
    private View show(String type, String data, boolean sent) {
        IMMessage msg = MessageBuilder.createCustomMessage("u1", SessionTypeEnum.P2P, null);
        ((com.netease.nimlib.n.a) msg).c("{\"type\":\"" + type + "\",\"verCode\":1,\"data\":" + data + "}");
        // The direction picks the side: Out for a sent card, In for a received one.
        msg.setDirect(sent ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        panel.appendMessage(new ChatMessageItem(msg), false);
        // Runs the main looper's pending work so the adapter has bound the new row before the last
        // position is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(panel.messageAdapter.getItemCount() - 1).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int type(View row) {
        // Reads the view type through the row's RecyclerView parent, so the row must still be
        // attached.
        return ((RecyclerView) row.getParent()).getChildViewHolder(row).getItemViewType();
    }

    private static String reports() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only the tag click counts; each message ends with a newline, so an empty string
            // means no report.
            if (item.tag.equals("click")) all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void imageTextCardOnBothSidesReportsOnlyType1() {
        // One received card with type 1 and one sent card with type 0; the two sides get different
        // view types.
        View in = show("COMMON_IMAGE_TEXT", "{\"type\":1,\"message\":\"new seeds\",\"icon\":\"http://127.0.0.1/i.png\"}", false);
        View out = show("COMMON_IMAGE_TEXT", "{\"type\":0,\"message\":\"sent seeds\"}", true);
        assertEquals(82, type(in));
        assertEquals(83, type(out));
        assertEquals("new seeds", text(in, R.id.common_txt_tv));
        assertEquals("sent seeds", text(out, R.id.common_txt_tv));
        // Two cards shown but only one report line, with no ext.
        assertEquals("-2926 module=5 ext=null\n", reports());
    }

    @Test
    public void gameHelpSendsActionOnlyWhileOpen() {
        View open = show("GAME_ASK_FOR_HELP", "{\"is_expire\":false,\"message\":\"water my farm\",\"duration\":7}", true);
        // An expired card with no message or duration still binds, showing the expired button
        // text.
        View expired = show("GAME_ASK_FOR_HELP", "{\"is_expire\":true}", true);
        assertEquals(71, type(open));
        assertEquals("water my farm", text(open, R.id.help_content_tv));
        // The duration is shown with a trailing double quote, so 7 becomes 7".
        assertEquals("7\"", text(open, R.id.help_duration_tv));
        assertEquals("发送求助", text(open, R.id.send_game_help_tv));
        assertEquals("求助已过期", text(expired, R.id.send_game_help_tv));

        // Clicking the expired button adds no action; only the open card's button reaches
        // onClickAction.
        expired.findViewById(R.id.send_game_help_tv).performClick();
        assertTrue(actions.isEmpty());
        open.findViewById(R.id.send_game_help_tv).performClick();
        assertEquals("[action_game_help]", actions.toString());
        // Two lines with the status in ext, the expired one first, matching the order of the
        // clicks.
        assertEquals("-401 module=5 ext={\"status\":\"expire\"}\n-401 module=5 ext={\"status\":\"send\"}\n", reports());
    }

    @Test
    public void gameShareReportsGroupOrSingleAndOpensItsScheme() {
        View group = show("GAME_SHARE", "{\"is_group\":true,\"message\":\"join us\",\"scheme\":\"wlmaybe://game/a\"}", false);
        View single = show("GAME_SHARE", "{\"is_group\":false,\"message\":\"my farm\",\"scheme\":\"wlmaybe://game/b\"}", true);
        assertEquals(72, type(group));
        assertEquals(73, type(single));
        assertEquals("join us", text(group, R.id.share_desc_tv));
        // The single share's message container takes 60% of the width.
        assertEquals(0.6f, ((ConstraintLayout.LayoutParams) single.findViewById(R.id.msg_cs).getLayoutParams())
                .matchConstraintPercentWidth, 0f);
        // Both lines are logged when the cards are shown, before any click.
        assertEquals("-403 module=5 ext=null\n-402 module=5 ext=null\n", reports());

        single.findViewById(R.id.share_root).performClick();
        group.findViewById(R.id.share_root).performClick();
        // Each click passes the card's own scheme to the panel, in click order.
        assertEquals("[wlmaybe://game/b, wlmaybe://game/a]", schemes.toString());
    }

    @Test
    public void inviteAndPrankPlantCardsShowTheirSideAndSendTheirActions() {
        View invite = show("INVITE_JOIN_QY_GAME", "{\"bt_text\":\"Play\",\"title\":\"Farm\",\"content\":\"come\"}", false);
        assertEquals(76, type(invite));
        // The sent invite binds from a title alone.
        assertEquals(77, type(show("INVITE_JOIN_QY_GAME", "{\"title\":\"Farm\"}", true)));
        assertEquals("Play", text(invite, R.id.invite_game_button_tv));
        assertEquals("come", text(invite, R.id.invite_game_content));
        invite.findViewById(R.id.invite_game_button_tv).performClick();

        // The stored gender is what the prank cards report as sex in their ext.
        PrefsStore.putInt("gender", 2);
        // Shared prefix; each card closes user_info with its own avatar_dress, either a string or
        // null.
        String plant = "{\"sender_text\":\"you planted\",\"receiver_text\":\"a prank for you\",\"btn_text\":\"Dig\","
                + "\"prop_name\":\"Chili\",\"expire_tip\":\"2h\",\"user_info\":{\"avatar\":\"a.png\",\"avatar_dress\":";
        View in = show("QY_GAME_PRANK_PLANT", plant + "\"d.png\"}}", false);
        View out = show("QY_GAME_PRANK_PLANT", plant + "null}}", true);
        assertEquals(80, type(in));
        assertEquals(81, type(out));
        // Received shows receiver_text and sent shows sender_text.
        assertEquals("a prank for you", text(in, R.id.card_content_txt));
        assertEquals("you planted", text(out, R.id.card_content_txt));
        assertEquals("Dig", text(in, R.id.planting_button_tv));
        assertEquals(View.VISIBLE, in.findViewById(R.id.planting_button_tv).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.planting_button_tv).getVisibility());
        assertEquals("种子：Chili", text(in, R.id.prop_name_tv));
        // The avatar's second child is visible on the received card, whose user has a dress, and
        // gone on the sent one, whose dress is null.
        assertEquals(View.VISIBLE, ((AvatarView) in.findViewById(R.id.avatar_av)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((AvatarView) out.findViewById(R.id.avatar_av)).getChildAt(1).getVisibility());
        // contains rather than equals, since this test's other report lines may sit around these.
        assertTrue(reports().contains("-2933 module=5 ext={\"sex\":\"2\"}\n-1314 module=5 ext=null\n-2934 module=5 ext={\"sex\":\"2\"}"));
        in.findViewById(R.id.planting_button_tv).performClick();
        assertEquals("[action_invite_game, action_game_prank_plant]", actions.toString());
    }

    @Test
    public void revengeCardHasOneButtonPerEntryDimmedWhereNotClickable() {
        // Shared prefix with the acting user's sex 1 and the operation; each card closes it with
        // its own button_list.
        String card = "{\"message\":\"Bob stole your carrots\",\"operate_type\":\"steal\",\"operate_uid_sex\":1,\"button_list\":";
        View two = show("OPERATE_RELATE_FARMLAND_IMAGE_TEXT", card + "[{\"title\":\"Forgive\"},{\"title\":\"Revenge\",\"sex\":2}]}", false);
        assertEquals(84, type(two));
        assertEquals("Bob stole your carrots", text(two, R.id.tips_tv));
        // The first entry fills revenge_action_tv and the second fills revenge_tv.
        assertEquals("Forgive", text(two, R.id.revenge_action_tv));
        assertEquals("Revenge", text(two, R.id.revenge_tv));
        assertEquals(1f, two.findViewById(R.id.revenge_action_tv).getAlpha(), 0f);
        // Half alpha for the entry with sex 2 against operate_uid_sex 1; the one-entry card below,
        // whose sex matches, stays opaque.
        assertEquals(0.5f, two.findViewById(R.id.revenge_tv).getAlpha(), 0f);
        // The dimmed button still sends its action when clicked.
        two.findViewById(R.id.revenge_tv).performClick();
        two.findViewById(R.id.revenge_action_tv).performClick();
        assertEquals("[action_revenge, action_revenge_action]", actions.toString());
        // The two-button card logs nothing, whether shown or clicked.
        assertEquals("", reports());

        // With one entry, the entry goes to revenge_tv and revenge_action_tv is hidden.
        View one = show("OPERATE_RELATE_FARMLAND_IMAGE_TEXT", card + "[{\"title\":\"Revenge\",\"sex\":1}]}", false);
        assertEquals(View.GONE, one.findViewById(R.id.revenge_action_tv).getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.revenge_tv).getVisibility());
        assertEquals(1f, one.findViewById(R.id.revenge_tv).getAlpha(), 0f);
        // Logs are not cleared between cards, so this single line comes from showing the
        // one-button card, with operate_type as buff.
        assertEquals("-2904 module=5 ext={\"buff\":\"steal\"}\n", reports());

        View none = show("OPERATE_RELATE_FARMLAND_IMAGE_TEXT", card + "[]}", false);
        assertEquals(View.GONE, none.findViewById(R.id.revenge_tv).getVisibility());
        // With an empty list, both the button and action_iv are hidden.
        assertEquals(View.GONE, none.findViewById(R.id.action_iv).getVisibility());
    }
}
