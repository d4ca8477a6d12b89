/*
 * Keeps the app's guide, dialog and switch state in PrefsStore under fixed string keys, through
 * static read and write pairs that share no in-memory state. Some keys carry the current uid or an
 * item id as a suffix, so those values are per user or per item. Several readers apply a day rule:
 * a stored time that DateFormatter.isToday rejects triggers a reset, and some of these readers
 * write back while reading. Object values are read back by class, and several readers log failures
 * instead of throwing. clearAllGuideFlags removes a fixed list of keys in one call to reset many
 * of these values.
 */
package app.guide;

import app.account.AccountState;
import app.common.AppUrls;
import app.common.Logger;
import app.common.PrefsStore;
import common.date.DateFormatter;

import cn.lannenia.maybe.bean.HomePopupBean;
import cn.lannenia.maybe.bean.ImagePopupBean;
import cn.lannenia.maybe.bean.PeriodMsgTimeBean;
import cn.lannenia.maybe.bean.UserGuideBean;
import cn.lannenia.maybe.my.model.bean.WishGiftItemBean;
import cn.lannenia.maybe.my.model.bean.WishGiftListCachedBean;

import com.example.work.bean.keep.RedHouseInfo;

import java.util.ArrayList;
import java.util.List;

public class GuideStore {
	/**
	 * Key for the mine tab guide. It is not suffixed with the uid, so it is shared by every
	 * account on the device. clearAllGuideFlags also removes it.
	 */
	private static final String MINE_TAB_USER_GUIDE = "KEY_MINE_TAB_USER_GUIDE";

	public static void saveNextVoicePickupTime(long time) {
		PrefsStore.putLong("NEXT_SHOW_VOICE_PICKUP_TIME", time);
	}

	public static long getNextVoicePickupTime() {
		return PrefsStore.getLong("NEXT_SHOW_VOICE_PICKUP_TIME");
	}

	public static void setRecommendSwitch(boolean on) {
		PrefsStore.putBoolean("RECOMMEND_SWITCHER_CHECK", on);
	}

	public static boolean isRecommendSwitchOn() {
		return PrefsStore.getBoolean("RECOMMEND_SWITCHER_CHECK");
	}

	/**
	 * The key is per user. With no positive uid, nothing is written. A null argument removes the
	 * entry instead of storing null, so getRedBookUnlockInfo then finds nothing for this uid.
	 */
	public static void saveRedBookUnlockInfo(RedHouseInfo unlockMsg) {
		long uid = UserSession.getUid();
		if (uid <= 0) {
			return;
		}
		if (unlockMsg == null) {
			PrefsStore.remove("RED_BOOK_UNLOCK_MSG_" + uid);
		} else {
			PrefsStore.putObject("RED_BOOK_UNLOCK_MSG_" + uid, unlockMsg);
		}
	}

	/**
	 * Reads the same uid-suffixed key that saveRedBookUnlockInfo writes. A failed read is logged
	 * and treated as absent.
	 */
	public static RedHouseInfo getRedBookUnlockInfo() {
		long uid = UserSession.getUid();
		if (uid <= 0) {
			return null;
		}
		try {
			return PrefsStore.getObject("RED_BOOK_UNLOCK_MSG_" + uid, RedHouseInfo.class);
		} catch (Exception e) {
			Logger.error(e.getMessage());
			return null;
		}
	}

	public static void setShakeWithSound(boolean isChecked) {
		PrefsStore.putBoolean("SHAKE_WITH_SOUND", isChecked);
	}

	/**
	 * Defaults to true, so shaking plays sound until setShakeWithSound(false) is stored.
	 */
	public static boolean isShakeWithSound() {
		return PrefsStore.getBoolean("SHAKE_WITH_SOUND", true);
	}

	/**
	 * The id is appended with no separator; for example, id 12 gives the key IS_SHOW_SELL12.
	 */
	public static void resetSellShown(long id) {
		PrefsStore.putBoolean("IS_SHOW_SELL" + id, false);
	}

	/**
	 * Defaults to true, so this returns true for an id until resetSellShown has written false for
	 * that same id.
	 */
	public static Boolean isSellShown(long id) {
		return PrefsStore.getBoolean("IS_SHOW_SELL" + id, true);
	}

