/*
 * Drives MessageFragment inside a launched MainActivity, with BackendStandIn answering network
 * requests and the IM SDK's local database holding conversations. Each test starts a fresh backend
 * and writes any preferences or SDK data it needs before launch. It then acts through clicks and
 * EventBus posts, and waits with await, which polls while running the main looper. Replies come
 * from the backend's defaults unless the backend.responses property points it at a directory;
 * tearDown clears that property so one test's replies never reach the next.
 */
package cn.lannenia.maybe.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.PrefsStore;
import backend.BackendStandIn;
import cn.lannenia.common.bean.InitInfoBean;
import cn.lannenia.im.custom.CustomAttachParser;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.maybe.bean.VideoInviteEntranceBean;
import cn.lannenia.maybe.dialog.AudioPickupDialog;
import cn.lannenia.maybe.dialog.StatusSwitchDialog;
import cn.lannenia.maybe.main.MainActivity;
import cn.miyu.chat.R;
import lib.core.app.account.AccountManager;
import lib.core.app.account.AccountPreferences;
import lib.core.app.dialog.ChatRedPackageDialog;
import lib.core.app.dialog.OpenRedPackageDialog;
import lib.core.app.event.ClearInteractiveUnreadEvent;
import lib.core.app.event.InteractiveUnreadEvent;
import lib.core.app.event.RefreshChatListEvent;
import lib.core.app.event.VideoInviteEntranceEvent;
import lib.core.app.message.notice.InteractiveNoticeBean;
import lib.core.common.StatusBarUtil;
import lib.core.im.event.CustomMessageEvent;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private ActivityController<MainActivity> controller;
    /**
     * Events received by onEvent while this test object is registered with EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() {
        // A test may swap backend for a restarted one; stopping the field stops whichever backend
        // is current.
        backend.stop();
        System.clearProperty("backend.responses");
    }

    private MessageFragment launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted during start-up, so the fragment in R.id.container can be found.
        idle();
        // Throws ClassCastException if the container holds any fragment other than
        // MessageFragment.
        return (MessageFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 750 times at 20 ms each, about 15 seconds, running main-looper tasks between
        // checks so replies posted to the main thread are handled; the final assert turns a
        // timeout into a test failure.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The IM SDK as a signed-in start leaves it: its local database open (and empty) for "me". */
    private void signInToSdk() {
        NIMClient.init(app, new LoginInfo("me", "token"), null);
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
    }

    private static View withText(View view, String text) {
        // Searches the view tree depth-first and returns the first TextView whose whole text
        // equals the given string, or null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Subscribe
    public void onEvent(ClearInteractiveUnreadEvent event) {
        events.add(event);
    }

    @Test
    public void startShowsTheMessagesTab() {
        // The config is stored before launch so the fragment reads it while being created; with
        // show_user_control set, the status icon is expected to be visible.
        InitInfoBean config = new InitInfoBean();
        config.show_user_control = true;
        PrefsStore.putObject(AccountManager.KEY_CONFIG, config);
        MessageFragment f = launch();

        PagerAdapter adapter = f.view_pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("消息", adapter.getPageTitle(0));
        assertEquals("密友", adapter.getPageTitle(1));
        assertEquals("星标", adapter.getPageTitle(2));
        // The indicator's navigator must have one tab per pager page.
        assertEquals(3, ((CommonNavigator) f.indicator.getNavigator()).getAdapter().getCount());
        assertEquals("INTIMATE_FRIEND", f.intimateFragment.getArguments().getString("type"));
        assertEquals("STAR_MARK", f.starFragment.getArguments().getString("type"));
        // The status bar spacer takes the device's status bar height.
        assertEquals(StatusBarUtil.getStatusBarHeight(app), f.mViewStatusBar.getLayoutParams().height);

        assertEquals(View.VISIBLE, f.mIvStatus.getVisibility());
        f.mIvStatus.performClick();
        // The dialog is added through the child fragment manager, whose commit runs on the main
        // looper, so the tag lookup follows an idle.
        idle();
        assertTrue(f.getChildFragmentManager().findFragmentByTag("StatusSwitchDialog") instanceof StatusSwitchDialog);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noticeButtonClearsTheBadgeAndUnreadEventsShowTheCount() throws Exception {
        MessageFragment f = launch();
        VideoInviteEntranceBean invite = new VideoInviteEntranceBean();
        invite.show = true;
        invite.text = "Video date";
        // Each check follows its post with no idle, so the fragment must update while post is
        // running.
        EventBus.getDefault().post(new VideoInviteEntranceEvent(invite));
        TextView inviteView = f.getView().findViewById(R.id.tv_video_invite);
        assertEquals(View.VISIBLE, inviteView.getVisibility());
        assertEquals("Video date", inviteView.getText().toString());

        InteractiveNoticeBean notice = new InteractiveNoticeBean();
        notice.unread_num = 100;
        // An unread count of 100 is shown capped as 99+, while 7 is shown as the number itself.
        EventBus.getDefault().post(new InteractiveUnreadEvent(notice));
        assertEquals(View.VISIBLE, f.tv_notice_count.getVisibility());
        assertEquals("99+", f.tv_notice_count.getText().toString());
        notice.unread_num = 7;
        EventBus.getDefault().post(new InteractiveUnreadEvent(notice));
        assertEquals("7", f.tv_notice_count.getText().toString());

        // The notices screen is not part of this program: a plain screen stands for its route.
        java.lang.reflect.Field routes = app.route.RouteNavigator.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        ((java.util.Map<String, Class<?>>) routes.get(null)).putIfAbsent("/message/interactive/list", android.app.Activity.class);
        // Registered only around the click, so events records just the ClearInteractiveUnreadEvent
        // the click sends, and exactly one is expected.
        EventBus.getDefault().register(this);
        f.getView().findViewById(R.id.iv_notice).performClick();
        idle(); // butterknife's click debounce ends on the main looper
        EventBus.getDefault().unregister(this);
        // The badge becomes INVISIBLE rather than GONE, and the click starts the Activity
        // registered for the route.
        assertEquals(View.INVISIBLE, f.tv_notice_count.getVisibility());
        assertEquals(1, events.size());
        assertEquals(android.app.Activity.class.getName(), shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneKeyPickupSendsTheRecordedVoiceToEachRecommendedUser() throws Exception {
        // Pickup is enabled and the SDK holds a signed-in user with a profile before launch; the
        // one-key button is then expected to be visible.
        PrefsStore.putBoolean(AccountManager.KEY_PICKUP_ENABLED, true);
        signInToSdk();
        com.netease.nimlib.p.b me = new com.netease.nimlib.p.b();
        me.a("me");
        me.b("我");
        com.netease.nimlib.p.d.a(me); // the SDK got the user's own profile
        MessageFragment f = launch();
        assertEquals(View.VISIBLE, f.ivOneKeyPickup.getVisibility());

        f.ivOneKeyPickup.performClick();
        // The dialog may open only after background work finishes, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AudioPickupDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The three nicks are expected joined together in one text view.
        assertTrue(withText(root, "小鹿、阿木、晴天") != null);
        withText(root, "开始录音").performClick();
        // Starting the recording leaves a file named with a pickup_ prefix in the cache directory;
        // notes[0] fails if none was made.
        File[] notes = app.getCacheDir().listFiles((dir, name) -> name.startsWith("pickup_"));
        Files.write(notes[0].toPath(), new byte[64]); // what the recorder wrote
        withText(root, "录好了，发送").performClick();

        // After sending, the dialog closes, the button hides and the next allowed pickup time lies
        // in the future.
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, f.ivOneKeyPickup.getVisibility());
        assertTrue(AccountPreferences.getNextPickupTime() > System.currentTimeMillis());
        MsgService msgService = NIMClient.getService(MsgService.class);
        // Three nicks are listed, but exactly two conversations are expected; each sent message
        // carries msg_env and the sender's SDK nick in its remote extension.
        await(() -> msgService.queryRecentContactsBlock().size() == 2);
        List<String> sentTo = new ArrayList<>();
        for (RecentContact contact : msgService.queryRecentContactsBlock()) {
            sentTo.add(contact.getContactId());
            IMMessage sent = msgService.queryMessageListByUuidBlock(Collections.singletonList(contact.getRecentMessageId())).get(0);
            assertEquals("audio_pick_up_female", sent.getRemoteExtension().get("msg_env"));
            assertEquals("我", sent.getRemoteExtension().get("nickName"));
        }
        // Sorted so that the order of recent contacts does not affect the check.
        Collections.sort(sentTo);
        assertEquals(List.of("im_101", "im_103"), sentTo);
    }

    @Test
    public void bannerAsksForNotificationsThenLocationAndStaysClosed() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // With notifications and location both off, the banner asks for notifications first.
        shadowOf(notifications).setNotificationsEnabled(false);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        MessageFragment f = launch();
        assertEquals(View.VISIBLE, f.clLayout.getVisibility());
        assertEquals("开启通知，及时接受新消息", f.tvInformTitle.getText().toString());

        f.clLayout.performClick();
        // The banner click opens the app's notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming rechecks the settings; with notifications now on, the banner moves
        // on to the location prompt.
        controller.pause().resume();
        assertEquals("开启定位，获得更多优质曝光", f.tvInformTitle.getText().toString());

        f.ivInformClose.performClick();
        // After closing, a full stop and restart still leaves the banner GONE, so the close
        // outlasts the check made on resume.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, f.clLayout.getVisibility());
    }

    @Test
    public void redPackageEntranceFollowsStatusAndMessagesAndOpensTheRightDialog() throws Exception {
        MessageFragment f = launch();
        await(() -> f.redPackageProgress != null);
        // progress is a private field of the progress view, read by reflection; the default
        // backend reply is expected to give 3.
        assertEquals(3, (int) ReflectionHelpers.getField(f.redPackageProgress, "progress"));
        CommandAttachment takePay = (CommandAttachment) new CustomAttachParser()
                .parse("{\"type\":\"TAKE_PAY_MSG\",\"data\":{\"redPackMsgCnt\":23,\"perRedPackMsgCnt\":10}}");
        EventBus.getDefault().post(new CustomMessageEvent(takePay));
        // The test expects 23 messages at 10 per package to leave progress at 3 and to show the
        // open guide.
        assertEquals(3, (int) ReflectionHelpers.getField(f.redPackageProgress, "progress"));
        assertEquals(View.VISIBLE, f.redPackageOpenGuide.getVisibility());

        f.redPackageProgress.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ChatRedPackageDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dismissed dialog object is kept, because the last step expects this same dialog to
        // be shown again.
        progress.dismiss();

        Path responses = Files.createTempDirectory("responses");
        // Reply files mirror request paths: red_package/chat/open.json answers
        // /red_package/chat/open.
        Files.createDirectories(responses.resolve("red_package/chat"));
        Files.writeString(responses.resolve("red_package/chat/status.json"),
                "{\"code\":0,\"data\":{\"has_permission\":true,\"left_msg_cnt\":10,\"per_red_pack_msg_cnt\":10,\"left_red_pack\":1,\"tip_msg\":\"t\"}}");
        Files.writeString(responses.resolve("red_package/chat/open.json"), "{\"code\":0,\"data\":\"ok\"}");
        // Restarted after the property is set, so the new backend uses the directory and its
        // request list starts empty for the counts below.
        backend.stop();
        System.setProperty("backend.responses", responses.toString());
        backend = BackendStandIn.start();
        f.redPackageProgress.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof OpenRedPackageDialog);
        Dialog open = ShadowDialog.getLatestDialog();
        withText(open.getWindow().getDecorView(), "開").performClick();
        // status, open, status again through the tap's callback: one still left opens it again
        await(() -> backend.requests.size() == 3 && open.isShowing());
        assertEquals("/red_package/chat/open", backend.requests.get(1).path);
        // The next status reply has no red packages left and 4 messages toward the next one.
        Files.writeString(responses.resolve("red_package/chat/status.json"),
                "{\"code\":0,\"data\":{\"has_permission\":true,\"left_msg_cnt\":4,\"per_red_pack_msg_cnt\":10,\"left_red_pack\":0}}");
        withText(open.getWindow().getDecorView(), "開").performClick();
        // The second tap makes requests 4 and 5, open then status; with none left, the open dialog
        // closes and the earlier progress dialog shows again.
        await(() -> backend.requests.size() == 5 && progress.isShowing()); // none left: the progress dialog
        assertFalse(open.isShowing());
        // Progress now follows left_msg_cnt from the latest status reply.
        assertEquals(4, (int) ReflectionHelpers.getField(f.redPackageProgress, "progress"));
    }

    @Test
    public void chatListShowsTheSdksRecentConversationsAndReloads() throws Exception {
        signInToSdk();
        MsgService msgService = NIMClient.getService(MsgService.class);
        // Saved only to the local database before launch, so the chat list must read it from the
        // SDK's recent contacts.
        msgService.saveMessageToLocal(MessageBuilder.createTextMessage("u1", SessionTypeEnum.P2P, "hi"), false);
        MessageFragment f = launch();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.chatListFragment.getView()
                .findViewById(R.id.recycler_view)).getAdapter();
        await(() -> adapter.getData().size() == 1);
        assertEquals("hi", ((RecentContact) adapter.getData().get(0)).getContent());

        msgService.saveMessageToLocal(MessageBuilder.createTextMessage("u2", SessionTypeEnum.P2P, "yo"), false);
        // The event makes the list reload from the SDK, which picks up the second conversation.
        EventBus.getDefault().post(new RefreshChatListEvent());
        await(() -> adapter.getData().size() == 2);
    }

    @Test
    public void chatListLeavesOutHiddenCommandsAndShowsACardsOwnPreview() throws Exception {
        signInToSdk();
        // The app's stored im_account matches the SDK account "me".
        app.getSharedPreferences("app_prefs", 0).edit().putString("im_account", "me").commit();
        MsgService msgService = NIMClient.getService(MsgService.class);
        CustomAttachParser parser = new CustomAttachParser();
        msgService.saveMessageToLocal(MessageBuilder.createCustomMessage("u1", SessionTypeEnum.P2P,
                parser.parse("{\"type\":\"TAKE_PAY_MSG\",\"verCode\":1,\"data\":{}}")), false);
        msgService.saveMessageToLocal(MessageBuilder.createCustomMessage("u2", SessionTypeEnum.P2P, parser.parse(
                "{\"type\":\"QY_GAME_PRANK_PLANT\",\"verCode\":1,\"data\":{\"sender_text\":\"你种下了\",\"receiver_text\":\"对方种下了\"}}")), false);
        MessageFragment f = launch();
        RecyclerView list = f.chatListFragment.getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Also waiting on the RecyclerView's child count makes sure the row view is laid out
        // before its text is read.
        await(() -> adapter.getData().size() == 1 && list.getChildCount() == 1);
        assertEquals("u2", ((RecentContact) adapter.getData().get(0)).getContactId());
        // The card's sender_text, not its receiver_text, is expected as the preview.
        assertEquals("你种下了", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
