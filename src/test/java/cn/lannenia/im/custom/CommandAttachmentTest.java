/*
 * Checks CommandAttachment in both directions: JSON handed over by receive becomes a typed bean
 * chosen by its type field, and an attachment built in code and packed with toJson comes back
 * through that same path with the same data. getDesc is checked on its own, giving either a call
 * label or the bean's own text. The first two tests share receive, so whatever parser the SDK has
 * registered runs just as it does for a custom message.
 */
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
        // The cast fails if the registered parser returns anything other than a CommandAttachment
        // for this JSON.
        return (CommandAttachment) msg.getAttachment();
    }

    @Test
    public void incomingCommandBecomesTheBeanOfItsType() {
        CommandAttachment attachment = receive("{\"type\":\"RECEIVE_GROUP_RED_PACK\",\"verCode\":3,\"data\":{\"red_pack_flow\":"
                + "{\"text\":\"got it\",\"send_uid\":5,\"hl_text\":[{\"text\":\"it\",\"color\":\"#ff0000\"}]}}}");
        assertEquals(3, attachment.getVerCode());
        // Nested objects parse into the bean's own fields: red_pack_flow becomes a
        // RedPackageFlowBean, and each hl_text entry becomes a list item with its color.
        OpenRedPackageAttachment.RedPackageFlowBean flow = ((OpenRedPackageAttachment) attachment.getData()).red_pack_flow;
        assertEquals(5, flow.send_uid);
        assertEquals("#ff0000", flow.hl_text.get(0).color);

        // A type with no bean of its own still parses, into UnSupportAttachmentBean, which keeps
        // the original type string.
        attachment = receive("{\"type\":\"CHAT_ROOM_REFRESH_MSG\",\"verCode\":1,\"data\":{}}");
        assertTrue(attachment.getData() instanceof UnSupportAttachmentBean);
        assertEquals("CHAT_ROOM_REFRESH_MSG", attachment.getData().getMsgType());
    }

    @Test
    public void packedCommandParsesBackToTheSameData() {
        ChatRoomMultiTipAttachment tip = new ChatRoomMultiTipAttachment();
        tip.message = "hello";
        tip.min_charm_level = 4;
        CommandAttachment attachment = new CommandAttachment("CHAT_ROOM_TEXT_MSG", 2);
        attachment.setData(tip);

        // toJson(true) must write type, verCode and data in the shape the parser reads, so verCode
        // 2 and both tip fields survive the trip.
        CommandAttachment back = receive(attachment.toJson(true));
        ChatRoomMultiTipAttachment got = (ChatRoomMultiTipAttachment) back.getData();
        assertEquals(2, back.getVerCode());
        assertEquals("hello", got.message);
        assertEquals(4, got.min_charm_level);
    }

    @Test
    public void descIsTheCallLabelOrTheBeansText() {
        CommandAttachment attachment = new CommandAttachment("chat_video_call_message", 1);
        // With no data set, the description is the empty string.
        assertEquals("", attachment.getDesc(true));
        AvAttachment call = new AvAttachment();
        attachment.setData(call);
        // The type is set after setData and still changes the label, so the description reads the
        // held bean each time it is asked.
        call.type = "AUDIO";
        assertEquals("[语音通话]", attachment.getDesc(true));
        call.type = "VIDEO";
        assertEquals("[视频通话]", attachment.getDesc(true));

        GroupNoticeAttachment notice = new GroupNoticeAttachment();
        notice.notice = "meet at 8";
        attachment.setData(notice);
        assertEquals("meet at 8", attachment.getDesc(false));
    }
}