	/**
	 * Merges into today's per-user popup record. When getHomeImagePopup returns null, which
	 * happens on a new day or when nothing is stored, a fresh bean is started. The day stamp is
	 * written with the object so that the next read the same day keeps it.
	 */
	public static void saveTabImagePopup(ImagePopupBean bean, int clickType) {
		if (bean == null) {
			return;
		}
		HomePopupBean homePopupBean = getHomeImagePopup();
		if (homePopupBean == null) {
			homePopupBean = new HomePopupBean();
		}
		homePopupBean.setTabImagePopup(bean, clickType);
		PrefsStore.putLong("TOADY_HOME_IMAGE_POPUP_TIMES_" + UserSession.getUid(), System.currentTimeMillis());
		PrefsStore.putObject("HOME_IMAGE_POPUP_" + UserSession.getUid(), homePopupBean);
	}

	/**
	 * Handles day rollover. If the stamp is not from today, the stamp is set to now, an empty bean
	 * is stored, and null is returned so the caller starts fresh. A second call on the same day
	 * passes the check and returns that empty bean instead of null.
	 */
	public static HomePopupBean getHomeImagePopup() {
		if (!DateFormatter.isToday(PrefsStore.getLong("TOADY_HOME_IMAGE_POPUP_TIMES_" + UserSession.getUid()))) {
			PrefsStore.putLong("TOADY_HOME_IMAGE_POPUP_TIMES_" + UserSession.getUid(), System.currentTimeMillis());
			PrefsStore.putObject("HOME_IMAGE_POPUP_" + UserSession.getUid(), new HomePopupBean());
			return null;
		}
		return PrefsStore.getObject("HOME_IMAGE_POPUP_" + UserSession.getUid(), HomePopupBean.class);
	}

	public static void saveMineTabUserGuide(UserGuideBean userGuideBean) {
		PrefsStore.putObject(MINE_TAB_USER_GUIDE, userGuideBean);
	}

