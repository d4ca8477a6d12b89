/*
 * Builds a MessageListPanel over a bare RecyclerView in a Robolectric activity, feeds it messages
 * made with the IM SDK's builders, and checks the bound rows. open wires a host whose callback
 * proxy logs onClickAction names into actions and a scheme listener that collects into schemes,
 * with the panel's view setup and server loading turned into no-ops. show converts and sets the
 * messages and idles the main looper so the adapter binds, and view then reads a child of a bound
 * row. Tests call panel update methods or click views, idle, and read the rows again.
 */
package cn.lannenia.im.chat.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.item.ChatItem;
import app.chat.item.ChatRoomMessageWrapper;
import app.chat.item.ExtInfo;
import app.chat.list.MessageListPanel;
import app.chat.list.PanelHost;
import app.chat.media.state.MessageAudioState;
import app.route.RouteNavigator;

import cn.lannenia.im.R;
import cn.lannenia.im.custom.CustomAttachParser;

import com.example.work.bean.keep.MediaBean;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tip, game and call-guide cards, image, audio and emoji rows in a message panel fed with SDK-built
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest {

    /**
     * Action names passed to the callback's onClickAction, in call order.
     */
    final List<String> actions = new ArrayList<>();
    /**
     * Schemes handed to the panel's scheme listener, in click order.
     */
    final List<String> schemes = new ArrayList<>();
    MessageListPanel panel;
    RecyclerView list;

    void open(String sessionType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        list = new RecyclerView(activity);
        // The list gets the rv_list id before it goes under root, the container passed to the
        // panel.
        list.setId(R.id.rv_list);
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        // The proxy returns null for every method it does not handle specially, so equals and
        // hashCode get real answers, because null where a primitive is expected would throw.
        PanelHost.Callback callback = (PanelHost.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PanelHost.Callback.class}, (p, m, a) -> {
                    if (m.getName().equals("onClickAction")) actions.add((String) a[0]);
                    return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : null;
                });
        PanelHost host = new PanelHost() {
            public Callback getCallback() { return callback; }
            public String getSessionId() { return "u1"; }
            public String getRoomId() { return "r1"; }
        };
        // The overridden init and load methods do nothing, so rows come only from what the tests
        // set.
        panel = new MessageListPanel(host, root, schemes::add, sessionType) {
            public void initViews() { }
            public void initLayout() { }
            public void loadMessagesFromServer(long time, MsgTypeEnum[] types) { }
        };
    }

    /** A command as the SDK receives it: its JSON goes through the project's parser. */
    static IMMessage command(SessionTypeEnum session, String type, String data) {
        // The data text is spliced in raw, so it must be a complete JSON value; verCode is fixed
        // at 1.
        IMMessage msg = MessageBuilder.createCustomMessage("u1", session, null);
        ((com.netease.nimlib.n.a) msg).c("{\"type\":\"" + type + "\",\"verCode\":1,\"data\":" + data + "}");
        return msg;
    }

    static Map<String, Object> sender(String nick, int gender) {
        ExtInfo info = new ExtInfo();
        info.nickName = nick;
        info.gender = gender;
        // Non-empty weal and medal URLs; the map from toMap() is copied into a HashMap under the
        // key info, the shape set as a message's remote extension.
        info.weal = "http://127.0.0.1/weal.png";
        info.medal = "http://127.0.0.1/medal.png";
        return Collections.singletonMap("info", new HashMap<>(info.toMap()));
    }

    void show(IMMessage... messages) {
        List<IMMessage> in = new ArrayList<>();
        Collections.addAll(in, messages);
        // convertMessages turns SDK messages into the panel's items, and the idle lets the
        // RecyclerView bind them.
        panel.setMessages(panel.convertMessages(in));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T view(int row, int id) {
        // A row that is not bound gives a null holder and a NullPointerException, so call this
        // only after show or idle.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static void tapSpan(TextView tv, int index) {
        Spanned text = (Spanned) tv.getText();
        // Invokes the index-th clickable span directly, as a tap on that span would.
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(tv);
    }

    static int spanColor(TextView tv, String part) {
        Spanned text = (Spanned) tv.getText();
        int at = text.toString().indexOf(part);
        TextPaint paint = new TextPaint();
        // Applies every CharacterStyle covering the part to a fresh paint, so the resulting colour
        // is the one the part is drawn in.
        for (CharacterStyle span : text.getSpans(at, at + part.length(), CharacterStyle.class)) span.updateDrawState(paint);
        return paint.getColor();
    }

    /**
     * Registers the path in RouteNavigator's static ROUTES map against plain Activity so that
     * navigation to it starts a recordable activity.
     */
    static void route(String path) throws Exception {
        Field routes = RouteNavigator.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        ((Map<String, Class<?>>) routes.get(null)).put(path, Activity.class);
    }

    @Before
    public void setUp() {
        // Every test starts with a P2P panel; the voice-room test opens a second one.
        open("P2P");
    }

    @Test
    public void tipCardsShowHighlightsColoursAndReachTheListener() {
        String hl = "[{\"text\":\"Bob\",\"color\":\"#FF0000\",\"scheme\":\"app://user/7\"}]";
        // The red pack is a Team message whose sender nickname comes from its remote extension.
        IMMessage redPack = command(SessionTypeEnum.Team, "RECEIVE_GROUP_RED_PACK",
                "{\"red_pack_flow\":{\"text\":\" got 5 coins\",\"send_uid\":7,\"hl_text\":[{\"text\":\"5\",\"color\":\"#00FF00\"}]}}");
        redPack.setRemoteExtension(sender("Ann", 0));
        show(command(SessionTypeEnum.P2P, "CHAT_ROOM_TEXT_MSG", "{\"message\":\"Hi Bob\",\"hl_texts\":" + hl
                        + ",\"message_color\":\"#0000FF\",\"icon\":\"http://127.0.0.1/i.png\",\"bg_color\":\"#80000000\"}"),
                command(SessionTypeEnum.P2P, "CHAT_ROOM_COMMON_MIDDLE_TIP", "{\"tip_msg\":{\"message\":\"Top Bob\",\"hl_texts\":"
                        + "[{\"text\":\"Bob\",\"color\":\"#00FF00\"}]}}"),
                command(SessionTypeEnum.P2P, "GROUP_WELCOME_MSG", "{\"text\":\"Welcome Bob\",\"hl_parts\":" + hl + "}"),
                redPack,
                command(SessionTypeEnum.P2P, "LESS_DIAMOND_REMIND_TIP", "{\"less_diamond_remind_tip\":{\"remind_tip\":\"Low\","
                        + "\"charge_btn\":{},\"free_diamond_btn\":{\"btn_text\":\"Free\",\"schema_url\":\"app://free\"}}}"));

        // In row 0, message_color sets the text colour, the highlight colours Bob, the icon shows,
        // and bg_color fills the background, with 10 px of left padding.
        TextView multi = view(0, R.id.tv_tip);
        assertEquals("Hi Bob", multi.getText().toString());
        assertEquals(0xFF0000FF, multi.getCurrentTextColor());
        assertEquals(0xFFFF0000, spanColor(multi, "Bob"));
        assertEquals(View.VISIBLE, view(0, R.id.iv_icon).getVisibility());
        View bg = view(0, R.id.ll_tip_bg);
        assertEquals(0x80000000, ((GradientDrawable) bg.getBackground()).getColor().getDefaultColor());
        assertEquals(10, bg.getPaddingLeft());
        // Tapping Bob sends its scheme to the listener; the welcome tap below sends the same
        // scheme a second time.
        tapSpan(multi, 0);

        TextView top = view(1, R.id.tv_tips);
        assertEquals("Top Bob", top.getText().toString());
        assertEquals(0xFF00FF00, spanColor(top, "Bob"));
        // The middle tip has no top padding.
        assertEquals(0, top.getPaddingTop());

        TextView welcome = view(2, R.id.tv_tips);
        assertEquals("Welcome Bob", welcome.getText().toString());
        tapSpan(welcome, 0);

        TextView red = view(3, R.id.tv_open_red_package_tips);
        // The sender's nickname Ann is put in front of the flow text, and the flow's own highlight
        // colours 5.
        assertEquals("Ann got 5 coins", red.getText().toString());
        assertEquals(0xFF00FF00, spanColor(red, "5"));

        TextView recharge = view(4, R.id.recharge_txt);
        assertEquals(View.VISIBLE, recharge.getVisibility());
        // An empty charge_btn still shows the recharge button, whose click sends a fixed scheme,
        // while the free button sends its schema_url.
        recharge.performClick();
        view(4, R.id.free_diamond_txt).performClick();
        assertEquals("Free", ((TextView) view(4, R.id.free_diamond_txt)).getText().toString());
        assertEquals(List.of("app://user/7", "app://user/7", "wlmaybe://mine/shop/diamond?popup=1", "app://free"), schemes);
    }

    @Test
    public void gameCardsFollowTheirStateAndReachThePanelActions() {
        IMMessage bonus = command(SessionTypeEnum.P2P, "QY_GAME_BONUS", "{\"text\":\"Pack\",\"red_pack_tips\":\"Claim\"}");
        IMMessage land = command(SessionTypeEnum.P2P, "QY_GAME_LAND_DYNAMIC", "{\"dynamic_text\":\"Play\",\"callback_msg\":\"Say hi\"}");
        IMMessage plain = command(SessionTypeEnum.P2P, "QY_GAME_LAND_DYNAMIC", "{\"dynamic_text\":\"Plain\"}");
        show(bonus, land, plain);

        TextView button = view(0, R.id.get_button_tv);
        assertEquals("Claim", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(1f, button.getAlpha(), 0);
        // The claim click records action_game_bonus.
        button.performClick();
        // A status update replaces the label and dims the button to 0.6 alpha while keeping it
        // enabled; the second status disables it.
        panel.updateGameBonusStatus(bonus.getUuid(), "已领取");
        idle();
        button = view(0, R.id.get_button_tv);
        assertEquals("已领取", button.getText().toString());
        assertEquals(0.6f, button.getAlpha(), 0.001);
        assertTrue(button.isEnabled());
        panel.updateGameBonusStatus(bonus.getUuid(), "已过期");
        idle();
        assertFalse(view(0, R.id.get_button_tv).isEnabled());

        TextView send = view(1, R.id.send_button_tv);
        // callback_msg becomes the hint, and the send button stays enabled until the item is
        // marked as sent with a free template.
        assertEquals("Say hi", ((TextView) view(1, R.id.hint_text_tv)).getText().toString());
        assertTrue(send.isEnabled());
        send.performClick();
        // Without callback_msg the send button is hidden.
        assertEquals(View.GONE, view(2, R.id.send_button_tv).getVisibility());
        ((app.chat.item.ChatMessageItem) panel.messageAdapter.getItem(1)).setSendFreeTemplate(true);
        panel.messageAdapter.notifyItemChanged(1);
        idle();
        assertFalse(view(1, R.id.send_button_tv).isEnabled());
        // One action per enabled click, in click order.
        assertEquals(List.of("action_game_bonus", "action_game_land_dynamic"), actions);
    }

    @Test
    public void guideCallCardLooksAndActsByItsKind() {
        // The first card has no type and gets the video look; type AUDIO switches the icon and the
        // background.
        show(command(SessionTypeEnum.P2P, "GUIDE_VIDEO", "{\"guide_title\":\"Call?\",\"guide_btn\":\"Video\"}"),
                command(SessionTypeEnum.P2P, "GUIDE_VIDEO", "{\"guide_title\":\"Talk?\",\"guide_btn\":\"Voice\",\"type\":\"AUDIO\"}"));
        assertEquals("Call?", ((TextView) view(0, R.id.guide_title_txt)).getText().toString());
        assertEquals(R.mipmap.msg_btn_video_call, shadowOf(((ImageView) view(0, R.id.guide_call_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.msg_btn_audio_call, shadowOf(((ImageView) view(1, R.id.guide_call_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.img_audio_guide, shadowOf(view(1, R.id.root_cs).getBackground()).getCreatedFromResId());
        // Each card's call button reports its matching call action.
        view(0, R.id.guide_call_ll).performClick();
        view(1, R.id.guide_call_ll).performClick();
        assertEquals(List.of("action_video_only", "action_audio_only"), actions);
    }

    /**
     * Builds an image message for the temp file and replaces its attachment with one carrying the
     * size, URL, extension and direction under test.
     */
    static IMMessage image(File file, int w, int h, String ext, MsgDirectionEnum direct) {
        IMMessage msg = MessageBuilder.createImageMessage("u1", SessionTypeEnum.P2P, file);
        ImageAttachment attachment = new ImageAttachment();
        attachment.setWidth(w);
        attachment.setHeight(h);
        attachment.setUrl("http://127.0.0.1/p." + ext);
        attachment.setExtension(ext);
        msg.setAttachment(attachment);
        msg.setDirect(direct);
        return msg;
    }

    @Test
    public void imageRowsSizeLoadPayAndOpenTheViewer() throws Exception {
        File file = File.createTempFile("img", ".png");
        IMMessage paid = image(file, 100, 40, "png", MsgDirectionEnum.In);
        show(paid, image(file, 1000, 200, "GIF", MsgDirectionEnum.Out), image(file, 40, 1000, "jpg", MsgDirectionEnum.Out));
        // density 1, 320px wide: min 60, max 320 * 3 / 5 - 35 = 157
        View small = view(0, R.id.image_view);
        // 100 by 40 scales up until the short side reaches 60, giving 100 × 60 / 40 = 150 wide.
        assertEquals(150, small.getLayoutParams().width);
        assertEquals(60, small.getLayoutParams().height);
        // 1000 by 200 caps the width at 157 and keeps the height at the minimum 60; 40 by 1000 is
        // the same case turned upright.
        assertEquals(157, view(1, R.id.image_view).getLayoutParams().width);
        assertEquals(60, view(1, R.id.image_view).getLayoutParams().height);
        assertEquals(60, view(2, R.id.image_view).getLayoutParams().width);
        assertEquals(157, view(2, R.id.image_view).getLayoutParams().height);
        int tag = com.bumptech.glide.R.id.glide_custom_view_target_tag;
        // The upper-case GIF extension still loads as a GifDrawable, as read from Glide's target
        // tag, while the png does not.
        assertTrue(String.valueOf(view(1, R.id.image_view).getTag(tag)).contains("GifDrawable"));
        assertFalse(String.valueOf(small.getTag(tag)).contains("GifDrawable"));

        assertEquals(View.GONE, view(0, R.id.tv_wallet).getVisibility());
        // updateMoney shows the amount with a plus sign on the paid row, and about 1.3 s later the
        // wallet text and icon are both hidden.
        panel.updateMoney(paid.getUuid(), "5");
        idle();
        assertEquals("+5", ((TextView) view(0, R.id.tv_wallet)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1300));
        assertEquals(View.GONE, view(0, R.id.tv_wallet).getVisibility());
        assertEquals(View.GONE, view(0, R.id.iv_wallet).getVisibility());

        route("/setting/media_viewer");
        // Clicking the image opens the media viewer with the attachment URL as a picture.
        view(0, R.id.image_view).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MediaBean picture = (MediaBean) viewer.getParcelableArrayListExtra("media_list").get(0);
        assertEquals("http://127.0.0.1/p.png", picture.photoUrl);
        assertEquals(MediaBean.RESOURCE_TYPE_PICTURE, picture.type);
    }

    @Test
    public void audioRowsShowLengthAndToggleThePlayer() throws Exception {
        // Durations of 7400 ms and 3000 ms display as 7s and 3s.
        IMMessage in = MessageBuilder.createAudioMessage("u1", SessionTypeEnum.P2P, File.createTempFile("in_", ".aac"), 7400);
        ((AudioAttachment) in.getAttachment()).setUrl("http://127.0.0.1/a.aac");
        in.setDirect(MsgDirectionEnum.In);
        IMMessage out = MessageBuilder.createAudioMessage("u1", SessionTypeEnum.P2P, File.createTempFile("out", ".aac"), 3000);
        // Registering media info for the incoming URL lets ShadowMediaPlayer prepare it with a
        // 7400 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a.aac"), new ShadowMediaPlayer.MediaInfo(7400, 0));
        MessageAudioState state = new MessageAudioState();
        // The panel reports playback through this state, which the asserts read.
        panel.setMessageState(state);
        show(in, out);
        assertEquals("7s", ((TextView) view(0, R.id.tv_duration)).getText().toString());
        assertEquals("3s", ((TextView) view(1, R.id.tv_duration)).getText().toString());
        // The first tap starts the incoming clip, and a second tap on the same row stops it.
        view(0, R.id.cs_audio_container).performClick();
        assertTrue(state.isPlaying());
        assertEquals(in.getUuid(), state.getPlayingUuid());
        view(0, R.id.cs_audio_container).performClick();
        assertFalse(state.isPlaying());
    }

    @Test
    public void voiceRoomEmojiRowShowsItsUserHeader() {
        // A fresh VOICE_ROOM panel replaces the P2P one from setUp.
        open("VOICE_ROOM");
        // Chat-room messages are wrapped in ChatRoomMessageWrapper and set directly, skipping
        // convertMessages.
        com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomCustomMessage("r1",
                new CustomAttachParser().parse("{\"type\":\"VOICE_ROOM_EMOJI\",\"data\":{\"emoji_url\":\"http://127.0.0.1/e.gif\"}}"));
        msg.setRemoteExtension(sender("Amy", 0));
        List<ChatItem> items = new ArrayList<>();
        items.add(new ChatRoomMessageWrapper(msg));
        panel.setMessages(items);
        idle();
        assertEquals("Amy", ((TextView) view(0, R.id.tv_nick)).getText().toString());
        // Gender 0 shows icon_girl; the weal and medal URLs from sender make the wealth and medal
        // icons visible, while the medal label stays hidden.
        assertEquals(R.drawable.icon_girl, shadowOf(((ImageView) view(0, R.id.iv_gender)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, view(0, R.id.iv_wealth).getVisibility());
        assertEquals(View.VISIBLE, view(0, R.id.iv_medal).getVisibility());
        assertEquals(View.GONE, view(0, R.id.medal_label_img).getVisibility());
        assertTrue(view(0, R.id.cs_emoji_container) != null);
    }
}
