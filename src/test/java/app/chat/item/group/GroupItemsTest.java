/*
 * Robolectric tests that place a real message panel in a throwaway activity, feed it team
 * custom-command messages, and lay out a very tall RecyclerView so that every row gets bound at
 * once. Each test then checks the bound texts, the visibility flags and the image loads, and
 * clicks views to see what they trigger. Clicks are observed through three sinks: the actions list
 * (fed by the callback proxy), the schemes list (the panel's scheme consumer), and the intents
 * recorded by the shadow application. setUp writes a real PNG that serves as every image URL and
 * registers the profile route. tearDown puts back the static navigator that joined() replaces.
 */
package app.chat.item.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;
import app.chat.list.GroupProfileNavigator;
import app.chat.list.MessageListPanel;
import app.chat.list.PanelHost;
import app.common.PrefsStore;
import app.route.RouteNavigator;

import cn.lannenia.im.R;
import cn.lannenia.im.custom.CustomAttachParser;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group, blessing, manor share, meet and secret-question cards in a message panel fed with
 * command messages.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupItemsTest {
    /**
     * Gives each test a fresh directory that is removed after the test, so the PNG never outlives
     * its test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Captured once, when the class loads, so that tearDown can restore the static field after
     * joined() swaps in a fake. Without this, a fake navigator would leak into later tests.
     */
    private static final GroupProfileNavigator SDK_NAVIGATOR = GroupProfileNavigator.navigator;
    /**
     * Each entry is the first argument of one onClickAction call, kept in call order. It is per
     * instance, so each test starts with an empty list.
     */
    private final List<String> actions = new ArrayList<>();
    private final List<String> schemes = new ArrayList<>();
    /**
     * Path of a decodable image. An image view that loads it ends up holding a BitmapDrawable,
     * which is what loaded() checks.
     */
    private String png;

    @Before
    public void setUp() throws Exception {
        File f = tmp.newFile("a.png");
        // The 8x8 RGB bitmap is written as a real PNG, so image loading succeeds rather than
        // falling back.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        png = f.getPath();
        // The group profile screen is not part of this program: a plain screen stands for it.
        java.lang.reflect.Field routes = RouteNavigator.class.getDeclaredField("ROUTES");
        // The static map is changed in place, so the route registration also stays in force for
        // the other tests in the same run.
        routes.setAccessible(true);
        ((Map<String, Class<?>>) routes.get(null)).put("/message/group_profile", Activity.class);
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never call joined(), which is harmless.
        GroupProfileNavigator.navigator = SDK_NAVIGATOR;
    }

    /**
     * Wraps data as {"type":type,"verCode":1,"data":data}, swapping every single quote for a
     * double quote. For example, "{'a':1}" becomes {"a":1}. Because of the swap, data values
     * cannot contain apostrophes. The session "t1" matches the id the host proxy reports.
     */
    private static IMMessage command(String type, String data, boolean out) {
        IMMessage m = MessageBuilder.createCustomMessage("t1", SessionTypeEnum.Team, new CustomAttachParser()
                .parse("{\"type\":\"" + type + "\",\"verCode\":1,\"data\":" + data.replace('\'', '"') + "}"));
        // Direction picks the side: In gives a left row and Out gives a right row, as the avatar
        // checks below assert.
        m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        return m;
    }

    private static ChatMessage msg(String type, String data, boolean out) {
        return new ChatMessage(command(type, data, out));
    }

    /** The rows a panel (as a chat screen holds one) shows for the items. */
    private View[] show(ChatItem... items) {
        // setup() takes the activity through create, start and resume, so the views attached to it
        // are live.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.rv_list);
        FrameLayout root = new FrameLayout(activity);
        // 20000 px is tall enough for every row of any test here to be laid out.
        // findViewHolderForAdapterPosition returns null for positions that were not laid out, and
        // the loop below would then throw.
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        // Records only onClickAction. Every other callback returns null, which works only for
        // methods whose return type is void or an object.
        PanelHost.Callback callback = proxy(PanelHost.Callback.class, (name, args) -> {
            if (name.equals("onClickAction")) actions.add((String) args[0]);
            return null;
        });
        // A proxy that returns null from a method with a primitive return type throws, so only
        // object-typed host methods may be reached here.
        PanelHost host = proxy(PanelHost.class, (name, args) -> name.equals("getCallback") ? callback : name.equals("getSessionId") ? "t1" : null);
        // The overrides have empty bodies, so the panel's own view setup and server loading do not
        // run. Only setMessages fills the list. schemes::add receives the scheme strings that taps
        // open.
        MessageListPanel panel = new MessageListPanel(host, root, schemes::add, "GROUP_CHAT") {
            public void initViews() {
            }

            public void initLayout() {
            }

            public void loadMessagesFromServer(long time, MsgTypeEnum[] types) {
            }
        };
        // Copied into an ArrayList because the list returned by Arrays.asList cannot grow or
        // shrink.
        panel.setMessages(new ArrayList<>(Arrays.asList(items)));
        // The list is measured and laid out by hand, so view holders are created and bound before
        // the rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View[] rows = new View[items.length];
        for (int i = 0; i < items.length; i++) {
            // Adapter positions include header rows. With one header, item i sits at adapter
            // position i + 1.
            rows[i] = list.findViewHolderForAdapterPosition(i + panel.messageAdapter.getHeaderLayoutCount()).itemView;
        }
        return rows;
    }

    /**
     * equals and hashCode are answered by identity, so a proxy compares equal only to itself.
     * Every other call, including toString, goes to answer by method name. For no-argument methods
     * the args array passed in is null, so an answer must not index into it.
     */
    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> m.getName().equals("equals")
                ? p == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : answer.apply(m.getName(), args)));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times, 10 ms apart (about 15 s in total). Each pass idles the main
        // looper, so results posted from background image loads get delivered.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    private static boolean loaded(View row, int id) {
        // A BitmapDrawable means the decoded PNG has arrived; a missing or placeholder drawable
        // counts as not loaded.
        return ((ImageView) row.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    private static Intent nextRoute() {
        // Returns null when nothing was started. Each call consumes one intent, so the calls must
        // follow the order of the clicks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void joined(boolean member, List<String> checked) {
        // The fake records the group IM id it was asked about and answers synchronously, so the
        // route is started before performClick returns.
        GroupProfileNavigator.navigator = new GroupProfileNavigator() {
            @Override
            public void checkJoined(String groupImId, GroupInviteCallback callback) {
                checked.add(groupImId);
                callback.onResult(member);
            }
        };
    }

    @Test
    public void groupInviteCardsShowAndTapOpensChatForMembersElseProfile() throws Exception {
        String data = "{'group_id':5,'label':'Fun','group_name':'Club','cover':'" + png + "','group_im_id':'im5','invite_uid':9}";
        // The same card appears twice, once received (row 0) and once sent (row 1).
        View[] rows = show(msg("GROUP_INVITE", data, false), msg("GROUP_INVITE", data, true));
        for (View row : rows) {
            assertEquals("Club", text(row, R.id.tv_title));
            assertEquals("Fun", text(row, R.id.tv_tag));
            await(() -> loaded(row, R.id.iv_image));
        }
        // Left row starts with the sender's avatar, right row ends with it.
        assertEquals(R.id.avatar_view, ((ViewGroup) rows[0]).getChildAt(0).getId());
        // In the sent row the avatar is the second child, after the bubble.
        assertEquals(R.id.avatar_view, ((ViewGroup) rows[1]).getChildAt(1).getId());

        List<String> checked = new ArrayList<>();
        // The fake navigator is not installed yet, so this click can add nothing to checked. The
        // assertion requires that no route starts while no im_account is stored.
        rows[0].findViewById(R.id.cs_invite_group).performClick();
        assertNull("no login, no check", nextRoute());
        // commit() writes synchronously, so the next click already sees the logged-in account.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("im_account", "acc1").commit();
        joined(true, checked);
        rows[0].findViewById(R.id.cs_invite_group).performClick();
        // A member is routed to the chat, with the id, the name and the IM id taken from the card.
        Intent chat = nextRoute();
        assertEquals(5L, chat.getLongExtra("group_id", 0));
        assertEquals("Club", chat.getStringExtra("nick"));
        assertEquals("im5", chat.getStringExtra("group_im_id"));
        joined(false, checked);
        rows[1].findViewById(R.id.cs_invite_group).performClick();
        // A non-member is routed to the profile instead. It carries invite_uid 9 from the card and
        // no nick.
        Intent profile = nextRoute();
        assertEquals(5L, profile.getLongExtra("group_id", 0));
        assertEquals(9L, profile.getLongExtra("invite_uid", 0));
        assertFalse(profile.hasExtra("nick"));
        // Exactly two checks, one for each click made after login, both with group_im_id "im5".
        assertEquals(Arrays.asList("im5", "im5"), checked);
    }

    @Test
    public void noticeOpensGroupProfileAndWelcomeButtonFollowsSideAndSentFlag() throws Exception {
        String welcome = "{'avatar':'" + png + "','content':'Hi all','btn_desc':'Say hi'}";
        ChatMessage sent = msg("GROUP_WELCOME_CONTENT", welcome, false);
        sent.setGroupWelcomeSent(true);
        // Rows: 0 is the notice; 1 is an unsent received welcome; 2 is the same welcome flagged as
        // sent; 3 is a sent welcome without btn_desc whose avatar file does not exist.
        View[] rows = show(msg("GROUP_NOTICE_MSG", "{'notice':'Be nice','group_id':5}", false),
                msg("GROUP_WELCOME_CONTENT", welcome, false), sent,
                msg("GROUP_WELCOME_CONTENT", "{'avatar':'" + png + ".none','content':'Hey'}", true));
        assertEquals("Be nice", text(rows[0], R.id.notice_desc_txt));
        rows[0].findViewById(R.id.notice_btn).performClick();
        Intent profile = nextRoute();
        assertEquals(5L, profile.getLongExtra("group_id", 0));
        // The default of -1 tells an absent extra apart from a present 0. The notice route must
        // carry invite_uid 0.
        assertEquals(0L, profile.getLongExtra("invite_uid", -1));

        assertEquals("Hi all", text(rows[1], R.id.welcome_content_txt));
        TextView button = rows[1].findViewById(R.id.group_welcome_txt);
        assertEquals("Say hi", button.getText().toString());
        assertTrue(button.isEnabled());
        TextView sentButton = rows[2].findViewById(R.id.group_welcome_txt);
        assertFalse(sentButton.isEnabled());
        // A welcome already sent keeps its button but disables it and dims it to alpha 0.3.
        assertEquals(0.3f, sentButton.getAlpha(), 0.001f);
        assertEquals(View.GONE, visibility(rows[3], R.id.group_welcome_txt));
        await(() -> loaded(rows[1], R.id.welcome_avatar_img));
        assertEquals(View.VISIBLE, visibility(rows[1], R.id.welcome_avatar_img));
        // The load of the missing file ends with the avatar GONE. The check waits because the
        // failure arrives asynchronously.
        await(() -> visibility(rows[3], R.id.welcome_avatar_img) == View.GONE);
        button.performClick();
        // Only the click on the enabled button of row 1 is recorded.
        assertEquals(Arrays.asList("action_group_welcome"), actions);
    }

    @Test
    public void blessingCardHighlightsGiftButtonAndAvatarsAndEmptyUserList() {
        // The current user is 8, so the second card, which has user_id 8 and is sent, is the
        // user's own card.
        PrefsStore.putLong("uid", 8);
        String card = "{'text':'Happy day Ann','hl_parts':[{'text':'Ann','color':'#ff0000'}],'red_pack_tips':'Open gift','user_id':%d,'user_infos':%s}";
        // Rows: user 7 with two avatars, user 8 with one avatar, and user 7 with an empty user
        // list.
        View[] rows = show(msg("GROUP_AIDE_MSG", String.format(card, 7, "[{'avatar':'a'},{'avatar':'b'}]"), false),
                msg("GROUP_AIDE_MSG", String.format(card, 8, "[{'avatar':'a'}]"), true),
                msg("GROUP_AIDE_MSG", String.format(card, 7, "[]"), false));
        Spanned content = (Spanned) ((TextView) rows[0].findViewById(R.id.card_content_txt)).getText();
        assertEquals("Happy day Ann", content.toString());
        ForegroundColorSpan span = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        // "Ann" starts at index 10 of "Happy day Ann", since "Happy day " is 10 characters long.
        // "#ff0000" becomes the opaque int 0xFFFF0000.
        assertEquals(10, content.getSpanStart(span));
        assertEquals(0xFFFF0000, span.getForegroundColor());
        assertEquals("Open gift", text(rows[0], R.id.blessing_button_tv));
        assertEquals(View.VISIBLE, visibility(rows[0], R.id.blessing_button_tv));
        assertEquals(View.GONE, visibility(rows[1], R.id.blessing_button_tv));
        // The two-avatar group (girl, male, heart image, heart animation) appears only when
        // user_infos holds two entries. One entry uses the single avatar_av, and an empty list
        // hides both layouts.
        int[] pair = {R.id.avatar_girl_av, R.id.avatar_male_av, R.id.avatar_heart_iv, R.id.avatar_heart_lott};
        for (int id : pair) {
            assertEquals(View.VISIBLE, visibility(rows[0], id));
            assertEquals(View.GONE, visibility(rows[1], id));
            assertEquals(View.GONE, visibility(rows[2], id));
        }
        assertEquals(View.GONE, visibility(rows[0], R.id.avatar_av));
        assertEquals(View.VISIBLE, visibility(rows[1], R.id.avatar_av));
        assertEquals(View.GONE, visibility(rows[2], R.id.avatar_av));
        rows[0].findViewById(R.id.blessing_button_tv).performClick();
        assertEquals(Arrays.asList("action_group_blessing"), actions);
    }

    @Test
    public void manorShareCardsFillDefaultsAndOpenTheScheme() throws Exception {
        // A fully filled received card, and a sent card with empty data that must fall back to
        // defaults.
        View[] rows = show(msg("GROUP_MANOR_SHARE", "{'icon':'" + png + "','title':'Manor','desc':'Come','btn_desc':'Go','scheme':'app://manor'}", false),
                msg("GROUP_MANOR_SHARE", "{}", true));
        assertEquals("Manor", text(rows[0], R.id.title_tv));
        assertEquals("Come", text(rows[0], R.id.desc_tv));
        assertEquals("Go", text(rows[0], R.id.btn_tv));
        // Without title or btn_desc, the card shows fixed default texts.
        assertEquals("家族庄园邀请", text(rows[1], R.id.title_tv));
        assertEquals("立即查看", text(rows[1], R.id.btn_tv));
        int[] in = ((GradientDrawable) rows[0].findViewById(R.id.manor_share_cs).getBackground()).getColors();
        int[] out = ((GradientDrawable) rows[1].findViewById(R.id.manor_share_cs).getBackground()).getColors();
        // The first colour of the background gradient depends on the side: one colour for a
        // received card and another for a sent one.
        assertEquals(0xFFFEEDFC, in[0]);
        assertEquals(0xFFE2F4FF, out[0]);
        await(() -> loaded(rows[0], R.id.icon_iv));
        // The empty card has no scheme, so its click adds nothing. Only the filled card's scheme
        // reaches the consumer.
        rows[1].findViewById(R.id.manor_share_cs).performClick();
        rows[0].findViewById(R.id.manor_share_cs).performClick();
        assertEquals(Arrays.asList("app://manor"), schemes);
    }

    @Test
    public void meetPairSuccessShowsBothUsersAndRewardTipUnlessCurrentUserIsRewarded() throws Exception {
        String pair = "{'user_one':{'avatar':'" + png + "','nick_name':'Ann'},'user_two':{'avatar':'" + png + "','nick_name':'Bob'},"
                + "'reward_tip':{'message':'Bob got 5 coins','hl_texts':[{'text':'5 coins','color':'#00ff00'}]},'reward_uid':8}";
        // Current uid 5 differs from reward_uid 8, so the reward tip is shown.
        PrefsStore.putLong("uid", 5);
        View row = show(msg("MEET_ROOM_PAIR_SUCCESS", pair, false))[0];
        assertEquals("Ann", text(row, R.id.left_name_txt));
        assertEquals("Bob", text(row, R.id.right_name_txt));
        assertEquals("Bob got 5 coins", text(row, R.id.pari_success_tip_txt));
        assertEquals(View.VISIBLE, visibility(row, R.id.pari_success_tip_txt));
        await(() -> loaded(row, R.id.left_avatar_img) && loaded(row, R.id.right_avatar_img));
        PrefsStore.putLong("uid", 8);
        // After the uid changes to 8, a freshly bound row hides the tip, because the current user
        // is the rewarded one.
        assertEquals(View.GONE, visibility(show(msg("MEET_ROOM_PAIR_SUCCESS", pair, false))[0], R.id.pari_success_tip_txt));
    }

    @Test
    public void questionTipAndEndCardWithGuideHiddenOnceUsed() throws Exception {
        String end = "{'guide_desc':'Start test','same_option':{'title':'Same!','content':{'message':'Both chose A'},"
                + "'from_avatar':'" + png + "','to_avatar':'" + png + "'}}";
        ChatMessageItem used = new ChatMessageItem(command("SECRET_CHAT_EXT", end, false));
        used.setHideQuestionEndGuide(true);
        // Rows: a tip with empty data; a sent end card; and a received end card with the
        // guide-hiding flag set.
        View[] rows = show(msg("SECRET_QUESTION_ANSWER_TIP", "{}", false),
                new ChatMessageItem(command("SECRET_CHAT_EXT", end, true)), used);
        assertEquals(View.VISIBLE, visibility(rows[0], R.id.tv_tips));
        // With empty data the tip shows a fixed text.
        assertEquals("[秘密问答]", text(rows[0], R.id.tv_tips));
        assertEquals(View.VISIBLE, visibility(rows[1], R.id.option_same_cs));
        assertEquals("Same!", text(rows[1], R.id.option_title_txt));
        assertEquals("Both chose A", text(rows[1], R.id.option_content_txt));
        await(() -> loaded(rows[1], R.id.left_avatar_img) && loaded(rows[1], R.id.right_avatar_img));
        assertEquals("Start test", text(rows[1], R.id.question_start_txt));
        assertEquals(View.VISIBLE, visibility(rows[1], R.id.question_start_txt));
        assertEquals(View.GONE, visibility(rows[2], R.id.question_start_txt));
        rows[1].findViewById(R.id.question_start_txt).performClick();
        assertEquals(Arrays.asList("action_secret_question_start"), actions);
    }
}
