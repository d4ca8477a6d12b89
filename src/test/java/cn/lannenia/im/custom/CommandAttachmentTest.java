package cn.lannenia.im.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lannenia.im.custom.command.AvAttachment;
import cn.lannenia.im.custom.command.ChatRoomMultiTipAttachment;
import cn.lannenia.im.custom.command.GroupNoticeAttachment;
import cn.lannenia.im.custom.command.OpenRedPackageAttachment;
import cn.lannenia.im.custom.command.UnSupportAttachmentBean;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandAttachmentTest {

    /** Hands a custom message's attachment JSON to the SDK as on receipt; the SDK calls the registered parser. */
    static CommandAttachment receive(String json) {
        IMMessage msg = MessageBuilder.createCustomMessage("u1", SessionTypeEnum.P2P, null);
        ((com.netease.nimlib.n.a) msg).c(json);
        return (CommandAttachment) msg.getAttachment();
    }

    @Test
    public void incomingCommandBecomesTheBeanOfItsType() {
        CommandAttachment a = receive("{\"type\":\"RECEIVE_GROUP_RED_PACK\",\"verCode\":3,\"data\":{\"red_pack_flow\":"
                + "{\"text\":\"got it\",\"send_uid\":5,\"hl_text\":[{\"text\":\"it\",\"color\":\"#ff0000\"}]}}}");
        assertEquals(3, a.getVerCode());
        OpenRedPackageAttachment.RedPackageFlowBean flow = ((OpenRedPackageAttachment) a.getData()).red_pack_flow;
        assertEquals(5, flow.send_uid);
        assertEquals("#ff0000", flow.hl_text.get(0).color);

        a = receive("{\"type\":\"CHAT_ROOM_REFRESH_MSG\",\"verCode\":1,\"data\":{}}");
        assertTrue(a.getData() instanceof UnSupportAttachmentBean);
        assertEquals("CHAT_ROOM_REFRESH_MSG", a.getData().getMsgType());
    }

    @Test
    public void packedCommandParsesBackToTheSameData() {
        ChatRoomMultiTipAttachment tip = new ChatRoomMultiTipAttachment();
        tip.message = "hello";
        tip.min_charm_level = 4;
        CommandAttachment a = new CommandAttachment("CHAT_ROOM_TEXT_MSG", 2);
        a.setData(tip);

        CommandAttachment back = receive(a.toJson(true));
        ChatRoomMultiTipAttachment got = (ChatRoomMultiTipAttachment) back.getData();
        assertEquals(2, back.getVerCode());
        assertEquals("hello", got.message);
        assertEquals(4, got.min_charm_level);
    }

    @Test
    public void descIsTheCallLabelOrTheBeansText() {
        CommandAttachment a = new CommandAttachment("chat_video_call_message", 1);
        assertEquals("", a.getDesc(true));
        AvAttachment call = new AvAttachment();
        a.setData(call);
        call.type = "AUDIO";
        assertEquals("[语音通话]", a.getDesc(true));
        call.type = "VIDEO";
        assertEquals("[视频通话]", a.getDesc(true));

        GroupNoticeAttachment notice = new GroupNoticeAttachment();
        notice.notice = "meet at 8";
        a.setData(notice);
        assertEquals("meet at 8", a.getDesc(false));
    }
}
