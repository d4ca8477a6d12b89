/*
 * Runs the message screen: a three-tab pager (chat list, intimate-friend contacts, star-marked
 * contacts) with a prompt banner, a one-key pickup button, a status switch with a timed guide, an
 * interactive-notice unread badge, and two entrances inflated from view stubs on first use (female
 * video match and chat red package). onViewCreated wires the views, registers on EventBus and
 * starts the first red package load, and onDestroyView unregisters. Events posted elsewhere then
 * update the badge, refresh the chat list, advance red package progress, update the video invite
 * entrance and show the status guide. Red package data always goes through loadRedPackageStatus,
 * then showRedPackageEntrance, then updateRedPackageProgress. The fields currentTab, needRefresh
 * and informClosed are shared between the pager listener, the lifecycle callbacks and the banner
 * code.
 */
package cn.lannenia.maybe.message;

import androidx.fragment.app.FragmentPagerAdapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import lib.core.app.account.AccountManager;
import lib.core.app.account.AccountPreferences;
import lib.core.app.dialog.ChatRedPackageDialog;
import lib.core.app.dialog.OpenRedPackageDialog;
import lib.core.app.dialog.RedPackageResultDialog;
import lib.core.app.event.ClearInteractiveUnreadEvent;
import lib.core.app.event.InteractiveUnreadEvent;
import lib.core.app.event.RefreshChatListEvent;
import lib.core.app.event.ShowStatusGuideEvent;
import lib.core.app.event.VideoInviteEntranceEvent;
import lib.core.app.match.AVMatchHelper;
import lib.core.app.message.AudioPickupPresenter;
import lib.core.app.message.ChatListFragment;
import lib.core.app.message.ChatRedPackagePresenter;
import lib.core.app.message.RedPackageRefreshCallback;
import lib.core.app.message.contact.list.ContactListFragment;
import lib.core.app.message.notice.InteractiveNoticeBean;
import app.route.RouteNavigator;
import lib.core.app.user.status.VideoStatusManager;
import lib.core.app.video.VideoInviteHelper;
import lib.core.base.ui.BaseFragment;
import app.common.DensityUtils;
import app.common.JsonBuilder;
import app.base.common.location.LocationUtils;
import lib.core.common.LoopRotateAnimation;
import lib.core.common.NotificationUtil;
import lib.core.common.StatusBarUtil;
import common.net.callback.ApiCallback;
import common.net.exception.ApiException;
import app.common.stat.ClickReporter;
import app.common.toast.ToastUtil;
import app.ui.indicator.IndicatorHelper;
import lib.core.im.event.CustomMessageEvent;
import lib.core.im.util.ImMessageUtil;
import app.chat.user.UserInfoCache;
import core.common.device.ScreenUtils;

import cn.miyu.chat.R;
import cn.lannenia.im.custom.command.ChatTakePayMsgAttachment;
import cn.lannenia.maybe.bean.AudioPickupInfoResult;
import cn.lannenia.maybe.bean.ChatRedPackageBean;
import com.example.work.bean.keep.CommonRedPackageBean;
import cn.lannenia.maybe.bean.MakeFriendsItemBean;
import cn.lannenia.maybe.bean.VideoInviteEntranceBean;
import cn.lannenia.maybe.dialog.AudioPickupDialog;
import cn.lannenia.maybe.dialog.StatusSwitchDialog;
import cn.lannenia.maybe.view.CircleProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:消息
 */

public class MessageFragment extends BaseFragment {

    /**
     * Null until showFemaleMatch inflates the match stub. onDestroyView sets it back to null so
     * the next view inflates its own copy.
     */
    public View femaleMatchView;

