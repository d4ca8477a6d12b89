package app.chat.item.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class ChatCardsBTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static final GroupProfileNavigator SDK_NAVIGATOR = GroupProfileNavigator.navigator;
    private final List<String> actions = new ArrayList<>();
    private final List<String> schemes = new ArrayList<>();
    private String png;

    @Before
    public void setUp() throws Exception {
        File f = tmp.newFile("a.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        png = f.getPath();
        for (String path : new String[]{"/message/group_chat", "/message/group_profile"}) {
            java.lang.reflect.Field routes = RouteNavigator.class.getDeclaredField("ROUTES");
            routes.setAccessible(true);
            ((Map<String, Class<?>>) routes.get(null)).put(path, Activity.class);
        }
    }

    @After
    public void tearDown() {
        GroupProfileNavigator.navigator = SDK_NAVIGATOR;
    }

    private static IMMessage command(String type, String data, boolean out) {
        IMMessage m = MessageBuilder.createCustomMessage("t1", SessionTypeEnum.Team, new CustomAttachParser()
                .parse("{\"type\":\"" + type + "\",\"verCode\":1,\"data\":" + data.replace('\'', '"') + "}"));
        m.setDirect(out ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        return m;
    }

    private static ChatMessage msg(String type, String data, boolean out) {
        return new ChatMessage(command(type, data, out));
    }

    /** The rows a panel (as a chat screen holds one) shows for the items. */
    private View[] show(ChatItem... items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.rv_list);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        PanelHost.Callback callback = (PanelHost.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PanelHost.Callback.class}, (p, m, args) -> {
                    if (m.getName().equals("onClickAction")) actions.add((String) args[0]);
                    return null;
                });
        PanelHost host = (PanelHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PanelHost.class},
                (p, m, args) -> m.getName().equals("getCallback") ? callback : m.getName().equals("getSessionId") ? "t1" : null);
        MessageListPanel panel = new MessageListPanel(host, root, schemes::add, "GROUP_CHAT") {
            public void initViews() {
            }

            public void initLayout() {
            }

            public void loadMessagesFromServer(long time, MsgTypeEnum[] types) {
            }
        };
        panel.setMessages(new ArrayList<>(Arrays.asList(items)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View[] rows = new View[items.length];
        for (int i = 0; i < items.length; i++) {
            rows[i] = list.findViewHolderForAdapterPosition(i + panel.messageAdapter.getHeaderLayoutCount()).itemView;
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean loaded(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    private static Intent nextRoute() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void joined(boolean member, List<String> checked) {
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
        View[] rows = show(msg("GROUP_INVITE", data, false), msg("GROUP_INVITE", data, true));
        for (View row : rows) {
            assertEquals("Club", text(row, R.id.tv_title));
            assertEquals("Fun", text(row, R.id.tv_tag));
            await(() -> loaded(row, R.id.iv_image));
        }
        // Left row starts with the sender's avatar, right row ends with it.
        assertEquals(R.id.avatar_view, ((ViewGroup) rows[0]).getChildAt(0).getId());
        assertEquals(R.id.avatar_view, ((ViewGroup) rows[1]).getChildAt(1).getId());

        List<String> checked = new ArrayList<>();
        rows[0].findViewById(R.id.cs_invite_group).performClick();
        assertNull("no login, no check", nextRoute());
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("im_account", "acc1").commit();
        joined(true, checked);
        rows[0].findViewById(R.id.cs_invite_group).performClick();
        Intent chat = nextRoute();
        assertEquals(5L, chat.getLongExtra("group_id", 0));
        assertEquals("Club", chat.getStringExtra("nick"));
        assertEquals("im5", chat.getStringExtra("group_im_id"));
        joined(false, checked);
        rows[1].findViewById(R.id.cs_invite_group).performClick();
        Intent profile = nextRoute();
        assertEquals(5L, profile.getLongExtra("group_id", 0));
        assertEquals(9L, profile.getLongExtra("invite_uid", 0));
        assertFalse(profile.hasExtra("nick"));
        assertEquals(Arrays.asList("im5", "im5"), checked);
    }
}
