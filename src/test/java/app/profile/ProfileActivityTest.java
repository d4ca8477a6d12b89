/*
 * Drives ProfileActivity under Robolectric against a BackendStandIn that setup starts and teardown
 * stops, opening the profile of uid 2001 and then clicking its views. Backend replies arrive
 * asynchronously, so checks poll with await, which also drains the main looper so posted UI
 * updates run. Navigation is observed by adding routes to RouteNavigator's static map and reading
 * the next started activity from the shadow application. Some tests stop or restart the backend
 * partway through to reach error paths, and they reassign the field so teardown stops whichever
 * instance is current.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.PrefsStore;
import app.event.PickUpEvent;
import app.guide.GuideStore;
import app.route.RouteNavigator;
import backend.BackendStandIn;
import cn.lannenia.maybe.view.VideoTagNetImageView;
import cn.miyu.chat.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Reassigned by tests that restart the backend; stopBackend always stops the instance held
     * here.
     */
    private BackendStandIn backend;
    private PickUpEvent event;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * EventBus handler, live only between register and unregister in the pick-up test; it keeps
     * the last PickUpEvent for the asserts.
     */
    @Subscribe
    public void on(PickUpEvent e) {
        event = e;
    }

    /** Profile of user 2001 (backend stand-in), loaded. */
    private ProfileActivity open() throws Exception {
        // The uid extra picks the profile to request; setup() runs the activity through create,
        // start and resume before the profile reply has been bound.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", 2001L);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // A non-empty nickname is the sign that the profile reply has reached the views.
        await(() -> activity.mBinding.tvNick.getText().length() > 0);
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 750 rounds of 20 ms, about 15 seconds, and each round idles the main looper so
        // that work posted from the background runs; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Maps a route path to plain Activity in RouteNavigator's static ROUTES map by reflection, so
     * that navigating to that path starts an activity the shadow application records.
     */
    @SuppressWarnings("unchecked")
    private static void route(String path) throws Exception {
        java.lang.reflect.Field routes = RouteNavigator.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        ((Map<String, Class<?>>) routes.get(null)).put(path, Activity.class);
    }

    /**
     * Pops the next recorded started-activity intent, or null when nothing has been started since
     * the last call.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsDataVerifyIconsAndMedia() throws Exception {
        ProfileActivity activity = open();
        assertEquals("小鹿", activity.mBinding.tvNick.getText().toString());
        assertEquals("ID：886001", activity.mBinding.tvId.getText().toString());
        assertEquals("喜欢", activity.mBinding.tvLike.getText().toString());
        // Unlike copyIdAndEditOwnProfile, no own uid of 2001 is stored here, so this is someone
        // else's profile and the edit entry stays hidden.
        assertEquals(View.GONE, activity.mBinding.tvEditInfo.getVisibility());
        assertEquals(2, activity.mBinding.verifyRv.getAdapter().getItemCount());
        RecyclerView media = activity.mBinding.mediaRv;
        // Media children appear only after layout, so wait for both before reading them; only the
        // second item carries a foreground.
        await(() -> media.getChildCount() == 2);
        assertNull(((VideoTagNetImageView) media.getChildAt(0)).getForeground());
        assertNotNull(((VideoTagNetImageView) media.getChildAt(1)).getForeground());
    }

    @Test
    public void userWithoutAnIdShowsTheLabelAlone() throws Exception {
        // Writes a user/profile.json whose user_info has a uid and a nickname but no display id,
        // to check that tvId keeps only its label.
        Path responses = Files.createTempDirectory("responses");
        Files.createDirectories(responses.resolve("user"));
        Files.writeString(responses.resolve("user/profile.json"),
                "{\"code\":0,\"data\":{\"user_info\":{\"uid\":2001,\"nick_name\":\"小鹿\"},\"relation\":{}}}");
        // The running instance is stopped and a new one is started after the property is set, so
        // the new one starts with these responses; the finally block clears the property before
        // any later test starts a backend.
        backend.stop();
        System.setProperty("backend.responses", responses.toString());
        try {
            backend = BackendStandIn.start();
            assertEquals("ID：", open().mBinding.tvId.getText().toString());
        } finally {
            System.clearProperty("backend.responses");
        }
    }

    @Test
    public void likeAsksOnceForNotificationsMutualConfirmsOneWayCancelsErrorToasts() throws Exception {
        // Notifications are reported as disabled, which is the condition for the permission
        // dialog.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        ProfileActivity activity = open();
        View like = activity.mBinding.tvLike;
        // The first like switches the button to the mutual state, opens the notification
        // permission dialog and sets HAS_CLICK_LIKE.
        like.performClick();
        await(() -> "互相喜欢".equals(activity.mBinding.tvLike.getText().toString()));
        assertTrue(activity.getNotificationPermissionDialog().isShowing());
        assertTrue(PrefsStore.getBoolean("HAS_CLICK_LIKE"));
        activity.getNotificationPermissionDialog().dismiss();
        // Clearing the guide flags resets the dialog-shown flag, as the next assert checks.
        GuideStore.clearAllGuideFlags();
        assertFalse(PrefsStore.getBoolean("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_LIKE"));

        like.performClick();
        // A click on a mutual like opens a confirm dialog; confirming sends the unlike, which is
        // recorded as the third request, and the button returns to its plain label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "喜欢".equals(activity.mBinding.tvLike.getText().toString()));
        assertEquals("/relation/unlike", backend.requests.get(2).path);

        // Liking again returns to the mutual state, and this time no permission dialog is shown.
        like.performClick();
        await(() -> "互相喜欢".equals(activity.mBinding.tvLike.getText().toString()));
        assertFalse(activity.getNotificationPermissionDialog().isShowing());
        ((LikeClickListener) shadowOf(like).getOnClickListener()).getProfile().getRelation().setLike_status(1);
        // With like_status forced to 1 on the listener's profile, the click unlikes at once
        // without a confirm dialog, so the test waits for the fifth request instead of a dialog.
        like.performClick();
        await(() -> backend.requests.size() == 5);
        assertEquals("/relation/unlike", backend.requests.get(4).path);

        // With the backend stopped the like request fails, and only an error toast is awaited.
        backend.stop();
        like.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void pickUpToastsPostsEventAndUpdatesButtonOrToastsError() throws Exception {
        ProfileActivity activity = open();
        backend.stop();
        // A pick-up while the backend is stopped toasts an error and leaves the button label
        // unchanged.
        activity.mBinding.tvPickUp.performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("搭讪", activity.mBinding.tvPickUp.getText().toString());

        backend = BackendStandIn.start();
        // Registered only around the successful pick-up so that on() captures exactly this event;
        // unregistering before the asserts leaves the default bus without this test instance.
        EventBus.getDefault().register(this);
        activity.mBinding.tvPickUp.performClick();
        await(() -> "搭讪成功".equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(this);
        assertEquals(2001, event.getUid());
        assertFalse(event.getHasPickUpTask());
        assertEquals("已搭讪", activity.mBinding.tvPickUp.getText().toString());
        assertFalse(activity.mBinding.tvPickUp.isEnabled());
    }

    @Test
    public void copyIdAndEditOwnProfile() throws Exception {
        // Storing the viewed uid as the own uid makes this the viewer's own profile, so the edit
        // entry shows and the like button hides.
        PrefsStore.putLong("uid", 2001);
        ProfileActivity activity = open();
        // Tapping the id copies the bare id, without the label prefix that tvId shows.
        activity.mBinding.tvId.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("886001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals(View.VISIBLE, activity.mBinding.tvEditInfo.getVisibility());
        assertEquals(View.GONE, activity.mBinding.tvLike.getVisibility());
        // Registered before the click so that the edit entry's navigation starts an activity that
        // started() can see.
        route("/me/info/edit");
        activity.mBinding.tvEditInfo.performClick();
        assertNotNull(started());
    }

    @Test
    public void coupleAvatarsOpenTheOtherUserAndMediaOpensViewerAtItem() throws Exception {
        ProfileActivity activity = open();
        // The left couple avatar starts nothing, while the right one opens another ProfileActivity
        // for uid 2002.
        activity.mBinding.ivCpLeft.performClick();
        assertNull(started());
        activity.mBinding.ivCpRight.performClick();
        Intent profile = started();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2002, profile.getLongExtra("uid", 0));

        route("/setting/media_viewer");
        await(() -> activity.mBinding.mediaRv.getChildCount() == 2);
        // Clicking the second media item opens the viewer at position 1 with the whole two-item
        // list.
        activity.mBinding.mediaRv.getChildAt(1).performClick();
        Intent viewer = started();
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(2, viewer.getParcelableArrayListExtra("media_list").size());
    }

    @Test
    public void prankCountDownShowsRemainingTimeAndHidesAtEnd() throws Exception {
        ProfileActivity activity = open();
        assertEquals(View.VISIBLE, activity.mBinding.prankCs.getVisibility());
        // After 10 s the countdown reads 01:01:xx, so at most 3719 s remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(activity.mBinding.prankExpireTv.getText().toString().startsWith("01:01:"));
        // 3725 more seconds outlast any remaining time that starts with 01:01, so the countdown
        // must have ended and hidden its container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3725));
        assertEquals(View.GONE, activity.mBinding.prankCs.getVisibility());
    }
}