	/**
	 * Returns the stored guide only while its lastShowTimes falls on today. An older guide is
	 * removed, so later calls skip it at once. A lookup failure is logged rather than thrown.
	 */
	public static UserGuideBean getMineTabUserGuide() {
		UserGuideBean bean = null;
		try {
			bean = PrefsStore.getObject(MINE_TAB_USER_GUIDE, UserGuideBean.class);
			if (bean != null) {
				if (DateFormatter.isToday(bean.lastShowTimes)) {
					return bean;
				} else {
					// A guide from an earlier day is dropped
					bean = null;
					PrefsStore.remove(MINE_TAB_USER_GUIDE);
				}
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return bean;
	}

	/**
	 * Sets the flag for one page but refreshes a date stamp that both pages share. So showing the
	 * notes on the main page also makes the recharge page's flag count as current for today.
	 */
	public static void recordVersionNotesShown(boolean isMainPage) {
		if (isMainPage) {
			PrefsStore.putBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_MAIN", true);
		} else {
			PrefsStore.putBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_RECHARGE", true);
		}
		PrefsStore.putLong("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_LAST_DATE", System.currentTimeMillis());
	}

	public static boolean shouldShowVersionNotes(boolean isMainPage) {
		long lastShowDate = PrefsStore.getLong("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_LAST_DATE");
		// A stamp from an earlier day clears both page flags and returns true. With no stamp yet
		// (0) or a stamp from today, the notes show unless the requested page's flag says shown.
		if (lastShowDate > 0 && !DateFormatter.isToday(lastShowDate)) {
			PrefsStore.putBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_MAIN", false);
			PrefsStore.putBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_RECHARGE", false);
			return true;
		} else {
			if (isMainPage) {
				return !PrefsStore.getBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_MAIN");
			} else {
				return !PrefsStore.getBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_RECHARGE");
			}
		}
	}

	public static boolean hasEnteredGame() {
		return PrefsStore.getBoolean("HAS_ENTER_GAME");
	}

	public static boolean hasShownDelayMatchTips() {
		return PrefsStore.getBoolean("HAS_SHOW_DELAY_MATCH_TIPS_DIALOG");
	}

	/**
	 * Returns the stored list itself, or a new empty list when nothing is stored or its list field
	 * is null. A read failure is logged and also gives the empty list.
	 */
	public static ArrayList<Long> getPeriodMsgTimes() {
		try {
			PeriodMsgTimeBean days = PrefsStore.getObject("last_period_msg_times", PeriodMsgTimeBean.class);
			if (days != null && days.periodTimes != null) {
				return days.periodTimes;
			}
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return new ArrayList<>();
	}

	/**
	 * A null or empty list removes the key instead of storing an empty bean, and getPeriodMsgTimes
	 * then returns an empty list.
	 */
	public static void savePeriodMsgTimes(ArrayList<Long> saveList) {
		if (saveList == null || saveList.isEmpty()) {
			PrefsStore.remove("last_period_msg_times");
			return;
		}
		PeriodMsgTimeBean bean = new PeriodMsgTimeBean();
		bean.periodTimes = saveList;
		PrefsStore.putObject("last_period_msg_times", bean);
	}

	public static boolean shouldShowInteractFriendsGuide() {
		// Shown at most 7 times, and at most once per 24 hours
		if (PrefsStore.getInt("INTERACT_FRIENDS_GUIDE_TIMES") >= 7) {
			return false;
		}
		// 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int. Suppose the last show was at
		// time T. At T + 86,399,999 this returns false; at T + 86,400,000 it returns true.
		return PrefsStore.getLong("LAST_INTERACT_FRIENDS_GUIDE_SHOW_DATE") + 24 * 60 * 60 * 1000 <= System.currentTimeMillis();
	}

	/**
	 * Must follow each actual show. Writing the time enforces the 24-hour gap, and the incremented
	 * count enforces the cap of 7 checked in shouldShowInteractFriendsGuide.
	 */
	public static void recordInteractFriendsGuideShown() {
		PrefsStore.putLong("LAST_INTERACT_FRIENDS_GUIDE_SHOW_DATE", System.currentTimeMillis());
		PrefsStore.putInt("INTERACT_FRIENDS_GUIDE_TIMES", PrefsStore.getInt("INTERACT_FRIENDS_GUIDE_TIMES") + 1);
	}

	public static void setManorGuideShown(boolean show) {
		PrefsStore.putBoolean("HAS_SHOW_MANOR_GUIDE", show);
	}

	public static boolean isManorGuideShown() {
		return PrefsStore.getBoolean("HAS_SHOW_MANOR_GUIDE");
	}

	public static void saveChatGroupGuideTime() {
		PrefsStore.putLong("LAST_SHOW_CHAT_GROUP_GUIDE_TIME", System.currentTimeMillis());
	}

	public static long getLastChatGroupGuideTime() {
		return PrefsStore.getLong("LAST_SHOW_CHAT_GROUP_GUIDE_TIME");
	}

	public static void saveAllPermissionRequestTime() {
		PrefsStore.putLong("LAST_REQUEST_ALL_PERMISSION_TIME", System.currentTimeMillis());
	}

	public static long getLastAllPermissionRequestTime() {
		return PrefsStore.getLong("LAST_REQUEST_ALL_PERMISSION_TIME");
	}

	public static void setCallRecommendSwitch(boolean checked) {
		PrefsStore.putBoolean("CALL_RECOMMEND_SWITCHER_CHECK", checked);
	}

	public static boolean isCallRecommendSwitchOn() {
		// Defaults to true, so call recommendations are on until the user turns them off.
		return PrefsStore.getBoolean("CALL_RECOMMEND_SWITCHER_CHECK", true);
	}

	public static void setCpSpaceEntranceGuideStatus(boolean isShow) {
		PrefsStore.putBoolean("SHOW_CP_SPACE_ENTRANCE_GUIDE", isShow);
	}

	public static boolean isCpSpaceEntranceGuideEnabled() {
		// Defaults to true, so the entrance guide shows until setCpSpaceEntranceGuideStatus(false)
		// is stored.
		return PrefsStore.getBoolean("SHOW_CP_SPACE_ENTRANCE_GUIDE", true);
	}

	/**
	 * One flag per group id. Once set, the notice for that group counts as shown, and no method
	 * here clears it.
	 */
	public static void markGroupNoticeShown(long groupId) {
		PrefsStore.putBoolean("HAS_SHOW_GROUP_NOTICE_" + groupId, true);
	}

	public static boolean hasShownGroupNotice(long groupId) {
		return PrefsStore.getBoolean("HAS_SHOW_GROUP_NOTICE_" + groupId, false);
	}

	public static void setSystemMsgSwitch(boolean isChecked) {
		PrefsStore.putBoolean("SYSTEM_MSG_SWITCHER_CHECK", isChecked);
	}

	public static boolean isSystemMsgSwitchOn() {
		// Defaults to true. clearAllGuideFlags removes this key, which puts the switch back to on.
		return PrefsStore.getBoolean("SYSTEM_MSG_SWITCHER_CHECK", true);
	}

	public static void saveWishGiftList(WishGiftListCachedBean cachedBean) {
		PrefsStore.putObject("LAST_ADD_WISH_GIFT_LIST", cachedBean);
	}

	/**
	 * Returns an empty list when nothing is cached. Otherwise it returns whatever the cached
	 * bean's getGift_list returns.
	 */
	public static List<WishGiftItemBean> getWishGiftList() {
		WishGiftListCachedBean cachedBean = PrefsStore.getObject("LAST_ADD_WISH_GIFT_LIST", WishGiftListCachedBean.class);
		if (cachedBean != null) {
			return cachedBean.getGift_list();
		}
		return new ArrayList<>();
	}

	public static void clearWishGiftList() {
		PrefsStore.remove("LAST_ADD_WISH_GIFT_LIST");
	}

	/**
	 * The interval from AppUrls is in seconds and is scaled to milliseconds as a long. A value of
	 * zero or less disables the throttle. A stamp from an earlier day is written back as 0, but
	 * the comparison still uses the value read before that write. For example, with an interval of
	 * 600 and a last pick 300,000 ms ago, the last pick is later than now minus 600,000, so this
	 * returns false.
	 */
	public static boolean shouldShowPickRecommend() {
		long recommendInterval = AppUrls.getPickRecommendInterval();
		if (recommendInterval <= 0) {
			return true;
		}
		long lastPickTime = PrefsStore.getLong("LAST_PICK_RECOMMEND_TIME");
		if (!DateFormatter.isToday(lastPickTime)) {
			PrefsStore.putLong("LAST_PICK_RECOMMEND_TIME", 0);
		}
		return lastPickTime <= System.currentTimeMillis() - recommendInterval * 1000;
	}

	public static boolean isTeenModeDialogShownToday() {
		// True only when the stored dialog time falls on today, so the dialog can return on each
		// new day.
		return DateFormatter.isToday(PrefsStore.getLong("LAST_TEEN_MODE_DIALOG_TIME"));
	}

	public static void saveTeenModeDialogTime() {
		PrefsStore.putLong("LAST_TEEN_MODE_DIALOG_TIME", System.currentTimeMillis());
	}

	public static boolean isLoginAgreementChecked() {
		// The stored checkbox counts only while AccountState does not ask for the agreement to be
		// accepted again. When it does, this returns false whatever is stored.
		return !AccountState.INSTANCE.isAgreementResetRequired() && PrefsStore.getBoolean("login_agreement_checked");
	}

	public static void markLoginAgreementChecked() {
		PrefsStore.putBoolean("login_agreement_checked", true);
	}

	public static void setShakeGuidePopupShown(boolean show) {
		PrefsStore.putBoolean("HAS_SHOW_SHAKE_GUIDE_POPUP", show);
	}

	public static boolean isShakeGuidePopupShown() {
		return PrefsStore.getBoolean("HAS_SHOW_SHAKE_GUIDE_POPUP", false);
	}

	public static int getGroupApplyCount() {
		return PrefsStore.getInt("key_group_apply_count");
	}

	public static void setGroupApplyCount(int count) {
		PrefsStore.putInt("key_group_apply_count", count);
	}

	public static int getCombineCount() {
		return PrefsStore.getInt("key_combine_count");
	}

	public static void setCombineCount(int count) {
		PrefsStore.putInt("key_combine_count", count);
	}

	public static boolean isPrivacyAgreed() {
		return PrefsStore.getBoolean("AGREE_PRIVACY");
	}

	public static void markPrivacyAgreed() {
		PrefsStore.putBoolean("AGREE_PRIVACY", true);
	}

	public static boolean needShowManorShopGuide() {
		return PrefsStore.getBoolean("NEED_SHOW_MANOR_SHOP_GUIDE", true);
	}

	public static void clearNeedShowManorShopGuide() {
		PrefsStore.putBoolean("NEED_SHOW_MANOR_SHOP_GUIDE", false);
	}

	public static boolean isVipTrial() {
		// A trial counts as active while the stored day count is positive. clearAllGuideFlags
		// removes vip_trial_days, which makes this false.
		return PrefsStore.getInt("vip_trial_days") > 0;
	}

	/**
	 * Stamps the close time and increments the close counter by reading it and then writing it
	 * back.
	 */
	public static void recordGuideChatClose() {
		PrefsStore.putLong("LAST_GUIDE_CHAT_CLOSE_DATE", System.currentTimeMillis());
		PrefsStore.putInt("GUIDE_CHAT_CLOSE_TIMES", PrefsStore.getInt("GUIDE_CHAT_CLOSE_TIMES") + 1);
	}

	public static long getLastCheckUpdateTime() {
		return PrefsStore.getLong("LAST_CHECK_UPDATE_TIMES");
	}

	public static void setLastCheckUpdateTime(long time) {
		PrefsStore.putLong("LAST_CHECK_UPDATE_TIMES", time);
	}

	public static long getLastBindPhoneCheckDate() {
		return PrefsStore.getLong("LAST_CHECK_BIND_PHONE_DATE");
	}

	public static void saveBindPhoneCheckDate() {
		PrefsStore.putLong("LAST_CHECK_BIND_PHONE_DATE", System.currentTimeMillis());
	}

	public static boolean isManorNewbieGuideShown() {
		return PrefsStore.getBoolean("HAS_SHOW_MANOR_NEWBIE_GUIDE", false);
	}

	public static void setManorNewbieGuideShown(boolean shown) {
		PrefsStore.putBoolean("HAS_SHOW_MANOR_NEWBIE_GUIDE", shown);
	}

	/**
	 * A negative stored time disables the check entirely. Otherwise the check is due once the
	 * current time reaches the stored time.
	 */
	public static boolean isMeetRedPackCheckDue() {
		long nextCheckTime = PrefsStore.getLong("NEXT_CHECK_MEET_RED_PACK_TIME");
		if (nextCheckTime < 0) {
			return false;
		}
		return nextCheckTime <= System.currentTimeMillis();
	}

	public static boolean hasShownDiversionGuide() {
		return PrefsStore.getBoolean("HAS_SHOW_DIVERSION_GUIDE");
	}

	public static void setDiversionGuideShown(boolean hasShownDiversionGuide) {
		PrefsStore.putBoolean("HAS_SHOW_DIVERSION_GUIDE", hasShownDiversionGuide);
	}

	/**
	 * Only the keys listed here are removed, and readers then fall back to their defaults. Keys
	 * not in this list keep their values, for example AGREE_PRIVACY, SHAKE_WITH_SOUND and the
	 * uid-suffixed popup and red book entries.
	 */
	public static void clearAllGuideFlags() {
		PrefsStore.remove("has_show_free_trail_dialog");
		PrefsStore.remove("has_show_send_pick_up_dialog");
		PrefsStore.remove("no_show_unlock_dialog_again");
		PrefsStore.remove("last_check_in_time");
		PrefsStore.remove("vip_trial_days");
		PrefsStore.remove("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_PICK_UP");
		PrefsStore.remove("HAS_SHOW_NOTIFICATION_PERMISSION_DIALOG_LIKE");
		PrefsStore.remove("HAS_CLICK_LIKE");
		PrefsStore.remove("HAS_FIRST_RECHARGE_SUCCESS");
		PrefsStore.remove("HAS_SHOW_AUDIO_FATE_GUIDE");
		PrefsStore.remove("HAS_SHOW_AUDIO_ROOM_MINI_GUIDE");
		PrefsStore.remove("GUIDE_CHAT_CLOSE_TIMES");//聊天引导关闭次数
		PrefsStore.remove("LAST_GUIDE_CHAT_CLOSE_DATE");//最后一次关闭聊天引导的日期
		PrefsStore.remove("NEXT_SHOW_CHAT_GUIDE_DIALOG");
		PrefsStore.remove("NEXT_SHOW_STATUS_DIALOG_DATE");
		PrefsStore.remove("LAST_SHOW_STATUS_DIALOG_GUIDE_DATE");
		PrefsStore.remove("LAST_CHECK_BIND_PHONE_DATE");//最后一次检查绑定手机号的日期
		PrefsStore.remove("NEXT_SHOW_VOICE_PICKUP_TIME");
		PrefsStore.remove("LAST_PICK_RECOMMEND_TIME");
		PrefsStore.remove("key_combine_count");
		PrefsStore.remove("key_group_apply_count");
		PrefsStore.remove("INTERACT_FRIENDS_GUIDE_TIMES");
		PrefsStore.remove("LAST_INTERACT_FRIENDS_GUIDE_SHOW_DATE");
		PrefsStore.remove(MINE_TAB_USER_GUIDE);
		PrefsStore.remove("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_MAIN");
		PrefsStore.remove("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_RECHARGE");
		PrefsStore.remove("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_LAST_DATE");
		PrefsStore.remove("HAS_SHOW_DELAY_MATCH_TIPS_DIALOG");
		PrefsStore.remove("HAS_SHOW_GAME_ENTRY_TIPS");
		PrefsStore.remove("LAST_ADD_WISH_GIFT_LIST");
		PrefsStore.remove("SYSTEM_MSG_SWITCHER_CHECK");
		PrefsStore.remove("NEXT_CHECK_MEET_RED_PACK_TIME");
		PrefsStore.remove("HAS_SHOW_MEET_ROOM_GUIDE");
		PrefsStore.remove("FIRST_JOIN_MEET_ROOM");
		PrefsStore.remove("LAST_SHOW_CHAT_GROUP_GUIDE_TIME");
		PrefsStore.remove("HAS_ENTER_GAME");
	}
}
