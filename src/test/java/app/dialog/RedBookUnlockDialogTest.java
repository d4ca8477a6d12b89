/*
 * Tests the red-book unlock dialog. show() sets a uid, saves a RedHouseInfo that points at a
 * bundled SVGA file, opens the dialog and waits for the animation to load. A tap on the animation
 * calls the unlock endpoint. On success the test expects the saved info cleared, a pref flag set,
 * an UnlockEvent posted, MainActivity started on tab 2 and a sticky VideoEvent. On failure it
 * expects a toast with the HTTP error and no flag. The test registers itself on EventBus to
 * capture the event.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.opensource.svgaplayer.SVGAImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.common.PrefsStore;
import app.common.json.JsonUtil;
import app.event.UnlockEvent;
import app.event.VideoEvent;
import app.guide.GuideStore;
import backend.BackendStandIn;
import cn.lannenia.maybe.main.MainActivity;
import cn.miyu.chat.R;
import com.example.work.bean.keep.RedHouseInfo;

@RunWith(RobolectricTestRunner.class)
public class RedBookUnlockDialogTest {
    private final AppCompatActivity activity = host();
    private BackendStandIn backend;
    private UnlockEvent unlocked;

    @Subscribe
    public void on(UnlockEvent event) {
        unlocked = event;
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("backend.responses");
        // Removes the sticky VideoEvent so it cannot carry over into later tests that read the
        // default bus.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void tapUnlocksThenOpensMainAndVideo() throws Exception {
        backend = BackendStandIn.start();
        EventBus.getDefault().register(this);
        RedBookUnlockDialog dialog = show();
        SVGAImageView svga = dialog.findViewById(R.id.svga_image);
        // dynamicItem holds what the dialog drew into the animation: four text slots and a single
        // clickable key.
        Object entity = field(svga.getDrawable(), "dynamicItem");
        assertEquals(4, ((Map<?, ?>) field(entity, "dynamicTexts")).size());
        assertEquals(List.of("img_2139908937"), field(entity, "clickKeys"));
        // The show report is written during setup, before any tap.
        assertTrue(reported("show", "-2940 module=10"));

        svga.performClick();
        runUntil(() -> !dialog.isShowing());
        // Unregisters before the assertions, so a failing assertion does not leave this instance
        // subscribed.
        EventBus.getDefault().unregister(this);
        assertEquals("/farm/red_book/unlock", backend.requests.get(0).path);
        assertTrue(PrefsStore.getBoolean("red_book_unlocked"));
        assertNotNull(unlocked);
        // A successful unlock consumes the saved info.
        assertNull(GuideStore.getRedBookUnlockInfo());
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of 0 separates a missing extra from the expected tab 2.
        assertEquals(2, main.getIntExtra("tab", 0));
        assertEquals("/video/red_book.mp4", EventBus.getDefault().getStickyEvent(VideoEvent.class).getUrl());
    }

    @Test
    public void failedUnlockToastsAndClears() throws Exception {
        System.setProperty("backend.responses", "target/no-responses");
        backend = BackendStandIn.start();
        RedBookUnlockDialog dialog = show();
        dialog.findViewById(R.id.svga_image).performClick();
        runUntil(() -> !dialog.isShowing());
        // The toast carries the status of the failed request. The saved info is cleared on failure
        // too.
        assertEquals("HTTP 404", ShadowToast.getTextOfLatestToast());
        assertNull(GuideStore.getRedBookUnlockInfo());
        assertFalse(PrefsStore.getBoolean("red_book_unlocked"));
    }

    private RedBookUnlockDialog show() throws Exception {
        // The unlock info is scoped to the uid (GuideStoreTest shows nothing reads back without
        // one), so the uid must be set before saving.
        PrefsStore.putLong("uid", 7);
        // A file URI lets the player load the animation from the project tree without any network
        // access.
        GuideStore.saveRedBookUnlockInfo(JsonUtil.fromJson("{\"svga_url\":\"" + new File("src/main/assets/meet_pari_success.svga").toURI()
                + "\",\"remind_tip\":{\"message\":\"Bob 赠送\",\"hl_texts\":[{\"text\":\"Bob\"}]},\"house_no\":\"A1\"}", RedHouseInfo.class));
        RedBookUnlockDialog dialog = new RedBookUnlockDialog(activity);
        dialog.showUnlock(GuideStore.getRedBookUnlockInfo());
        SVGAImageView svga = dialog.findViewById(R.id.svga_image);
        // The drawable appears only after the animation is parsed, which can finish on another
        // thread.
        runUntil(() -> svga.getDrawable() != null);
        return dialog;
    }
}
