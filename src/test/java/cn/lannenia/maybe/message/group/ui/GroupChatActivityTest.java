package cn.lannenia.maybe.message.group.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.chat.item.ChatMessage;
import app.chat.list.GroupMessageListPanel;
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
        extras.putString("GROUP_TYPE", type);
        extras.putString("from", from);
        RouteNavigator.navigate("/message/group_chat", extras);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GroupChatActivity.class, started).setup().get();
    }

    static GroupMessageListPanel panel(GroupChatActivity chat) {
        return ((GroupChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getPanel();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheGroupsListAndItsMessagesAndBackCloses() {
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
        panel.setMessages(panel.convertMessages(Arrays.asList(hi, sent)));
        assertEquals("hi", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals("hello", ((TextView) row(list, 1).findViewById(R.id.tv_message)).getText().toString());

        assertEquals(-2954, chat.getTrackProperties().optInt("event_id"));
        assertEquals("{\"type\":\"push\"}", chat.getTrackProperties().optString("ext"));
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void trackPropertiesFollowGroupTypeAndSource() {
        GroupChatActivity noSource = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", null);
        assertEquals("{\"type\":\"\"}", noSource.getTrackProperties().optString("ext"));
        GroupChatActivity other = open(RouteParams.forGroupChat(7, "Club", "im7"), null, "push");
        assertEquals(-103, other.getTrackProperties().optInt("event_id"));
        assertFalse(other.getTrackProperties().has("ext"));
    }

    @Test
    public void withoutAPositiveGroupIdTheScreenCloses() {
        Bundle extras = new Bundle();
        extras.putString("nick", "Club");
        GroupChatActivity chat = open(extras, "CHAT_GROUP", "push");
        assertTrue(chat.isFinishing());
        assertNull(chat.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void inviteCardTapInAGroupChatOpensTheGroupsChat() {
        GroupChatActivity chat = open(RouteParams.forGroupChat(7, "Club", "im7"), "CHAT_GROUP", "push");
        MsgAttachment card = new CustomAttachParser().parse("{\"type\":\"GROUP_INVITE\",\"verCode\":1,\"data\":"
                + "{\"group_id\":5,\"group_name\":\"Fun\",\"group_im_id\":\"im5\",\"invite_uid\":9}}");
        panel(chat).setMessages(Arrays.asList(new ChatMessage(MessageBuilder.createCustomMessage("im7", SessionTypeEnum.Team, card))));
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("im_account", "acc1").commit();
        GroupProfileNavigator sdk = GroupProfileNavigator.navigator;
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
        assertEquals(5L, started.getLongExtra("group_id", 0));
        GroupChatActivity fun = Robolectric.buildActivity(GroupChatActivity.class, started).setup().get();
        assertEquals("Fun", ((TextView) fun.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("im5", panel(fun).host.getSessionId());
    }
}
