/*
 * Opens GroupChatActivity the way the router does and checks its title, its message list, tracking
 * properties, how it closes and the behaviour of its rows. Messages reach the list through the
 * GroupMessageListPanel of the GroupChatFragment in fragment_container; row() forces a layout so
 * view holders exist. Some tests swap entries of the map returned by
 * MessageListPanelTest.sdkServices(), or the static GroupProfileNavigator.navigator, to capture
 * observers, callbacks or answers. Each puts the original back in a finally block, so later tests
 * see unwrapped services.
 */
package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.list.GroupMessageListPanel;
import app.chat.list.MessageListPanelTest;
import app.chat.list.GroupProfileNavigator;
import app.core.main.message.group.ui.GroupChatFragment;
import app.route.RouteNavigator;
import app.view.load.route.RouteParams;
import cn.lannenia.im.custom.CustomAttachParser;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {

    /** The screen as the router starts it, with the extras given. */
    static GroupChatActivity open(Bundle extras, String type, String from) {
        // GROUP_TYPE and from feed the tracking properties checked below.
        extras.putString("GROUP_TYPE", type);
        extras.putString("from", from);
        // navigate starts the screen through the application; Robolectric records that intent, and
        // getNextStartedActivity takes it so the activity is built with exactly the extras the
        // router passed.
        RouteNavigator.navigate("/message/group_chat", extras);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GroupChatActivity.class, started).setup().get();
    }

    static GroupMessageListPanel panel(GroupChatActivity chat) {
        return ((GroupChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getPanel();
    }

    /**
     * Lays the list out at a fixed 1080 by 4000 so RecyclerView binds view holders; without a
     * layout pass findViewHolderForAdapterPosition gives null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheGroupsListAndItsMessagesAndBackCloses() {
        // As the asserts show, forGroupChat takes the group id 7, the name shown as title and the
        // IM session id.
        GroupChatActivity chat = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", "push");
        assertEquals("Club", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.rv_list);
        assertEquals("Club", list.getContentDescription());
        GroupMessageListPanel panel = panel(chat);
        assertEquals("im7", panel.host.getSessionId());

        IMMessage hi = MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "hi");
        hi.setDirect(MsgDirectionEnum.In);
        IMMessage sent = MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "hello");
        sent.setDirect(MsgDirectionEnum.Out);
        // convertMessages turns IMMessages into list items and setMessages shows them in the given
        // order, so the incoming message is row 0 and the outgoing one row 1.
        panel.setMessages(panel.convertMessages(Arrays.asList(hi, sent)));
        assertEquals("hi", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals("hello", ((TextView) row(list, 1).findViewById(R.id.tv_message)).getText().toString());

        // For group type CHAT_GROUP the event id is -2954 and ext carries the from value as type.
        assertEquals(-2954, chat.getTrackProperties().optInt("event_id"));
        assertEquals("{\"type\":\"push\"}", chat.getTrackProperties().optString("ext"));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void trackPropertiesFollowGroupTypeAndSource() {
        GroupChatActivity noSource = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", null);
        // A null source gives an empty type string, not a missing key.
        assertEquals("{\"type\":\"\"}", noSource.getTrackProperties().optString("ext"));
        GroupChatActivity other = open(RouteParams.forGroupChat(7, "Club", "im7"), null, "push");
        // A type other than CHAT_GROUP gives event id -103 and no ext at all.
        assertEquals(-103, other.getTrackProperties().optInt("event_id"));
        assertFalse(other.getTrackProperties().has("ext"));
    }

    @Test
    public void withoutAPositiveGroupIdTheScreenCloses() {
        // Only a nick and no group id, so the screen finishes before adding its fragment.
        Bundle extras = new Bundle();
        extras.putString("nick", "Club");
        GroupChatActivity chat = open(extras, "CHAT_GROUP", "push");
        assertTrue(chat.isFinishing());
        assertNull(chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void inviteCardTapInAGroupChatOpensTheGroupsChat() {
        GroupChatActivity chat = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", "push");
        // Builds a GROUP_INVITE attachment for group 5, named Fun, with IM id im5.
        MsgAttachment card = new CustomAttachParser().parse("{\"type\":\"GROUP_INVITE\",\"verCode\":1,\"data\":"
                + "{\"group_id\":5,\"group_name\":\"Fun\",\"group_im_id\":\"im5\",\"invite_uid\":9}}");
        panel(chat).setMessages(Arrays.asList(new ChatMessage(MessageBuilder.createCustomMessage("im7", SessionTypeEnum.Team, card))));
        // An account id is stored under im_account in app_prefs before the card is tapped.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("im_account", "acc1").commit();
        GroupProfileNavigator sdk = GroupProfileNavigator.navigator;
        // Reports joined only for im5, so tapping the card takes the joined path; the original is
        // restored in finally even if the tap throws.
        GroupProfileNavigator.navigator = new GroupProfileNavigator() {
            @Override
            public void checkJoined(String groupImId, GroupInviteCallback callback) {
                callback.onResult("im5".equals(groupImId));
            }
        };
        try {
            row(chat.findViewById(R.id.rv_list), 0).findViewById(R.id.cs_invite_group).performClick();
        } finally {
            GroupProfileNavigator.navigator = sdk;
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap starts a new chat for group 5, which the test then builds to check its title and
        // session.
        assertEquals(5L, started.getLongExtra("group_id", 0));
        GroupChatActivity fun = Robolectric.buildActivity(GroupChatActivity.class, started).setup().get();
        assertEquals("Fun", ((TextView) fun.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("im5", panel(fun).host.getSessionId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void receivedMessagesAndStatusChangesOfItsTeamReachTheOpenList() throws Exception {
        NIMClient.init(RuntimeEnvironment.getApplication(), new LoginInfo("me", "token"), null);
        MsgService sdk = NIMClient.getService(MsgService.class);
        // Clears the local message store so messages saved by earlier tests do not show up.
        sdk.clearMsgDatabase(true);
        // The SDK's observers as they are; the status observer the screen registers is kept, to
        // hand it the change the cloud would report.
        Map<Class<?>, Object> services = MessageListPanelTest.sdkServices();
        Object observers = NIMClient.getService(MsgServiceObserve.class);
        List<Observer<IMMessage>> status = new ArrayList<>();
        // Forwards every call to the real observer service, but keeps each observer registered
        // through observeMsgStatus with the register flag true; the last one kept is the screen's.
        services.put(MsgServiceObserve.class, Proxy.newProxyInstance(MsgServiceObserve.class.getClassLoader(), new Class[]{MsgServiceObserve.class}, (p, m, a) -> {
            if (m.getName().equals("observeMsgStatus") && (Boolean) a[1]) status.add((Observer<IMMessage>) a[0]);
            return m.invoke(observers, a);
        }));
        try {
            GroupChatActivity chat = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", "push");
            GroupMessageListPanel panel = panel(chat);
            RecyclerView list = chat.findViewById(R.id.rv_list);
            IMMessage failed = MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "mine");
            failed.setStatus(MsgStatusEnum.fail);
            // Saved without notifying observers so it does not arrive as a received message, yet
            // can be queried back by its uuid later.
            sdk.saveMessageToLocal(failed, false);
            panel.setMessages(panel.convertMessages(Arrays.asList(failed)));
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_msg_send_failed).getVisibility());

            MsgAttachment stop = new CustomAttachParser().parse("{\"type\":\"VIDEO_STOP\",\"verCode\":1,\"data\":{}}");
            // Of these four, the im8 message belongs to another team and the VIDEO_STOP command is
            // not shown, so only first and second are appended after mine, giving three rows.
            for (IMMessage received : Arrays.asList(MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "first"),
                    MessageBuilder.createTextMessage("im8", SessionTypeEnum.Team, "other team"),
                    MessageBuilder.createCustomMessage("im7", SessionTypeEnum.Team, stop),
                    MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "second"))) {
                sdk.saveMessageToLocal(received, true);
            }
            // Same polling as in the other tests, up to about 15 seconds; a timeout shows up as a
            // mismatch in the list assert below.
            for (int i = 0; i < 750 && panel.messageAdapter.getData().size() < 3; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String> shown = new ArrayList<>();
            for (ChatItem item : panel.messageAdapter.getData()) shown.add(item.getPreviewText().toString());
            assertEquals(Arrays.asList("mine", "first", "second"), shown);

            // The stored copy is marked successful and handed to the screen's status observer,
            // which should hide the failed marker on row 0.
            IMMessage sent = sdk.queryMessageListByUuidBlock(Collections.singletonList(failed.getUuid())).get(0);
            sent.setStatus(MsgStatusEnum.success);
            status.get(status.size() - 1).onEvent(sent);
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_msg_send_failed).getVisibility());
        } finally {
            services.put(MsgServiceObserve.class, observers);
        }
    }

    @Test
    public void voiceRowPlaysAndStopsOnTapAndOpensItsMenuOnLongPress() throws Exception {
        GroupChatActivity chat = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", "push");
        // An audio message with a temporary file and 3000 ms duration; the URL set next is what
        // the player opens.
        IMMessage voice = MessageBuilder.createAudioMessage("im7", SessionTypeEnum.Team, File.createTempFile("voice", ".aac"), 3000);
        ((AudioAttachment) voice.getAttachment()).setUrl("http://127.0.0.1/v.aac");
        // Registers media of 3000 ms with no preparation delay for that URL so ShadowMediaPlayer
        // can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/v.aac"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        GroupMessageListPanel panel = panel(chat);
        panel.setMessages(panel.convertMessages(Arrays.asList(voice)));
        View audio = row(chat.findViewById(R.id.rv_list), 0).findViewById(R.id.cs_audio_container);
        // The first tap starts playback of this message; the second tap on the same row stops it.
        audio.performClick();
        assertEquals(voice.getUuid(), panel.messageState.getPlayingUuid());
        audio.performClick();
        assertFalse(panel.messageState.isPlaying());
        // No menu exists before the long press, so the one found after it must come from the long
        // press.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        audio.performLongClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu() != null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void historyPageShowsOldestFirstWithoutHiddenCommands() throws Exception {
        GroupChatActivity chat = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", "push");
        Map<Class<?>, Object> services = MessageListPanelTest.sdkServices();
        Object sdk = NIMClient.getService(MsgService.class);
        List<RequestCallback<List<IMMessage>>> pulls = new ArrayList<>();
        ClassLoader loader = MsgService.class.getClassLoader();
        // Every MsgService call returns an InvocationFuture whose methods, setCallback included,
        // record their first argument as the pull callback, so the history request is captured and
        // answered by hand.
        services.put(MsgService.class, Proxy.newProxyInstance(loader, new Class[]{MsgService.class}, (p, m, a) ->
                Proxy.newProxyInstance(loader, new Class[]{InvocationFuture.class}, (p2, m2, a2) -> pulls.add((RequestCallback<List<IMMessage>>) a2[0]))));
        try {
            GroupMessageListPanel panel = panel(chat);
            panel.loadHistoryFrom(5000L);
            MsgAttachment stop = new CustomAttachParser().parse("{\"type\":\"VIDEO_STOP\",\"verCode\":1,\"data\":{}}");
            // The page is answered newest first with a VIDEO_STOP command in the middle; the panel
            // shows it reversed and without the command, so old comes before new.
            pulls.get(0).onSuccess(Arrays.asList(MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "new"),
                    MessageBuilder.createCustomMessage("im7", SessionTypeEnum.Team, stop),
                    MessageBuilder.createTextMessage("im7", SessionTypeEnum.Team, "old")));
            List<String> shown = new ArrayList<>();
            for (ChatItem item : panel.messageAdapter.getData()) shown.add(item.getPreviewText().toString());
            assertEquals(Arrays.asList("old", "new"), shown);
        } finally {
            services.put(MsgService.class, sdk);
        }
    }
}
