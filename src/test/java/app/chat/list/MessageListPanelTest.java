/*
 * Robolectric tests for ChatRoomHistoryLoader placed in a bare activity: the sides and view types
 * of rows, status redraws and removal under a header, child clicks routed to the host, and
 * chat-room history paging. Host stands in for the host screen and records each callback in calls
 * as "name uuid". The last test replaces the SDK's cached ChatRoomService with a proxy. The proxy
 * captures the pull's arguments and callback, and the test then feeds pages through that callback
 * by hand.
 */
package app.chat.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.item.BaseChatItem;
import app.chat.item.ChatItem;

import cn.lannenia.im.R;
import cn.lannenia.im.custom.CustomAttachParser;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageListPanelTest {

    /**
     * Callback records kept in call order. Assertions compare the whole list, so any extra
     * callback fails a test.
     */
    final List<String> calls = new ArrayList<>();
    Activity activity;
    RecyclerView list;

    // The host screen's part: the room it shows and where the list's events go.
    class Host implements PanelHost, PanelHost.Callback {
        /**
         * The host is its own callback, so both interfaces write to the same calls list.
         */
        public Callback getCallback() { return this; }
        public String getSessionId() { return "acc9"; }
        /**
         * "room1" is the room the history pull must name, as the last test asserts.
         */
        public String getRoomId() { return "room1"; }
        public void update(Observable o, Object arg) { }
        public void loadMessageFromServer() { calls.add("load"); }
        public void onClickAvatar(BaseChatItem item) { calls.add("avatar " + item.getUuid()); }
        /**
         * A missing item is written as "null". The video click at position 0 relies on this.
         */
        public void onClickAction(String action, BaseChatItem item, View view) { calls.add(action + " " + (item == null ? null : item.getUuid())); }
        public void onOpenRedPackage(BaseChatItem item) { calls.add("red " + item.getUuid()); }
        public void onClickMsgResend(BaseChatItem item) { calls.add("resend " + item.getUuid()); }
        public void onShowSendGiftDialog(BaseChatItem item) { calls.add("gift " + item.getUuid()); }
    }

    ChatRoomHistoryLoader panel() {
        // Builds a new activity and list on each call. row() reads the list field, so it always
        // uses the panel built most recently.
        activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        list = new RecyclerView(activity);
        list.setId(R.id.rv_list);
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        return new ChatRoomHistoryLoader(new Host(), root, null);
    }

    View row(int position) {
        // The list is laid out before the lookup so view holders exist. 4000 px fits the few rows
        // used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static HashMap<String, Object> info(String nick, int gender) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("nickName", nick);
        m.put("gender", gender);
        m.put("member_title", "Boss");
        return m;
    }

    static IMMessage team(String text, String nick, MsgDirectionEnum direct) {
        IMMessage msg = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, text);
        // Stored under "info", holding nickname, gender (0 for received, 1 for sent) and member
        // title. A HashMap copy is used because singletonMap cannot be modified.
        msg.setRemoteExtension(new HashMap<>(Collections.singletonMap("info", info(nick, direct == MsgDirectionEnum.In ? 0 : 1))));
        msg.setDirect(direct);
        return msg;
    }

    // Shows three messages (two as history, one appended) and a tip: received left, sent right.
    ChatRoomHistoryLoader shown(IMMessage sent) {
        ChatRoomHistoryLoader panel = panel();
        IMMessage tip = MessageBuilder.createTipMessage("team1", SessionTypeEnum.Team);
        tip.setContent("Ann joined");
        // Rows 0 and 1 come from setMessages (the received text, then the tip). Row 2 is the
        // appended message.
        panel.setMessages(panel.convertMessages(Arrays.asList(team("hi", "Ann", MsgDirectionEnum.In), tip)));
        panel.appendMessage(panel.convertMessages(Collections.singletonList(sent)).get(0), true);
        return panel;
    }

    @Test
    public void showsMessagesInOrderWithSidesHeadersAndTip() {
        IMMessage sent = team("hello", "Me", MsgDirectionEnum.Out);
        sent.setStatus(MsgStatusEnum.fail);
        shown(sent);
        View left = row(0);
        // Received rows have view type 1 and sent rows have view type 2.
        assertEquals(1, list.getChildViewHolder(left).getItemViewType());
        assertEquals("hi", text(left, R.id.tv_message));
        assertEquals("Ann", text(left, R.id.tv_nick));
        assertEquals("18", text(left, R.id.tv_gender));
        assertEquals("Boss", text(left, R.id.tv_member_title));
        assertEquals("Ann joined", text(row(1), R.id.tv_tips));
        View right = row(2);
        assertEquals(2, list.getChildViewHolder(right).getItemViewType());
        assertEquals("hello", text(right, R.id.tv_message));
        assertEquals("Me", text(right, R.id.tv_nick));
        // A failed send shows the fixed failure text and the resend button.
        assertEquals("发送失败", text(right, R.id.tv_msg_send_failed));
        assertEquals(View.VISIBLE, right.findViewById(R.id.tv_msg_resend).getVisibility());
    }

    @Test
    public void updatesRedrawTheRightRowUnderAHeader() {
        IMMessage sent = team("hello", "Me", MsgDirectionEnum.Out);
        ChatRoomHistoryLoader panel = shown(sent);
        IMMessage red = MessageBuilder.createCustomMessage("team1", SessionTypeEnum.Team, new CustomAttachParser().parse(
                "{\"type\":\"GROUP_RANDOM_GIFT_RED_PACK\",\"verCode\":1,\"data\":{\"red_pack\":{\"status\":\"1\"}}}"));
        panel.appendMessage(panel.convertMessages(Collections.singletonList(red)).get(0), false);
        // Adding a header after the items shifts every adapter position by one. The sent message,
        // at data index 2, moves to position 3, and the red pack moves to position 4.
        panel.addHeaderView(new TextView(activity));
        assertEquals(View.GONE, row(3).findViewById(R.id.tv_msg_resend).getVisibility());
        sent.setStatus(MsgStatusEnum.fail);
        // The row is redrawn from the changed status; the test passes in the same message object,
        // now marked failed.
        panel.updateMessage(sent);
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.tv_msg_resend).getVisibility());
        sent.setStatus(MsgStatusEnum.sending);
        panel.refreshMessageStatus(sent);
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.progress).getVisibility());
        List<Integer> changed = new ArrayList<>();
        panel.messageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changed.add(start);
            }
        });
        // Only adapter position 4 is notified: the red pack is at data index 3, plus the one
        // header row.
        panel.updateRedPackageStatus(red.getUuid(), true, "2");
        assertEquals(Collections.singletonList(4), changed);
        panel.removeMessage(sent.getUuid());
        // The item count includes the header: 1 header plus 3 remaining items. getItem takes a
        // data index, so index 2 is now the red pack.
        assertEquals(4, panel.messageAdapter.getItemCount());
        assertEquals(red.getUuid(), panel.messageAdapter.getItem(2).getUuid());
    }

    @Test
    public void childClicksReachTheHostWithActionAndItem() {
        IMMessage sent = team("hello", "Me", MsgDirectionEnum.Out);
        sent.setStatus(MsgStatusEnum.fail);
        ChatRoomHistoryLoader panel = shown(sent);
        // The received message is data index 0.
        String received = panel.messageAdapter.getItem(0).getUuid();
        row(0).findViewById(R.id.avatar_view).performClick();
        row(2).findViewById(R.id.tv_msg_resend).performClick();
        View blessing = new View(activity);
        // A detached view carrying the button's id is enough: onItemChildClick maps the id to an
        // action, and here that action is paired with the item at position 2.
        blessing.setId(R.id.blessing_button_tv);
        panel.onItemChildClick(panel.messageAdapter, blessing, 2);
        View video = new View(activity);
        video.setId(R.id.tv_av_desc);
        // The video id at position 0 reaches the host with a null item.
        panel.onItemChildClick(panel.messageAdapter, video, 0);
        // The order follows the clicks: avatar, resend, blessing action, video action.
        assertEquals(Arrays.asList("avatar " + received, "resend " + sent.getUuid(),
                "action_group_blessing " + sent.getUuid(), "action_video null"), calls);
    }

    // The SDK's chat-room service as the cloud would answer: the test keeps the pull's arguments
    // and its callback, then hands the page to that callback.
    Object[] pullArgs;
    /**
     * The callback captured from the pulled future. Calling it by hand stands in for the cloud's
     * answer.
     */
    RequestCallback<List<ChatRoomMessage>> pulled;

    @SuppressWarnings("unchecked")
    public static Map<Class<?>, Object> sdkServices() throws Exception {
        // Called first so that the service cache already holds a ChatRoomService entry the scan
        // below can find.
        NIMClient.getService(ChatRoomService.class);
        Class<?> sdk = Class.forName("com.netease.nimlib.b");
        for (Field f : sdk.getDeclaredFields()) {
            f.setAccessible(true);
            // Only static fields whose type is the class itself are followed, and each one's value
            // is the object whose fields are scanned next.
            if (f.getType() != sdk) continue;
            Object core = f.get(null);
            for (Field g : sdk.getDeclaredFields()) {
                g.setAccessible(true);
                Object holder = java.lang.reflect.Modifier.isStatic(g.getModifiers()) ? null : g.get(core);
                // Static fields and null values are skipped, so only instance holders are
                // searched.
                if (holder == null) continue;
                for (Field h : holder.getClass().getDeclaredFields()) {
                    h.setAccessible(true);
                    // The first Map field keyed by ChatRoomService is taken to be the service
                    // cache. If none is found, the method throws.
                    if (Map.class.isAssignableFrom(h.getType()) && ((Map<Class<?>, Object>) h.get(holder)).containsKey(ChatRoomService.class)) {
                        return (Map<Class<?>, Object>) h.get(holder);
                    }
                }
            }
        }
        throw new IllegalStateException("no service cache");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chatRoomHistoryShowsOldestFirstAndAnchorsOnTheOldest() throws Exception {
        Map<Class<?>, Object> services = sdkServices();
        ClassLoader loader = ChatRoomService.class.getClassLoader();
        // Whatever service method is called, its arguments are recorded, and a future proxy is
        // returned. Whatever method is then called on that future, its first argument is kept as
        // the callback.
        services.put(ChatRoomService.class, Proxy.newProxyInstance(loader, new Class[]{ChatRoomService.class}, (p, m, a) -> {
            pullArgs = a;
            return Proxy.newProxyInstance(loader, new Class[]{InvocationFuture.class}, (p2, m2, a2) -> {
                pulled = (RequestCallback<List<ChatRoomMessage>>) a2[0];
                return null;
            });
        }));
        // The finally block drops the fake from the cache even if an assertion fails, so it does
        // not remain for later tests.
        try {
            ChatRoomHistoryLoader panel = panel();
            // Oldest first as sent; the card needs charm level 5, which this user lacks.
            List<ChatRoomMessage> page = new ArrayList<>();
            for (String text : new String[]{"old", "card", "mid", "new"}) {
                // The custom card requires charm level 5, which the current user lacks, so it must
                // be left out of the list.
                page.add(text.equals("card") ? ChatRoomMessageBuilder.createChatRoomCustomMessage("room1", new CustomAttachParser().parse(
                        "{\"type\":\"CHAT_ROOM_ENTER\",\"verCode\":1,\"data\":{\"min_charm_level\":5}}"))
                        : ChatRoomMessageBuilder.createChatRoomTextMessage("room1", text));
                // Keeps successive builds at least 2 ms apart, so the messages get distinct times.
                Thread.sleep(2);
            }
            // The page is now newest first: new, mid, card, old. page.get(3) is "old".
            Collections.reverse(page);
            panel.loadHistoryFrom(5000L);
            // The pull names the room, the anchor time 5000 and a page size of 20.
            assertEquals(Arrays.asList("room1", 5000L, 20), Arrays.asList(pullArgs));
            pulled.onSuccess(page);
            List<String> shown = new ArrayList<>();
            for (ChatItem item : panel.messageAdapter.getData()) shown.add(item.getPreviewText().toString());
            // The rows come back oldest first, with the card dropped.
            assertEquals(Arrays.asList("old", "mid", "new"), shown);
            assertEquals("old", text(row(0), R.id.tv_message));
            // An anchor of -1 makes the panel use the time of the oldest message shown, which is
            // "old".
            panel.loadHistoryFrom(-1L);
            assertEquals(page.get(3).getTime(), pullArgs[1]);
            pulled.onSuccess(new ArrayList<>());
            // An empty page turns further history loading off.
            assertEquals(false, panel.historyEnabled);
        } finally {
            services.remove(ChatRoomService.class);
        }
    }
}
