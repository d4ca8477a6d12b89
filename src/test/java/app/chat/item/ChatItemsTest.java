/*
 * Robolectric tests that build IM messages as the SDK would, then check that the chat item classes
 * read sender details and preview text from them. Group and room messages carry the sender in the
 * remote extension under info, while single chats take it from a NimUserInfo. ExtInfo is checked
 * in both directions: building the info to send, and reading it back. Each test also sets and
 * reads local item state.
 */
package app.chat.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.common.AppUrls;

import cn.lannenia.im.custom.CustomAttachParser;
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment;
import cn.lannenia.im.custom.command.QuestionAttachment;

import com.example.work.bean.keep.ChatBubbleBean;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatItemsTest {

    /**
     * Builds a map from alternating key and value arguments; keys must be strings, and an odd
     * count throws on the last key.
     */
    static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // The sender info the server sends with a group or room message (remote extension "info").
    static HashMap<String, Object> info(int liveStatus) {
        // chatBubble and title_tag are JSON strings inside the map, so the tests also cover
        // parsing them; only live_status varies.
        return map("uid", 7, "nickName", "Ann", "avatar", "http://x/a.png", "imId", "acc7", "gender", 0,
                "weal", "w/3.png", "medal", "m/1.png", "label", "l/2.png", "vm_id", 9, "live_status", liveStatus,
                "member_title", "Boss", "nick_color", "#ff0000", "chatBubble", "{\"bubble_icon\":\"b.png\"}",
                "title_tag", "{\"start_bg_color\":\"#111111\",\"end_bg_color\":\"#222222\",\"avatar_frame\":\"f.png\"}");
    }

    static MsgAttachment command(String type) {
        // Parses a command of the given type through CustomAttachParser, with type, verCode and a
        // data object.
        return new CustomAttachParser().parse("{\"type\":\"" + type + "\",\"verCode\":1,\"data\":{\"type\":\"AUDIO\"}}");
    }

    @Test
    public void teamMessageGivesSenderPreviewAndLocalState() {
        IMMessage msg = MessageBuilder.createTextMessage("team1", SessionTypeEnum.Team, "hi");
        // atInfo sits beside info in the extension and lists the mentioned IM ids.
        msg.setRemoteExtension(map("info", info(2), "atInfo", map("imIds", Arrays.asList("acc8"))));
        ChatMessage item = new ChatMessage(msg);
        // Relative image paths in info are expected with this base in front: medal, label, weal
        // and avatar frame, but not the bubble icon.
        String base = AppUrls.getBaseUrl();
        assertEquals("Ann", item.getName());
        assertEquals("http://x/a.png", item.getAvatar());
        assertEquals(0, item.getGender());
        // info has no age key, yet the item is expected to report 18.
        assertEquals(18, item.getAge());
        assertEquals(7, item.getUid());
        assertEquals("acc7", item.getContactId());
        assertEquals(base + "m/1.png", item.getMedalIcon());
        assertEquals(base + "l/2.png", item.getSubtitle());
        assertEquals(base + "w/3.png", item.getWealUrl());
        // live_status 2 counts as in a voice room with its own status text; the room test below
        // uses 1 and expects a different text.
        assertTrue(item.isInVoiceRoom());
        assertEquals("语聊中", item.getLiveStatusText());
        // The tag's description comes from member_title, and its colours from the title_tag JSON.
        assertEquals("Boss", item.getTagBean().getDesc());
        assertEquals("#222222", item.getTagBean().getEnd_bg_color());
        assertEquals(base + "f.png", item.getAvatarFrame());
        assertEquals("b.png", item.getBubble().bubble_icon);
        assertEquals(Arrays.asList("acc8"), item.atInfo.imIds);
        assertEquals("hi", item.getPreviewText());
        // A CHAT_TIP command gets a preview of its own instead of message content.
        assertEquals("[礼物]", new ChatMessage(MessageBuilder.createCustomMessage("team1", SessionTypeEnum.Team, command("CHAT_TIP"))).getPreviewText());

        // These values are item state set after construction, not read from the message.
        assertFalse(item.isGroupWelcomeSent());
        item.setGroupWelcomeSent(true);
        item.setGameBonusStatus("got");
        ChatRoomRedPackageAttachment.RedPackageBean redPackage = new ChatRoomRedPackageAttachment.RedPackageBean();
        redPackage.status = "opened";
        item.setRedPackage(redPackage);
        assertTrue(item.isGroupWelcomeSent());
        assertEquals("got", item.getGameBonusStatus());
        assertEquals("opened", item.getRedPackage().status);
    }

    @Test
    public void singleMessageGivesSenderFromUserInfoAndLocalState() {
        // The proxy below answers each NimUserInfo call with the map entry named after the method,
        // so getExtension yields this JSON string of short profile keys.
        Map<String, Object> profile = map("getName", "Bob", "getAvatar", "b.png", "getGenderEnum", GenderEnum.FEMALE,
                "getExtension", "{\"uid\":8,\"age\":22,\"vip\":1,\"vm_id\":3,\"ol\":\"LIVING\",\"medal\":\"m.png\",\"hd\":\"h.png\",\"cb\":\"c.png\",\"cv\":\"1\"}");
        NimUserInfo user = (NimUserInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{NimUserInfo.class},
                (proxy, method, args) -> profile.get(method.getName()));
        IMMessage msg = MessageBuilder.createTextMessage("bob", SessionTypeEnum.P2P, "yo");
        // ex_content in the remote extension becomes the preview in place of the text.
        msg.setRemoteExtension(map("ex_content", "[hello]"));
        ChatMessageItem item = new ChatMessageItem(msg, user);
        String base = AppUrls.getBaseUrl();
        assertEquals("Bob", item.getName());
        assertEquals("b.png", item.getAvatar());
        assertEquals((int) GenderEnum.FEMALE.getValue(), item.getGender());
        assertEquals(8, item.getUid());
        assertEquals(22, item.getAge());
        assertTrue(item.isVip() && item.isInVoiceRoom() && item.isOnline());
        assertEquals(base + "m.png", item.getMedalIcon());
        assertEquals(base + "h.png", item.getHeadImage());
        // Unlike the medal and head image, the bubble icon is used as given, without the base.
        assertEquals("c.png", item.getBubble().bubble_icon);
        assertEquals("[hello]", item.getPreviewText());
        // A video call command, built with data type AUDIO, gets its own preview text.
        assertEquals("[语音通话]", new ChatMessageItem(MessageBuilder.createCustomMessage("bob", SessionTypeEnum.P2P, command("chat_video_call_message"))).getPreviewText());

        item.setCpExpressStatus("accepted");
        // A null status after a set one is ignored; the assertion below still expects accepted.
        item.setCpExpressStatus(null);
        item.setSecretQuestionOption(new QuestionAttachment.LocalOptionBean(3, "A"));
        assertFalse(item.isHideQuestionEndGuide());
        item.setHideQuestionEndGuide(true);
        item.setSendFreeTemplate(true);
        assertEquals("accepted", item.getCpExpressStatus());
        assertEquals(3L, item.getSecretQuestionOption().option_id);
        assertTrue(item.isHideQuestionEndGuide() && item.isSendFreeTemplate());
    }

    @Test
    public void extInfoBuildsTheInfoToSendAndReadsIt() throws Exception {
        ChatBubbleBean bubble = new ChatBubbleBean("b.png", "1");
        ExtInfo ext = new ExtInfo(5, "Cat", "#333333", "c.png", "acc5", 1, 30, "h.png", "w.png", 2, 1, "Host", bubble, "m.png", null);
        JSONObject json = ext.toJson();
        assertEquals(2, json.getLong("vm_id"));
        assertEquals("Host", json.getString("vm_anchor_nick"));
        assertFalse(json.has("label") || json.has("title_tag"));
        assertEquals("b.png", new JSONObject(json.getString("chatBubble")).getString("bubble_icon"));
        // toJson wrote the bubble as a nested JSON string, whereas toMap keeps the bubble object
        // itself.
        Map<String, Object> map = ext.toMap();
        assertSame(bubble, map.get("chatBubble"));
        assertEquals(1, map.get("live_status"));

        ExtInfo read = new ExtInfo();
        // Reading the info map back fills vmId from vm_id and memberTitle from member_title, and
        // parses the chatBubble string.
        read.fromMap(info(1));
        assertEquals(9, read.vmId);
        assertEquals("Boss", read.memberTitle);
        assertEquals("b.png", read.chatBubble.bubble_icon);
        // gender must come as a number: a string stops the reading there
        ExtInfo bad = new ExtInfo();
        // nickName is read before gender and is kept; medal comes after gender and stays null.
        bad.fromMap(map("nickName", "Dan", "gender", "1", "medal", "m.png"));
        assertEquals("Dan", bad.nickName);
        assertNull(bad.medal);
    }

    @Test
    public void chatRoomMessageGivesSenderFromItsExtension() {
        ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomTextMessage("room1", "hey");
        msg.setRemoteExtension(map("info", info(1)));
        // Room messages use the same info extension as group messages, here with live_status 1.
        ChatRoomMessageWrapper item = new ChatRoomMessageWrapper(msg);
        assertEquals("Ann", item.getName());
        assertEquals("房间中", item.getLiveStatusText());
        assertEquals(AppUrls.getBaseUrl() + "w/3.png", item.getWealUrl());
        assertEquals(AppUrls.getBaseUrl() + "m/1.png", item.getMedalIcon());
        assertEquals("hey", item.getPreviewText());
    }
}
