/*
 * Builds IM messages with command attachments and checks which ones CommandMessageFilter hides.
 * Hidden: null messages, commands with a version newer than the formatter's versionCode, and the
 * video-stop and room-refresh types. Plain text and a same-version group notice are kept.
 * removeHiddenMessages applies the same rule in place to a list and keeps the order of what
 * remains.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.HighlightTextFormatter;

import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GroupNoticeAttachment;
import cn.lannenia.im.custom.command.UnSupportAttachmentBean;
import cn.lannenia.im.custom.command.VideoStopMsgAttachment;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandMessageFilterTest {

    /**
     * Wraps the bean in a CommandAttachment carrying the type and version, then in a P2P custom
     * message to u1.
     */
    private static IMMessage command(String type, int verCode, IAttachmentBean bean) {
        CommandAttachment attachment = new CommandAttachment(type, verCode);
        attachment.setData(bean);
        return MessageBuilder.createCustomMessage("u1", SessionTypeEnum.P2P, attachment);
    }

    @Test
    public void hidesNullNewerAndSilentCommandsAndPrunesAList() {
        int version = HighlightTextFormatter.getInstance().versionCode;
        // The current version is 1, so version + 1 (2) counts as newer than the app understands.
        assertEquals(1, version);
        IMMessage text = MessageBuilder.createTextMessage("u1", SessionTypeEnum.P2P, "hi");
        IMMessage notice = command("GROUP_NOTICE_MSG", version, new GroupNoticeAttachment());
        IMMessage newer = command("GROUP_NOTICE_MSG", version + 1, new GroupNoticeAttachment());
        IMMessage stop = command("VIDEO_STOP", version, new VideoStopMsgAttachment());
        UnSupportAttachmentBean refresh = new UnSupportAttachmentBean();
        refresh.type = "CHAT_ROOM_REFRESH_MSG";
        IMMessage roomRefresh = command("CHAT_ROOM_REFRESH_MSG", version, refresh);

        // The first argument is null in every call, so only the message decides the outcome.
        assertTrue(CommandMessageFilter.shouldHideMessage(null, null));
        assertFalse(CommandMessageFilter.shouldHideMessage(null, text));
        assertFalse(CommandMessageFilter.shouldHideMessage(null, notice));
        assertTrue(CommandMessageFilter.shouldHideMessage(null, newer));
        assertTrue(CommandMessageFilter.shouldHideMessage(null, stop));
        // An UnSupportAttachmentBean with the refresh type is hidden as well.
        assertTrue(CommandMessageFilter.shouldHideMessage(null, roomRefresh));

        // Copied into an ArrayList because removal changes the list, and Arrays.asList alone is
        // fixed-size. The null element is there to be pruned.
        List<IMMessage> list = new ArrayList<>(Arrays.asList(null, text, stop, notice, newer, roomRefresh));
        CommandMessageFilter.removeHiddenMessages(list);
        // Only the text and the same-version notice remain, in their original order.
        assertEquals(Arrays.asList(text, notice), list);
    }
}
