/*
 * Drives five small dialogs directly on a host Activity. The tests check text binding, which
 * button runs which callback, the report written on each show or click, and whether the dialog
 * closes. Every callback appends a name to calls, so both the order and the number of invocations
 * are asserted as one list. The last test reads each dialog's window layout params, then its
 * laid-out sizes after idle().
 */
package app.dialog;

import static app.dialog.DialogTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.json.JsonUtil;
import cn.lannenia.im.custom.command.MeetPairSuccessAttachment;
import com.example.work.bean.keep.RedHouseInfo;
import app.module.group.bean.ShareTarget;
import cn.lannenia.im.voiceroom.model.VoiceRoomUser;
import cn.lannenia.maybe.bean.LandOperationRemindDialog;
import cn.lannenia.maybe.dialog.UnlockPermissionDialog;
import cn.miyu.chat.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SimpleDialogsTest {
    private final AppCompatActivity activity = host();
    /**
     * JUnit creates a new test instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void cannotUnlockChoicesOpenWhatTheyNameAndReport() {
        CannotUnlockDialog dialog = new CannotUnlockDialog(activity);
        dialog.show();
        // show() alone writes the show report; no click is needed.
        assertTrue(reported("show", "-210 module=10"));
        dialog.findViewById(R.id.llRecharge).performClick();
        // idle() lets the RechargeDialog fragment transaction commit before the lookup by tag.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(reported("click", "-211"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(RechargeDialog.class.getName()));

        // The same instance is shown again after it dismissed itself, to exercise the second
        // choice.
        dialog.show();
        dialog.findViewById(R.id.llUnlock).performClick();
        idle();
        assertTrue(reported("click", "-212"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(UnlockPermissionDialog.class.getName()));

        dialog.show();
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gameShareSendsThenReturnsToGame() {
        ShareTarget target = JsonUtil.fromJson("{\"avatar\":\"\",\"nick_name\":\"Ann\"}", ShareTarget.class);
        GameShareDialog dialog = new GameShareDialog(activity);
        dialog.show(target, "Play", "Join me", "", null, () -> add("send"), () -> add("return"));
        // With an empty cover URL, show() returns without showing. The next call supplies a cover.
        assertFalse(dialog.isShowing()); // no cover, nothing shown
        dialog.show(target, "Play", "Join me", "http://127.0.0.1:1/cover.png", null, () -> add("send"), () -> add("return"));
        assertEquals("Ann", text(dialog, R.id.nick_tv));
        assertEquals("Play", text(dialog, R.id.share_title_tv));
        assertEquals("Join me", text(dialog, R.id.message_tv));
        dialog.findViewById(R.id.send_tv).performClick();
        assertEquals(List.of("send"), calls);
        assertTrue(reported("click", "-5011 module=5"));
        // Sending opens a ShareSuccessDialog as the latest dialog. Its return button runs the
        // second callback and closes both dialogs.
        ShareSuccessDialog success = (ShareSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(success, R.id.tip_tv).contains("Ann"));
        success.findViewById(R.id.return_tv).performClick();
        assertEquals(List.of("send", "return"), calls);
        assertFalse(success.isShowing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void plantOperationButtonClosesOpensOrRuns() {
        PlantOperationDialog dialog = new PlantOperationDialog(activity);
        // plant(3, null) means click type 3, which passes the action_operate_type value ("water")
        // to the callback.
        dialog.bindAndShow(plant(3, null), this::add);
        assertEquals("tip", text(dialog, R.id.tips_tv));
        assertEquals("Go", text(dialog, R.id.buy_tv));
        // The show report carries the action type as ext JSON.
        assertTrue(reported("show", "-2905 module=5 ext={\"buff\":\"water\"}"));
        dialog.findViewById(R.id.buy_tv).performClick();
        assertEquals(List.of("water"), calls);
        assertFalse(dialog.isShowing());

        // Click type 2 starts an Activity whose data is the click_scheme.
        dialog.bindAndShow(plant(2, "miyu://farm"), this::add);
        dialog.findViewById(R.id.buy_tv).performClick();
        assertEquals("miyu://farm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // Click type 1 only closes the dialog, so calls still holds the one entry from type 3.
        dialog.bindAndShow(plant(1, null), this::add);
        dialog.findViewById(R.id.buy_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls.size());

        LandOperationRemindDialog noButton = plant(1, null);
        // With no right button the action view is hidden, and only the close icon dismisses.
        noButton.right_btn = null;
        dialog.bindAndShow(noButton, this::add);
        assertEquals(View.GONE, dialog.findViewById(R.id.buy_tv).getVisibility());
        dialog.findViewById(R.id.close_iv).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void avatarGuideAndVoiceRoomInvite() {
        UploadAvatarGuideDialog guide = new UploadAvatarGuideDialog(activity);
        // Confirm runs the upload callback and dismisses the dialog.
        guide.show("Add a photo", "http://127.0.0.1:1/guide.png", () -> add("upload"));
        assertEquals("Add a photo", text(guide, R.id.title_tv));
        guide.findViewById(R.id.confirm_tv).performClick();
        assertFalse(guide.isShowing());
        assertEquals(List.of("upload"), calls);
        // A null title hides the title view, and null image and callback are accepted.
        guide.show(null, null, null);
        assertEquals(View.GONE, guide.findViewById(R.id.title_tv).getVisibility());
        guide.findViewById(R.id.close_iv).performClick();
        assertFalse(guide.isShowing());

        VoiceRoomInviteDialog invite = new VoiceRoomInviteDialog(activity);
        invite.showInvite(new VoiceRoomUser(null, "Bob"), () -> add("accept"));
        // The message starts with the inviter's nick followed by fixed invite text, so only the
        // prefix is compared.
        assertTrue(text(invite, R.id.tv_message).startsWith("Bob 邀请你连麦"));
        assertTrue(reported("show", "-271"));
        invite.findViewById(R.id.accept_button).performClick();
        assertFalse(invite.isShowing());
        assertEquals(List.of("upload", "accept"), calls);
        invite.showInvite(new VoiceRoomUser(null, "Bob"), () -> add("accept"));
        // Close dismisses without running accept, so calls stays at two entries.
        invite.findViewById(R.id.close_button).performClick();
        assertFalse(invite.isShowing());
        assertEquals(2, calls.size());
    }

    /**
     * Returns Unit, so the lambdas and method references built on it fit the Kotlin function types
     * the dialogs take.
     */
    private Unit add(String call) {
        calls.add(call);
        return Unit.INSTANCE;
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * String concatenation turns a null scheme into the text "null", so click_scheme is never JSON
     * null here.
     */
    private static LandOperationRemindDialog plant(int clickType, String scheme) {
        return JsonUtil.fromJson("{\"dialog_icon\":\"\",\"message_tip\":\"tip\",\"right_btn\":{\"click_type\":" + clickType
                + ",\"btn_text\":\"Go\",\"action_operate_type\":\"water\",\"click_scheme\":\"" + scheme + "\"}}",
                LandOperationRemindDialog.class);
    }

    @Test
    public void dialogsShowAtTheSizeTheyAskFor() {
        CannotUnlockDialog unlock = new CannotUnlockDialog(activity);
        unlock.show();
        UploadAvatarGuideDialog guide = new UploadAvatarGuideDialog(activity);
        guide.show("Add a photo", null, null);
        VoiceRoomInviteDialog invite = new VoiceRoomInviteDialog(activity);
        invite.showInvite(new VoiceRoomUser(null, "Bob"), () -> add("accept"));
        MeetPairSuccessDialog pair = new MeetPairSuccessDialog(activity);
        pair.showMeetSuccess(JsonUtil.fromJson("{}", MeetPairSuccessAttachment.class));
        RedBookUnlockDialog redBook = new RedBookUnlockDialog(activity);
        redBook.showUnlock(JsonUtil.fromJson("{\"svga_url\":\"file:/none.svga\"}", RedHouseInfo.class));
        List<String> sizes = new ArrayList<>();
        // Width and height use the Android constants, where -1 is MATCH_PARENT and -2 is
        // WRAP_CONTENT. The first two dialogs are full width with wrapped height; the other three
        // fill the screen.
        for (android.app.Dialog dialog : new android.app.Dialog[]{unlock, guide, invite, pair, redBook}) {
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            sizes.add(attrs.width + "x" + attrs.height);
        }
        assertEquals(List.of("-1x-2", "-1x-2", "-1x-1", "-1x-1", "-1x-1"), sizes);
        idle();
        // After a layout pass the decor view spans the whole display width, matching the
        // MATCH_PARENT request.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, unlock.getWindow().getDecorView().getWidth());

        GameShareDialog share = new GameShareDialog(activity);
        share.show(JsonUtil.fromJson("{\"nick_name\":\"Ann\"}", ShareTarget.class), "Play", "Join me", "http://127.0.0.1:1/cover.png", null, () -> add("send"), () -> add("return"));
        idle();
        View content = ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        // The share dialog's content root is laid out at 300 dp converted by density; for example,
        // a density of 2.0 gives 600 px.
        assertEquals(Math.round(300 * activity.getResources().getDisplayMetrics().density), content.getWidth());
    }
}
