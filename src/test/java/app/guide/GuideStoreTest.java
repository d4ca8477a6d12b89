/*
 * Exercises GuideStore's preference-backed rules: once-per-day flags, time throttles, entries
 * valid only if saved today, keys scoped by uid or group id, and the bulk reset. Most checks write
 * a raw PrefsStore key to move a timestamp back, then read the store's decision, so the key
 * strings here must match the ones GuideStore uses.
 */
package app.guide;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.AccountState;
import app.common.PrefsStore;
import app.common.json.JsonUtil;
import cn.lannenia.maybe.bean.ImagePopupBean;
import cn.lannenia.maybe.bean.UserGuideBean;
import cn.lannenia.maybe.my.model.bean.WishGiftListCachedBean;
import com.example.work.bean.keep.RedHouseInfo;

@RunWith(RobolectricTestRunner.class)
public class GuideStoreTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void versionNotesShowOncePerPageAndDay() {
        // The two page flags are tracked apart: recording for true leaves false still due.
        assertTrue(GuideStore.shouldShowVersionNotes(true));
        GuideStore.recordVersionNotesShown(true);
        assertFalse(GuideStore.shouldShowVersionNotes(true));
        assertTrue(GuideStore.shouldShowVersionNotes(false));
        // Moving the last-shown date back two days makes the notes due again. That check also
        // clears the in-main flag.
        PrefsStore.putLong("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_LAST_DATE", System.currentTimeMillis() - 2 * DAY);
        assertTrue(GuideStore.shouldShowVersionNotes(true));
        assertFalse(PrefsStore.getBoolean("KEY_UPDATE_VERSION_NOTES_DIALOG_SHOW_IN_MAIN"));
    }

    @Test
    public void throttles() {
        assertTrue(GuideStore.shouldShowPickRecommend());
        // An interval of 600 with a last time of now suppresses the recommend; a last time two
        // days back makes it due again.
        PrefsStore.putLong("PICK_RECOMMEND_INTERVAL", 600);
        PrefsStore.putLong("LAST_PICK_RECOMMEND_TIME", System.currentTimeMillis());
        assertFalse(GuideStore.shouldShowPickRecommend());
        PrefsStore.putLong("LAST_PICK_RECOMMEND_TIME", System.currentTimeMillis() - 2 * DAY);
        assertTrue(GuideStore.shouldShowPickRecommend());
        // Called again so the reset value is read back, proving it was stored as a long without a
        // type mismatch.
        assertTrue(GuideStore.shouldShowPickRecommend()); // the reset value reads back as a long
        // The due check resets the last time to 0.
        assertEquals(0, PrefsStore.getLong("LAST_PICK_RECOMMEND_TIME"));

        assertTrue(GuideStore.shouldShowInteractFriendsGuide());
        GuideStore.recordInteractFriendsGuideShown();
        assertFalse(GuideStore.shouldShowInteractFriendsGuide());
        // One day back makes the guide due again.
        PrefsStore.putLong("LAST_INTERACT_FRIENDS_GUIDE_SHOW_DATE", System.currentTimeMillis() - DAY);
        assertTrue(GuideStore.shouldShowInteractFriendsGuide());
        // A stored count of 7 suppresses the guide even though the date alone would allow it.
        PrefsStore.putInt("INTERACT_FRIENDS_GUIDE_TIMES", 7);
        assertFalse(GuideStore.shouldShowInteractFriendsGuide());

        // With no stored next-check time the check is due. A value of -1 turns it off.
        assertTrue(GuideStore.isMeetRedPackCheckDue());
        PrefsStore.putLong("NEXT_CHECK_MEET_RED_PACK_TIME", -1);
        assertFalse(GuideStore.isMeetRedPackCheckDue());
    }

    @Test
    public void todayOnlyGuides() {
        UserGuideBean guide = new UserGuideBean();
        guide.lastShowTimes = System.currentTimeMillis();
        GuideStore.saveMineTabUserGuide(guide);
        assertNotNull(GuideStore.getMineTabUserGuide());
        // A guide last shown two days ago is dropped on read, and its key is removed from prefs.
        guide.lastShowTimes -= 2 * DAY;
        GuideStore.saveMineTabUserGuide(guide);
        assertNull(GuideStore.getMineTabUserGuide());
        assertNull(PrefsStore.getString("KEY_MINE_TAB_USER_GUIDE"));

        // Null before anything is saved. Saving for tab 3 creates the container holding that tab.
        assertNull(GuideStore.getHomeImagePopup());
        GuideStore.saveTabImagePopup(new ImagePopupBean(), 3);
        assertTrue(GuideStore.getHomeImagePopup().tabImagePopups.containsKey(3));
        // A two-day-old tab 0 timestamp makes one read return null. The next read returns a fresh
        // container with no tabs.
        PrefsStore.putLong("TOADY_HOME_IMAGE_POPUP_TIMES_0", System.currentTimeMillis() - 2 * DAY);
        assertNull(GuideStore.getHomeImagePopup());
        assertTrue(GuideStore.getHomeImagePopup().tabImagePopups.isEmpty());
    }

    @Test
    public void perUidAndPerGroupKeys() {
        RedHouseInfo info = new RedHouseInfo();
        info.house_no = "A1";
        GuideStore.saveRedBookUnlockInfo(info);
        // With no uid set, nothing is read back.
        assertNull(GuideStore.getRedBookUnlockInfo());
        PrefsStore.putLong("uid", 7);
        GuideStore.saveRedBookUnlockInfo(info);
        assertEquals("A1", GuideStore.getRedBookUnlockInfo().house_no);
        // A different uid sees nothing. Saving null under uid 7 then clears that uid's entry.
        PrefsStore.putLong("uid", 8);
        assertNull(GuideStore.getRedBookUnlockInfo());
        PrefsStore.putLong("uid", 7);
        GuideStore.saveRedBookUnlockInfo(null);
        assertNull(GuideStore.getRedBookUnlockInfo());

        // The group notice flag is kept per group id.
        GuideStore.markGroupNoticeShown(5);
        assertTrue(GuideStore.hasShownGroupNotice(5));
        assertFalse(GuideStore.hasShownGroupNotice(6));
        // isSellShown reads true by default; the reset turns it off only for group 5.
        GuideStore.resetSellShown(5);
        assertFalse(GuideStore.isSellShown(5));
        assertTrue(GuideStore.isSellShown(6));
    }

    @Test
    public void wishListAgreementAndClearAll() {
        assertTrue(GuideStore.getWishGiftList().isEmpty());
        GuideStore.saveWishGiftList(JsonUtil.fromJson("{\"gift_list\":[{}]}", WishGiftListCachedBean.class));
        assertEquals(1, GuideStore.getWishGiftList().size());

        GuideStore.markLoginAgreementChecked();
        assertTrue(GuideStore.isLoginAgreementChecked());
        // While AccountState asks for a reset, the saved check reads false. The flag is cleared
        // again so the shared singleton does not affect later tests.
        AccountState.INSTANCE.setAgreementResetRequired(true);
        assertFalse(GuideStore.isLoginAgreementChecked());
        AccountState.INSTANCE.setAgreementResetRequired(false);

        GuideStore.markPrivacyAgreed();
        GuideStore.setSystemMsgSwitch(false);
        GuideStore.setCombineCount(3);
        GuideStore.recordGuideChatClose();
        // The bulk reset restores the message switch, combine count, close count and wish list,
        // but keeps the privacy agreement.
        GuideStore.clearAllGuideFlags();
        assertTrue(GuideStore.isSystemMsgSwitchOn());
        assertEquals(0, GuideStore.getCombineCount());
        assertEquals(0, PrefsStore.getInt("GUIDE_CHAT_CLOSE_TIMES"));
        assertTrue(GuideStore.getWishGiftList().isEmpty());
        assertTrue(GuideStore.isPrivacyAgreed());
    }
}