    public View maleMatchView;
    /**
     * ButterKnife fills these bound views from the layout IDs. onViewCreated uses them at once, so
     * binding has to happen before that method runs.
     */
    @BindView(R.id.iv_one_key_pickup)
    public ImageView ivOneKeyPickup;
    @BindView(R.id.iv_status)
    public ImageView mIvStatus;
    @BindView(R.id.iv_status_guide)
    public ImageView mIvStatusGuide;
    /**
     * One banner is shared by the notification prompt and the location prompt. Each show call
     * rewrites its texts and replaces its click listeners.
     */
    @BindView(R.id.clLayout)
    public ConstraintLayout clLayout;
    @BindView(R.id.ivInformClose)
    public ImageView ivInformClose;
    @BindView(R.id.tvInformTitle)
    public TextView tvInformTitle;
    @BindView(R.id.tvInformContent)
    public TextView tvInformContent;
    @BindView(R.id.tvInformOpen)
    public TextView tvInformOpen;
    @BindView(R.id.view_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;
    @BindView(R.id.tv_notice_count)
    public TextView tv_notice_count;

    /**
     * Created in onViewCreated on the fragment's root view and given every non-null entrance from
     * VideoInviteEntranceEvent.
     */
    public VideoInviteHelper videoInviteHelper;
    /**
     * Loads the pickup candidates and is told through onPickupSent once the audio messages have
     * gone out.
     */
    public AudioPickupPresenter pickupRequester;
    /**
     * Holds the latest non-null notice that arrived with an InteractiveUnreadEvent.
     */
    public InteractiveNoticeBean unreadNotice;
    public ImageView femaleMatchAvatar;
    public LottieAnimationView femaleMatchLottie;
    public ConstraintLayout femaleMatchLayout;

    /**
     * These three dialogs and the red package views below stay null until
     * showRedPackageEntrance(true) inflates the entrance for the first time.
     */
    public ChatRedPackageDialog chatRedPackageDialog;
    public OpenRedPackageDialog openRedPackageDialog;
    public RedPackageResultDialog redPackageResultDialog;
    /**
     * Created the first time loadRedPackageStatus runs and reused on later calls.
     */
    public ChatRedPackagePresenter redPackageLoader;
    public View redPackageView;
    public CircleProgressBar redPackageProgress;
    public ImageView redPackageGuide;
    public ImageView redPackageOpenGuide;
    public ImageView redPackageIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * MessagePagerAdapter.getItem creates these child pages on demand and caches them here.
     * chatListFragment stays null until the pager asks for page 0, so RefreshChatListEvent checks
     * it for null first.
     */
    public ContactListFragment starFragment;
    public ContactListFragment intimateFragment;
    public ChatListFragment chatListFragment;

    /**
     * Index of the selected page: 0 is chat, 1 is intimate friends, 2 is star-marked. The stats
     * code and onStop read it.
     */
    public int currentTab = 0;
    public List<String> tabTitles;
    public Activity activity;
    /**
     * Set when the fragment stops while on tab 0, or when the user taps the banner to open a
     * system setting. onResume then checks the banner again and clears the flag.
     */
    public boolean needRefresh = false;
    /**
     * Set by the close icon of either banner. From then on showNotificationInform returns at once,
     * and that method is the only path to the location prompt, so closing either banner hides both
     * for the life of this fragment.
     */
    public boolean informClosed = false;
    /**
     * Result of the last notification check. The location prompt is checked only while this is
     * true.
     */
    public boolean notificationEnabled = false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Sizes the spacer view to the status bar height so the content starts below the system
        // bar.
        mViewStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mContext);
        pickupRequester = new AudioPickupPresenter(mContext, this);
        videoInviteHelper = new VideoInviteHelper(mRootView);
        // The title order must match the positions handled in getItem and trackTabStatistics.
        // getCount also takes the page count from this list.
        tabTitles = new ArrayList<>();
        tabTitles.add("消息");
        tabTitles.add("密友");
        tabTitles.add("星标");
        view_pager.setAdapter(new MessagePagerAdapter(getChildFragmentManager()));
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs doesn't
        // destroy the contact and chat lists.
        view_pager.setOffscreenPageLimit(3);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The hide report must go out for the old tab before currentTab changes. Otherwise
                // the show and hide records would name the wrong tabs.
                trackTabStatistics(currentTab, false);
                currentTab = position;
                trackTabStatistics(currentTab, true);
                // The banner appears only on the chat tab. Returning to tab 0 runs the
                // notification and location checks again, and they stay hidden once informClosed
                // is set.
                if (position == 2) {
                    clLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    clLayout.setVisibility(View.GONE);
                } else {
                    showNotificationInform();
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        IndicatorHelper.setupDefaultTitleIndicator(mContext, indicator, view_pager, tabTitles, false, R.color.color_333333, DensityUtils.dpToPx(mContext, 4.0f), R.color.color_666666, R.color.color_333333, DensityUtils.dpToPx(mContext, 15.0f), DensityUtils.dpToPx(mContext, 20.0f), Typeface.DEFAULT_BOLD);
        view_pager.setCurrentItem(currentTab);

        // Paired with the unregister in onDestroyView. The @Subscribe handlers below receive
        // events only between the two calls.
        EventBus.getDefault().register(this);
        // The first load never opens a dialog, and it is the only call that passes isFirstLoad as
        // true.
        loadRedPackageStatus(false, true);
        updateMatchView();
        // A server config flag decides whether the status button shows. showStatusGuide checks
        // that visibility, so the guide never appears while the button is hidden.
        if (AccountManager.getConfig().show_user_control) {
            mIvStatus.setVisibility(View.VISIBLE);
        } else {
            mIvStatus.setVisibility(View.GONE);
        }
        showNotificationInform();
    }

