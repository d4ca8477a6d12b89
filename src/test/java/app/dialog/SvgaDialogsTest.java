/*
 * Plays a bundled SVGA file in two animated dialogs. GaragePopup should keep its close icon hidden
 * until the animation loads, report its show and click, open the schema when the description is
 * tapped, and dismiss when the animation ends. MeetPairSuccessDialog fills the animation's image
 * and text slots from both users. When its animation ends, it opens chat with the other user only
 * if pair_uid matches the logged-in uid.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import app.common.PrefsStore;
import app.common.json.JsonUtil;
import cn.lannenia.im.custom.command.MeetPairSuccessAttachment;
import cn.lannenia.maybe.bean.GarageInfo;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class SvgaDialogsTest {
    /**
     * A file URI to the project asset lets the SVGA parser load it without network access.
     */
    private static final String ANIM = new File("src/main/assets/meet_pari_success.svga").toURI().toString();
    private final AppCompatActivity activity = host();

    @Test
    public void garagePlaysCarAnimationAndOpensDescSchema() throws Exception {
        GarageInfo info = JsonUtil.fromJson("{\"svga_anim_url\":\"" + ANIM + "\",\"title_icon\":\"\",\"desc_icon\":\"\","
                + "\"schema\":\"miyu://garage\"}", GarageInfo.class);
        GaragePopup popup = new GaragePopup(activity);
        View content = popup.getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.close_icon).getVisibility());
        popup.show(info);
        // The popup shows only after the animation is parsed, which finishes asynchronously.
        runUntil(popup::isShowing);
        assertNotNull(((SVGAImageView) content.findViewById(R.id.svga_image)).getDrawable());
        assertEquals(View.VISIBLE, content.findViewById(R.id.close_icon).getVisibility());
        assertTrue(reported("show", "-9020 module=10"));
        content.findViewById(R.id.desc_icon).performClick();
        // The click report uses the same code as the show report.
        assertTrue(reported("click", "-9020 module=10"));
        assertEquals("miyu://garage", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());

        popup.show(info);
        runUntil(popup::isShowing);
        // Running the queued tasks plays the animation to its end, and the popup closes on finish.
        idle(); // the animation ends
        assertFalse(popup.isShowing());
    }

    @Test
    public void meetPairSuccessDrawsUsersAndOpensChatForPairUid() throws Exception {
        // uid 1 belongs to user_one, so the chat should target user_two's account, acc2.
        PrefsStore.putLong("uid", 1);
        route("/message/chat");
        MeetPairSuccessDialog dialog = new MeetPairSuccessDialog(activity);
        dialog.showMeetSuccess(pair("1"));
        Object entity = field(((SVGAImageView) dialog.findViewById(R.id.svga_image)).getDrawable(), "dynamicItem");
        // Avatars are keyed by the slot names user1 and user2.
        assertEquals(Map.of("user1", "a1", "user2", "a2"), field(entity, "dynamicImages"));
        assertEquals(2, ((Map<?, ?>) field(entity, "dynamicTexts")).size());
        idle(); // the animation ends
        assertFalse(dialog.isShowing());
        Intent chat = started();
        assertEquals("acc2", chat.getStringExtra("accid"));
        assertEquals("MEET_ROOM", chat.getStringExtra("from"));

        MeetPairSuccessDialog other = new MeetPairSuccessDialog(activity);
        // pair_uid 2 does not match the logged-in uid 1, so no chat opens when the animation ends.
        other.showMeetSuccess(pair("2"));
        idle();
        assertFalse(other.isShowing());
        // The chat Intent was already consumed above, so null here means nothing new was started.
        assertNull(started());
    }

    private static MeetPairSuccessAttachment pair(String pairUid) {
        return JsonUtil.fromJson("{\"user_one\":{\"uid\":1,\"avatar\":\"a1\",\"nick_name\":\"One\",\"im_account\":{\"accid\":\"acc1\"}},"
                + "\"user_two\":{\"uid\":2,\"avatar\":\"a2\",\"nick_name\":\"Two\",\"im_account\":{\"accid\":\"acc2\"}},"
                + "\"pair_uid\":\"" + pairUid + "\"}", MeetPairSuccessAttachment.class);
    }
}
