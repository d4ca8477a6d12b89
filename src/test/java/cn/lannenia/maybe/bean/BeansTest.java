/*
 * Parses server-style JSON into the app's beans and checks the flags and labels their getters
 * derive from it. It also runs a Parcel round trip for every Parcelable bean. All JSON goes
 * through parse, which lets the tests use single quotes. roundTrip then compares a bean's JSON
 * before writing it to a Parcel and after reading it back through its CREATOR.
 */
package cn.lannenia.maybe.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.json.JsonUtil;
import cn.lannenia.maybe.message.group.bean.GroupAutoJoinCondition;
import cn.lannenia.maybe.message.group.bean.ManorEntrance;
import cn.lannenia.maybe.message.group.bean.ManorGuide;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {

    private static <T> T parse(String json, Class<T> type) {
        // Every single quote becomes a double quote, so no test value can contain an apostrophe.
        return JsonUtil.fromJson(json.replace('\'', '"'), type);
    }

    private static MakeFriendsItemBean friend(String fields) {
        // The given fields are appended after log_content_model inside one object, so callers pass
        // comma-separated pairs without braces.
        return parse("{'log_content_model':''," + fields + "}", MakeFriendsItemBean.class);
    }

    @Test
    public void makeFriendsLiveTagOnlineAndOperate() {
        // live_status picks the tag: 2 and 1 give two different labels, and 0 gives the empty
        // string.
        assertEquals("语聊中", friend("'live_status':2").getLiveTag());
        assertEquals("房间中", friend("'live_status':1").getLiveTag());
        assertEquals("", friend("'live_status':0").getLiveTag());
        // No live status is not live and in no room.
        MakeFriendsItemBean none = friend("'online_status':'LIVING'");
        assertEquals("", none.getLiveTag());
        // By contrast, UserProfileBean below treats online_status LIVING as online; for this bean
        // it counts as neither online nor voice live.
        assertFalse(none.isVoiceLive() || none.isOnline());
        assertTrue(friend("'online_status':'ONLINE'").isOnline());

        MakeFriendsItemBean steal = friend("'user_operate':{'operate_type':'GARDEN_STEAL'}");
        assertEquals("steal", steal.getOperateStatusStr());
        // setChatStatus sets pick_up for both operate types; the flag that differs is scheme for
        // GARDEN_STEAL and chat for PICK_UP.
        steal.setChatStatus();
        assertTrue(steal.getPick_up() && steal.isSchemeOperate());
        MakeFriendsItemBean pick = friend("'user_operate':{'operate_type':'PICK_UP'}");
        assertEquals("pick", pick.getOperateStatusStr());
        pick.setChatStatus();
        assertTrue(pick.getPick_up() && pick.isChatOperate());
        // With no user_operate, the status string is empty rather than null.
        assertEquals("", friend("'nick':'a'").getOperateStatusStr());
    }

    @Test
    public void profileCallAndOnlineStates() {
        UserProfileBean profile = parse("{'online_status':'LIVING','video_status':1,'audio_status':2}", UserProfileBean.class);
        // video_status 1 enables video, while audio_status 2 does not enable audio.
        assertTrue(profile.isOnline() && profile.canVideoChat());
        assertFalse(profile.canAudioChat());
        assertFalse(parse("{'online_status':'OFFLINE'}", UserProfileBean.class).isOnline());
    }

    @Test
    public void closeCameraAndGuideType() {
        assertTrue(parse("{'support_close_camera':1}", AVMatchBean.class).isSupportCloseCamera());
        // 1 turns close-camera support on and 2 leaves it off.
        assertFalse(parse("{'support_close_camera':2}", AVMatchBean.class).isSupportCloseCamera());
        ChatGuideBean video = parse("{'auto_match_type':2,'support_close_camera':1,'pick_up_entrance':{}}", ChatGuideBean.class);
        // auto_match_type 2 means video and 1 means audio; showPickUp is true once
        // pick_up_entrance is present, even as an empty object, and false when it is absent.
        assertTrue(video.isVideoChat() && video.isSupportCloseCamera() && video.showPickUp());
        ChatGuideBean audio = parse("{'auto_match_type':1}", ChatGuideBean.class);
        assertTrue(audio.isAudioChat());
        assertFalse(audio.isVideoChat() || audio.isSupportCloseCamera() || audio.showPickUp());
    }

    @Test
    public void redPackageStatus() {
        RedPackageBean getting = parse("{'status':'GETTING','grab_status':1,'red_pack_type':'LUCK_PACK'}", RedPackageBean.class);
        // For the same GETTING status, the boolean argument switches between two different labels.
        assertEquals("点击领取", getting.getStatusStr(false));
        assertEquals("已查看", getting.getStatusStr(true));
        assertTrue(getting.canOpen() && getting.canGrab() && getting.isLuckyPack());
        assertFalse(getting.hasOpen());
        // An empty object gives a bean with no status; it gets its own default label and allows
        // neither grab nor open.
        RedPackageBean unknown = parse("{}", RedPackageBean.class);
        assertEquals("点击查看", unknown.getStatusStr(false));
        assertFalse(unknown.canGrab() || unknown.canOpen());
        assertEquals("已过期", parse("{'status':'PASTED'}", RedPackageBean.class).getStatusStr(false));
    }

    @Test
    public void chattedPickUpNeedsBothLists() {
        // isEmpty is false only when both text_infos and user_infos hold entries; an empty or
        // missing list makes it true.
        assertFalse(parse("{'text_infos':['a'],'user_infos':[{'intimacy':1}]}", ChattedPickUpUserResult.class).isEmpty());
        assertTrue(parse("{'text_infos':[],'user_infos':[{}]}", ChattedPickUpUserResult.class).isEmpty());
        assertTrue(parse("{'text_infos':['a']}", ChattedPickUpUserResult.class).isEmpty());
    }

    @Test
    public void cityListFromAsset() {
        // createFromLocal loads the list through the given Context; the first province, and the
        // first area of its first sub-list, carry the codes checked here.
        CityListBean list = CityListBean.createFromLocal(RuntimeEnvironment.getApplication());
        CityListBean.Province beijing = list.provinceList.get(0);
        assertEquals(110000, beijing.code);
        assertEquals(110101, beijing.getSubList().get(0).areaList.get(0).code);
    }

    @Test
    public void autoJoinConditionItemIsTheCurrentChoice() {
        String items = "'conditions':[{'id':1,'condition':'不限'},{'id':2,'condition':'女生'}]";
        // getConditionItem returns the entry whose id equals current_condition_id, so id 2 gives
        // the second entry.
        assertEquals("女生", parse("{'current_condition_id':2," + items + "}", GroupAutoJoinCondition.class).getConditionItem().getCondition());
        assertNull(parse("{'current_condition_id':3," + items + "}", GroupAutoJoinCondition.class).getConditionItem());
        // An id with no match and a missing conditions list both give null rather than an
        // exception.
        assertNull(parse("{'current_condition_id':3}", GroupAutoJoinCondition.class).getConditionItem());
    }

    private static <T extends Parcelable> void roundTrip(String json, Class<T> type, Parcelable.Creator<T> creator) {
        T bean = parse(json, type);
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start so the CREATOR reads from the first written value.
        parcel.setDataPosition(0);
        // Comparing the JSON forms catches any field that is written but not read back, or read
        // into the wrong field.
        assertEquals(JsonUtil.toJson(bean), JsonUtil.toJson(creator.createFromParcel(parcel)));
        // The reader must stop exactly at the end of what was written; reading more or fewer
        // values fails here, and the message names the bean's class.
        assertEquals(type.getName(), parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }

    @Test
    public void parcelableBeansComeBackWhole() {
        // Each JSON sets fields to non-default values, including nested objects and lists, so
        // every write and read in the bean's Parcel code has data to carry.
        roundTrip("{'charge_tip':'c','reward_tip':{},'recommend_match_users':[{}],'video_info':{'video_flag':'v'},'support_close_camera':1,"
                + "'enableLocalVideo':false,'heart_beat_interval':5,'match_title':{},'auto_continue_match':1,'matchFrom':'m'}", AVMatchBean.class, AVMatchBean.CREATOR);
        roundTrip("{'name':'n','level':3,'badge_with_bg':'b'}", Charm.class, Charm.CREATOR);
        roundTrip("{'level':2,'badge_with_bg':'b','title_color':'#fff'}", Wealth.class, Wealth.CREATOR);
        roundTrip("{'waiting_time':5,'guide_tip':'t'}", VideoCallGuide.class, VideoCallGuide.CREATOR);
        roundTrip("{'nick':'n','log_content_model':'','medias':[{}],'uid':9,'im_account':{'accid':'a'},'tags':[{}],'launch':{},"
                + "'voice_room_id':7,'live_status':0,'diamonds':3,'user_flow_theme':{},'user_operate':{'operate_type':'CHAT'}}", MakeFriendsItemBean.class, MakeFriendsItemBean.CREATOR);
        roundTrip("{'nick':'n','uid':3,'im_account':{'accid':'a'}}", MatchInfoBean.class, MatchInfoBean.CREATOR);
        roundTrip("{'key':'k','sub':[{'key':'k2','value':'v','sub':[]}]}", SelectBean.class, SelectBean.CREATOR);
        roundTrip("{'content':'c','paid':true,'resource_list':[{}],'nick':'n','relation':{},'im_account':{'accid':'a'},'title':{},"
                + "'gifts':[{}],'nick_color':'#f00','medal_label':{}}", TrendBean.class, TrendBean.CREATOR);
        roundTrip("{'diamond':5,'money_total_show':'1','money_show':'2','reward_info':{},'has_pick_up_task':true,'pickup_guide_info':{},"
                + "'interactive_remind':{}}", UnlockDataBean.class, UnlockDataBean.CREATOR);
        // The profile nests many sub-objects, so this single Parcel also checks that every nested
        // write and read line up in the same order.
        roundTrip("{'user_info':{'uid':5,'maybe_id':'m','nick_name':'n','avatar':'a','verify_list':[{'url':'u'}],'prank_expire_seconds':3},"
                + "'relation':{'like_status':2,'pick_up':true},'tags':[{}],'achievement':{},'gift_wall':{},'charm':{'level':1},'wealth':{'badge_with_bg':'b'},"
                + "'guard':{},'voice_room_id':3,'recent_trends':[{}],'user_group_infos':[{}],'fish_pool':{},'video_call_guide':{'during_time':2},"
                + "'can_call':1,'cp':{'left_user':{'uid':1},'right_user':{'nick_name':'r'}},'user_manor':{},'user_theme':{},'plant_state':{},'head_dress_pop':{},'svg_info':{},'medal_label':{},"
                + "'video_status':1}", UserProfileBean.class, UserProfileBean.CREATOR);
        roundTrip("{'icon':'i','cid':2,'mid':3}", ManorEntrance.class, ManorEntrance.CREATOR);
        roundTrip("{'icon':'i','button_text':'b','scheme_url':'s','cid':2,'mid':3}", ManorGuide.class, ManorGuide.CREATOR);
    }
}