    /**
     * Pairs with onVisible, so the page stats for the current tab cover only the time the fragment
     * is on screen.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        trackTabStatistics(currentTab, false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        trackTabStatistics(currentTab, true);
        // Re-evaluated each time the fragment becomes visible, so a pickup cooldown that has run
        // out brings the button back.
        refreshMatchEntrance();
    }

    /**
     * When the config enables the female match, this shows that entrance and leaves the pickup
     * button unchanged. Otherwise it hides the match entrance and shows the pickup button only if
     * pickup is enabled and the stored next pickup time has passed. For example, with a next time
     * of 1000 and a current time of 1500 the button shows; with a current time of 900 it stays
     * hidden.
     */
    public final void refreshMatchEntrance() {
        if (AccountManager.getConfig().showFemaleMatch()) {
            showFemaleMatch();
        } else {
            if (femaleMatchView != null) {
                femaleMatchView.setVisibility(View.GONE);
            }
            if (!AccountManager.isPickupEnabled()) {
                ivOneKeyPickup.setVisibility(View.GONE);
                return;
            }
            if (AccountPreferences.getNextPickupTime() < System.currentTimeMillis()) {
                ivOneKeyPickup.setVisibility(View.VISIBLE);
            } else {
                ivOneKeyPickup.setVisibility(View.GONE);
            }
        }
    }

    /***
     * 互动消息、一键搭讪与状态切换入口
     */
    @OnClick({R.id.iv_notice, R.id.iv_one_key_pickup, R.id.iv_status})
    public void clickToFriend(View view) {
        switch (view.getId()) {
            case R.id.iv_one_key_pickup:
                // Loads the recommended users first. A failed load shows the error message as a
                // toast and opens no dialog.
                pickupRequester.loadPickupInfo(new ApiCallback<AudioPickupInfoResult>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtil.showToast(mContext, e.getMessage());
                    }

                    @Override
                    public void onNext(final AudioPickupInfoResult result) {
                        // A null or empty candidate list is reported as a server error, and no
                        // recording dialog opens.
                        if (result.pickup_recommend_infos == null || result.pickup_recommend_infos.isEmpty()) {
                            ToastUtil.showToastRes(mContext, R.string.server_error);
                            return;
                        }

                        AudioPickupDialog dialog = new AudioPickupDialog(activity);
                        // Runs after recording. The dialog always closes first, and a null file
                        // means nothing was recorded, so no message is sent and the button stays
                        // as it was.
                        dialog.setPickupData(result.pickup_recommend_infos, (tempFile, duration) -> {
                            dialog.dismiss();
                            if (tempFile == null) {
                                return;
                            }
                            // Sends one separate P2P audio message to each candidate. Candidates
                            // without an IM account are skipped.
                            for (MakeFriendsItemBean friend : result.pickup_recommend_infos) {
                                if (friend.getIm_account() == null) {
                                    continue;
                                }
                                Map<String, Object> extra = new HashMap<>();
                                // Sex 0 tags the message env as the female pickup, and any other
                                // value tags it as the male pickup.
                                extra.put("msg_env", AccountManager.getSex() == 0 ? "audio_pick_up_female" : "audio_pick_up_male");
                                IMMessage message = ImMessageUtil.createAudioMessage(friend.getIm_account().accid, tempFile, duration, extra, SessionTypeEnum.P2P);
                                // The sender's name, avatar and gender come from the user cache
                                // for the message's from-account. Each message is sent only when
                                // that cache entry exists.
                                NimUserInfo userInfo = UserInfoCache.getUserInfo(message.getFromAccount());
                                if (userInfo != null) {
                                    ImMessageUtil.sendMessage(message, userInfo.getName(), userInfo.getAvatar(), userInfo.getGenderEnum() == GenderEnum.FEMALE, false);
                                }
                            }
                            // Runs after the loop whatever number of messages went out. It records
                            // the pickup and hides the button.
                            pickupRequester.onPickupSent();
                            ivOneKeyPickup.setVisibility(View.GONE);
                            ToastUtil.showToast(mContext, "搭讪成功！已发出搭讪语音消息");
                        });
                    }
                });
                break;
            case R.id.iv_status:
                // Hides any guide that is still showing before the status dialog opens.
                if(mIvStatusGuide!=null){
                    mIvStatusGuide.setVisibility(View.GONE);
                }
                StatusSwitchDialog.Companion.show(getChildFragmentManager(), false);
                break;
            case R.id.iv_notice:
                RouteNavigator.navigate("/message/interactive/list", null);
                // Hides the badge locally. The event posted next tells other subscribers to clear
                // the unread count as well.
                tv_notice_count.setVisibility(View.INVISIBLE);
                //清除用户消息未读数
                EventBus.getDefault().post(new ClearInteractiveUnreadEvent());
                break;
            default:
                break;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching handlers that would touch views belonging to a destroyed
        // view.
        EventBus.getDefault().unregister(this);
        // The match listener holds this view's entrance; a new view inflates and listens again.
        AVMatchHelper.Companion.getInstance().setMatchListener(null);
        femaleMatchView = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ShowStatusGuideEvent messageEvent) {
        showStatusGuide();
    }

    /**
     * 在状态按钮下方显示3秒引导
     */
    public final void showStatusGuide() {
        // The guide only makes sense under a visible button. post waits for layout, so getLeft and
        // getWidth hold real values inside the runnable.
        if (mIvStatus != null && mIvStatus.getVisibility() == View.VISIBLE) {
            this.mIvStatus.post(() -> {
                if (this.mIvStatus != null && mIvStatusGuide != null) {
                    //让引导与状态按钮的水平中心对齐
                    int rightMargin = ScreenUtils.getScreenWidth(mContext) - this.mIvStatus.getLeft() - this.mIvStatus.getWidth() / 2 - DensityUtils.dpToPx(mContext, 22.0f);
                    ((ConstraintLayout.LayoutParams) mIvStatusGuide.getLayoutParams()).rightMargin = rightMargin;
                    mIvStatusGuide.setVisibility(View.VISIBLE);
                    // The guide hides itself 3000ms after it appears.
                    mIvStatusGuide.postDelayed(() -> mIvStatusGuide.setVisibility(View.GONE), 3000L);
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            showNotificationInform();
        }
        needRefresh = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only tab 0 shows the banner, so only a stop on that tab needs a check on resume.
        if (currentTab == 0) {
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(RefreshChatListEvent messageEvent) {
        if (messageEvent == null) return;
        if (AccountManager.getSex() == 0) {
            showRedPackageGuide();
        }

        if (chatListFragment != null) {
            chatListFragment.refresh();
        }
    }

    /**
     * Hides the male match view for any sex other than 1, and does nothing while that view is
     * null.
     */
    public final void updateMatchView() {
        if (AccountManager.getSex() != 1) {
            if (maleMatchView != null) {
                maleMatchView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A single shared instance, so showRedPackageGuide can remove a pending hide before it posts a
     * new one. This restarts the 3-second timer on each call.
     */
    public Runnable hideGuideRunnable = new Runnable() {
        @Override
        public void run() {
            if (redPackageGuide != null) {
                redPackageGuide.setVisibility(View.GONE);
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(VideoInviteEntranceEvent event) {
        if (event != null) {
            VideoInviteEntranceBean videoInviteEntranceBean = event.entrance;
            if (videoInviteEntranceBean != null) {
                videoInviteHelper.update(videoInviteEntranceBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(InteractiveUnreadEvent event) {
        if (event != null) {
            InteractiveNoticeBean notice = event.notice;
            if (notice != null) {
                unreadNotice = notice;
                int num = notice.getUnreadNum();
                tv_notice_count.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
                if (num < 100) {
                    tv_notice_count.setText(String.valueOf(num));
                } else {
                    tv_notice_count.setText(R.string.holder_99);
                }
            }
        }
    }


    /**
     * A ViewStub can inflate only once, so the stub is looked up and inflated only while
     * femaleMatchView is null. Later calls just make the entrance visible again.
     */
    public final void showFemaleMatch() {
        if (femaleMatchView == null) {
            ViewStub matchStub = mRootView.findViewById(R.id.female_match_vs);
            femaleMatchView = matchStub.inflate();
            femaleMatchAvatar = femaleMatchView.findViewById(R.id.female_match_iv);
            femaleMatchLottie = femaleMatchView.findViewById(R.id.female_matching_lottie_view);
            femaleMatchLayout = femaleMatchView.findViewById(R.id.female_match_cs);
            femaleMatchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click report sends status "2" when video status is open and "1" when it
                    // is not. It then starts a VIDEO match.
                    String status = VideoStatusManager.getInstance().isOpen() ? "2" : "1";
                    JsonBuilder builder = JsonBuilder.create();
                    builder.put("status", status);
                    String ext = builder.build().toString();
                    ClickReporter.report(mContext, -1815L, 5, ext);
                    AVMatchHelper.Companion.getInstance().startMatch("VIDEO", false);
                }
            });
            // While a match is running the lottie animation replaces the avatar, and when it stops
            // the avatar returns and the animation hides.
            AVMatchHelper.Companion.getInstance().setMatchListener((isMatching, avMatchBean) -> {
                if (isMatching) {
                    if (femaleMatchAvatar != null) {
                        femaleMatchAvatar.setVisibility(View.GONE);
                    }
                    if (femaleMatchLottie != null) {
                        femaleMatchLottie.setVisibility(View.VISIBLE);
                        femaleMatchLottie.playAnimation();
                    }
                } else {
                    if (femaleMatchAvatar != null) {
                        femaleMatchAvatar.setVisibility(View.VISIBLE);
                    }
                    if (femaleMatchLottie != null) {
                        femaleMatchLottie.setVisibility(View.GONE);
                    }
                }
            });
            // The entrance starts in its idle state, with the avatar showing.
            femaleMatchAvatar.setVisibility(View.VISIBLE);

        }
        femaleMatchView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until the red package entrance has been inflated. Otherwise it shows the bubble
     * for 3 seconds and restarts the timer each time it is called.
     */
    public final void showRedPackageGuide() {
        if (redPackageGuide != null) {
            redPackageGuide.removeCallbacks(hideGuideRunnable);
            redPackageGuide.setVisibility(View.VISIBLE);
            redPackageGuide.postDelayed(hideGuideRunnable, 3000);
        }
    }

    /**
     * Reached only from showNotificationInform once notifications are on. If location is already
     * enabled the banner hides; otherwise it reports a show and switches to the location text.
     */
    public final void showLocationInform() {
        if (LocationUtils.isLocationEnabled(mContext)) {
            clLayout.setVisibility(View.GONE);
        } else {
            JsonBuilder builder = JsonBuilder.create();
            builder.put("title", "开启定位，获得更多优质曝光");
            String ext = builder.build().toString();
            ClickReporter.reportShow(mContext, -1173L, 5, ext);
            clLayout.setVisibility(View.VISIBLE);
            tvInformTitle.setText("开启定位，获得更多优质曝光");
            tvInformContent.setText("开启定位曝光率提高200%");
            clLayout.setOnClickListener(view -> {
                // Reuses the same ext as the show report, so the show and click records carry the
                // same title.
                ClickReporter.report(mContext, -1173L, 5, ext);
                LocationUtils.openLocationSetting(mContext);
                needRefresh = true;
            });
            ivInformClose.setOnClickListener(v -> {
                clLayout.setVisibility(View.GONE);
                informClosed = true;
            });
        }
    }

    /**
     * Notifications come first. While they are off this banner shows the notification prompt; once
     * they are on, the code falls through to the location check. Because the listeners are
     * replaced on each call, a banner tap opens whichever setting was shown last.
     */
    public final void showNotificationInform() {
        if (informClosed) {
            return;
        }
        if (NotificationUtil.isNotificationEnabled(mContext)) {
            clLayout.setVisibility(View.GONE);
            notificationEnabled = true;
        } else {
            JsonBuilder builder = JsonBuilder.create();
            builder.put("title", "开启通知，及时接受新消息");
            String ext = builder.build().toString();
            ClickReporter.reportShow(mContext, -1173L, 5, ext);
            notificationEnabled = false;
            clLayout.setVisibility(View.VISIBLE);
            tvInformTitle.setText("开启通知，及时接受新消息");
            tvInformContent.setText("交友成功率提升5倍");
            clLayout.setOnClickListener(view -> {
                ClickReporter.report(mContext, -1173L, 5, ext);
                NotificationUtil.openNotificationSetting(getActivity());
                needRefresh = true;
            });
            ivInformClose.setOnClickListener(v -> {
                clLayout.setVisibility(View.GONE);
                informClosed = true;
            });
        }
        if (notificationEnabled) {
            showLocationInform();
        }
    }

    /**
     * The first visible call inflates the entrance and creates the three dialogs. Tapping the
     * progress ring reloads the status with a dialog. A false argument hides the entrance if it
     * already exists.
     */
    public final void showRedPackageEntrance(boolean visible) {
        if (visible) {
            if (redPackageView == null) {
                ViewStub redPackageStub = mRootView.findViewById(R.id.chatRedPackageVs);
                redPackageView = redPackageStub.inflate();
                redPackageProgress = redPackageView.findViewById(R.id.progressBar);
                redPackageGuide = redPackageView.findViewById(R.id.ivRedPackageGuide);
                redPackageOpenGuide = redPackageView.findViewById(R.id.ivRedPackageOpenGuide);
                redPackageIcon = redPackageView.findViewById(R.id.iv_red_package_icon);
                chatRedPackageDialog = new ChatRedPackageDialog(mContext);
                openRedPackageDialog = new OpenRedPackageDialog(mContext);
                redPackageResultDialog = new RedPackageResultDialog(mContext);
                redPackageProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadRedPackageStatus(true, false);
                    }
                });
            }
            redPackageView.setVisibility(View.VISIBLE);
        } else {
            if (redPackageView != null) {
                redPackageView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(CustomMessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getMessage() != null && event.getMessage().getData() instanceof ChatTakePayMsgAttachment) {
            ChatTakePayMsgAttachment chatTakePayMsgAttachment = (ChatTakePayMsgAttachment) event.getMessage().getData();
            updateRedPackageProgress(chatTakePayMsgAttachment.getRedPackMsgCnt(), chatTakePayMsgAttachment.getPerRedPackMsgCnt(), chatTakePayMsgAttachment.getRedPackMsgCnt() >= chatTakePayMsgAttachment.getPerRedPackMsgCnt(), false);
        }
    }

    /**
     * getItem caches each page in a fragment field. POSITION_NONE makes notifyDataSetChanged treat
     * every item as changed.
     */
    public class MessagePagerAdapter extends FragmentPagerAdapter {
        public MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 2) {
                if (starFragment == null) {
                    starFragment = new ContactListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "STAR_MARK");
                    starFragment.setArguments(bundle);
                }
                return starFragment;
            } else if (position == 1) {
                if (intimateFragment == null) {
                    intimateFragment = new ContactListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "INTIMATE_FRIEND");
                    intimateFragment.setArguments(bundle);
                }
                return intimateFragment;
            } else {
                if (chatListFragment == null)
                    chatListFragment = new ChatListFragment();
                return chatListFragment;
            }

        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }

    /**
     * Updates are dropped until the entrance views exist. A per-package count of 0 or less leaves
     * the ring as it is.
     */
    public final void updateRedPackageProgress(int redPackMsgCnt, int perRedPackMsgCnt, boolean hasRedPack, boolean isFromServer) {
        if (redPackageProgress == null || redPackageOpenGuide == null || redPackageIcon == null) {
            return;
        }
        if (perRedPackMsgCnt > 0) {
            redPackageProgress.setLineCount(perRedPackMsgCnt);
            redPackageProgress.setMax(perRedPackMsgCnt);

            // Counts above one cycle wrap around, and a remainder of 0 shows a full ring. With a
            // per-package count of 10: 23 shows 3, 20 shows 10, and 7 shows 7. The modulo is safe
            // because the per-package count was already checked to be positive.
            if (redPackMsgCnt > perRedPackMsgCnt) {
                int sent = redPackMsgCnt % perRedPackMsgCnt;
                redPackMsgCnt = sent != 0 ? sent : perRedPackMsgCnt;
                redPackageProgress.setProgress(redPackMsgCnt);
            } else {
                redPackageProgress.setProgress(redPackMsgCnt);
            }
        }

        // A ready package shows the open guide and spins the icon forever at 1200ms per turn. With
        // no package ready, the open guide hides and any spin stops; the guide bubble shows only
        // when the data came from the server.
        if (hasRedPack) {
            redPackageOpenGuide.setVisibility(View.VISIBLE);
            Animation operatingAnim = new LoopRotateAnimation();
            operatingAnim.setRepeatMode(Animation.INFINITE);
            operatingAnim.setRepeatCount(Animation.INFINITE);
            operatingAnim.setDuration(1200);
            redPackageIcon.startAnimation(operatingAnim);
        } else {
            redPackageOpenGuide.setVisibility(View.GONE);
            if (isFromServer) {
                showRedPackageGuide();
            }
            if (redPackageIcon.getAnimation() != null) {
                redPackageIcon.getAnimation().cancel();
            }
        }
    }

    /**
     * 拉取红包状态数据
     *
     * @param isShowDialog 弹窗标识
     * @param isFirstLoad  刷新标识
     */
    public final void loadRedPackageStatus(boolean isShowDialog, boolean isFirstLoad) {
        // The presenter is created once and reused by the progress ring tap and the refresh after
        // opening a package.
        if (redPackageLoader == null)
            redPackageLoader = new ChatRedPackagePresenter(MessageFragment.this);
        redPackageLoader.loadStatus(mContext, new ApiCallback<ChatRedPackageBean>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On a failed load the entrance is hidden and no dialog opens.
                showRedPackageEntrance(false);
            }

            @Override
            public void onNext(final ChatRedPackageBean result) {
                if (result != null) {
                    // The permission flag decides whether the entrance shows. It has to run first,
                    // because it inflates the views that updateRedPackageProgress needs.
                    showRedPackageEntrance(result.getHas_permission());
                    // isFirstLoad is true only for the first load from onViewCreated, so only that
                    // load can show the guide bubble.
                    updateRedPackageProgress(result.getLeft_msg_cnt(), result.getPer_red_pack_msg_cnt(), result.getLeft_red_pack() > 0, isFirstLoad);
                    // Only a tap on the ring asks for a dialog, so the first load returns here.
                    if (!isShowDialog)
                        return;
                    if (result.getLeft_red_pack() > 0) {
                        CommonRedPackageBean redPackageBean = new CommonRedPackageBean(
                                "", "聊天红包",
                                "红包最多金额20元",
                                result.getTip_msg(), "", "", "", "");

                        // Inside this lambda, this is the enclosing ApiCallback, not the fragment,
                        // and that callback is what RedPackageRefreshCallback receives. The
                        // callback expects a return value, so the lambda returns null.
                        openRedPackageDialog.show(redPackageBean, "TYPE_CHAT", () -> {
                            redPackageLoader.refreshStatus(mContext, new RedPackageRefreshCallback(this));
                            return null;
                        });
                    } else {
                        // With no package left, the chat red package dialog is shown with the
                        // loaded result instead.
                        chatRedPackageDialog.show(result);
                    }
                } else {
                    showRedPackageEntrance(false);
                }
            }
        });
    }

    /**
     * Negative pages and pages above 2 report nothing. Sex 0 sends "2" and any other value sends
     * "1". Show reports carry that tab's title, while hide reports carry no tab data.
     */
    public void trackTabStatistics(int page, boolean selected) {
        if (page < 0)
            return;
        String sex = AccountManager.getSex() == 0 ? "2" : "1";
        switch (page) {
            case 0:
                if (selected) {
                    JsonBuilder builder = JsonBuilder.create();
                    builder.put("sex", sex);
                    builder.put("tab", tabTitles.get(0));
                    ClickReporter.reportPageShow(this, -10, 5, "", builder.build().toString());
                } else {
                    ClickReporter.reportPageHide(this, -10, 5);
                }
                break;
            case 1:
                if (selected) {
                    JsonBuilder builder = JsonBuilder.create();
                    builder.put("sex", sex);
                    builder.put("tab", tabTitles.get(1));
                    ClickReporter.reportPageShow(this, -10, 5, "", builder.build().toString());
                } else {
                    ClickReporter.reportPageHide(this, -10, 5);
                }
                break;
            case 2:
                if (selected) {
                    JsonBuilder builder = JsonBuilder.create();
                    builder.put("sex", sex);
                    builder.put("tab", tabTitles.get(2));
                    ClickReporter.reportPageShow(this, -10, 5, "", builder.build().toString());
                } else {
                    ClickReporter.reportPageHide(this, -10, 5);
                }
                break;
            default:
                break;
        }
    }
}
