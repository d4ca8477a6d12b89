/*
 * Holds one command payload as a typed bean and converts it between JSON and that bean. The type
 * string given to the constructor drives parseData. Its switch maps each known string to one bean
 * class and falls back to UnSupportAttachmentBean, then JsonUtil builds the bean from the incoming
 * JSON. packData goes the other way with Gson and writes only the bean's own fields. getDesc gives
 * a summary text, using fixed audio or video strings for beans whose message type is
 * ChatConstant.CHAT_AV. The attachBean field is the only state here; it stays null until parseData
 * succeeds, setData runs or it is assigned directly.
 */
package cn.lannenia.im.custom;

import android.text.TextUtils;

import app.common.AppContextHolder;
import app.common.json.JsonUtil;

import cn.lannenia.im.R;
import cn.lannenia.im.custom.command.AVChatDiamondLessAttachment;
import cn.lannenia.im.custom.command.AVChatHangUpAttachment;
import cn.lannenia.im.custom.command.AVChatRedPackageAttachment;
import cn.lannenia.im.custom.command.AVChatWarningAttachment;
import cn.lannenia.im.custom.command.AVMatchCallingAttachment;
import cn.lannenia.im.custom.command.AVMatchConnectAttachment;
import cn.lannenia.im.custom.command.AVStopWaitMatchCallAttachment;
import cn.lannenia.im.custom.command.ActiveMatchAttachment;
import cn.lannenia.im.custom.command.AppEvaluationAttachment;
import cn.lannenia.im.custom.command.AudioChatRequestMsgAttachment;
import cn.lannenia.im.custom.command.AvAttachment;
import cn.lannenia.im.custom.command.BecomeFriendAttachment;
import cn.lannenia.im.custom.command.BirthdayCardAttachment;
import cn.lannenia.im.custom.command.CallbackAttachment;
import cn.lannenia.im.custom.command.ChargeDialogAttachment;
import cn.lannenia.im.custom.command.ChatApplyAttachment;
import cn.lannenia.im.custom.command.ChatCouponAwardAttachment;
import cn.lannenia.im.custom.command.ChatDiamondRefundAttachment;
import cn.lannenia.im.custom.command.ChatInfoAttachment;
import cn.lannenia.im.custom.command.ChatInputAttachment;
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment;
import cn.lannenia.im.custom.command.ChatRoomEnterAttachment;
import cn.lannenia.im.custom.command.ChatRoomMultiTipAttachment;
import cn.lannenia.im.custom.command.ChatRoomRedPackageAttachment;
import cn.lannenia.im.custom.command.ChatRoomTopMsgAttachment;
import cn.lannenia.im.custom.command.ChatSessionNoticeAttachment;
import cn.lannenia.im.custom.command.ChatTakePayMsgAttachment;
import cn.lannenia.im.custom.command.CloseRoomAttach;
import cn.lannenia.im.custom.command.CommonImageTextAttachment;
import cn.lannenia.im.custom.command.CpExpressAttach;
import cn.lannenia.im.custom.command.CpPropsAttachment;
import cn.lannenia.im.custom.command.CpSpaceAvChatUpdateAttachment;
import cn.lannenia.im.custom.command.DeleteFriendAttachment;
import cn.lannenia.im.custom.command.DiamondRewardDialogAttachment;
import cn.lannenia.im.custom.command.FemaleMaleTipAttachment;
import cn.lannenia.im.custom.command.FemaleVoiceAttachment;
import cn.lannenia.im.custom.command.FirstChargeRewardSelectAttachment;
import cn.lannenia.im.custom.command.FirstChatRewardAttachment;
import cn.lannenia.im.custom.command.FloatScreenMsgAttachment;
import cn.lannenia.im.custom.command.GameBonusAttachment;
import cn.lannenia.im.custom.command.GameCommandAttachment;
import cn.lannenia.im.custom.command.GameGroupHelpAttachment;
import cn.lannenia.im.custom.command.GameHelpAttachment;
import cn.lannenia.im.custom.command.GameHintInfoAttachment;
import cn.lannenia.im.custom.command.GameLandDynamicAttachment;
import cn.lannenia.im.custom.command.GamePrankPlantAttachment;
import cn.lannenia.im.custom.command.GameShareAttachment;
import cn.lannenia.im.custom.command.GameUnlockGuideAttachment;
import cn.lannenia.im.custom.command.GiftAttachment;
import cn.lannenia.im.custom.command.GiftChatRoomAttachment;
import cn.lannenia.im.custom.command.GroupBlessingCardAttachment;
import cn.lannenia.im.custom.command.GroupChatVoiceRoomUpdateAttachment;
import cn.lannenia.im.custom.command.GroupInfoRefreshAttachment;
import cn.lannenia.im.custom.command.GroupInviteAttach;
import cn.lannenia.im.custom.command.GroupManorShareAttachment;
import cn.lannenia.im.custom.command.GroupMemberTitleAttachment;
import cn.lannenia.im.custom.command.GroupNoticeAttachment;
import cn.lannenia.im.custom.command.GroupWelcomeAttach;
import cn.lannenia.im.custom.command.GroupWelcomeAttachment;
import cn.lannenia.im.custom.command.GuardTipAttachment;
import cn.lannenia.im.custom.command.GuideAVChatAttachment;
import cn.lannenia.im.custom.command.H5EventAttach;
import cn.lannenia.im.custom.command.HighLightTipAttachment;
import cn.lannenia.im.custom.command.InviteGameCardAttachment;
import cn.lannenia.im.custom.command.LessDiamondTipAttachment;
import cn.lannenia.im.custom.command.LevelUpMsgAttachment;
import cn.lannenia.im.custom.command.LocalTipAttachment;
import cn.lannenia.im.custom.command.ManorTaskRewardAttachment;
import cn.lannenia.im.custom.command.MatchAddFriendAttachment;
import cn.lannenia.im.custom.command.MeetBurstAttachment;
import cn.lannenia.im.custom.command.MeetBurstMutualAttachment;
import cn.lannenia.im.custom.command.MeetPairSuccessAttachment;
import cn.lannenia.im.custom.command.MeetRoomMultiTipAttachment;
import cn.lannenia.im.custom.command.MeetRoomVoiceAttachment;
import cn.lannenia.im.custom.command.OpenRedPackageAttachment;
import cn.lannenia.im.custom.command.OpenSchemeAttachment;
import cn.lannenia.im.custom.command.OpenSvgaAttachment;
import cn.lannenia.im.custom.command.PassiveMatchAttachment;
import cn.lannenia.im.custom.command.PickupAttachment;
import cn.lannenia.im.custom.command.ProfileGuideAttachment;
import cn.lannenia.im.custom.command.PublicScreenMsgAttachment;
import cn.lannenia.im.custom.command.QuestionAttachment;
import cn.lannenia.im.custom.command.QuestionEmojiAttachment;
import cn.lannenia.im.custom.command.QuestionEndAttachment;
import cn.lannenia.im.custom.command.QuestionOptionAttachment;
import cn.lannenia.im.custom.command.QuestionTipAttachment;
import cn.lannenia.im.custom.command.RechargeCouponAttachment;
import cn.lannenia.im.custom.command.RefreshFirstChargeFloatDialogAttachment;
import cn.lannenia.im.custom.command.RefreshGoodsAttachment;
import cn.lannenia.im.custom.command.RefreshUserInfoAttachment;
import cn.lannenia.im.custom.command.RefreshUserThemeAttachment;
import cn.lannenia.im.custom.command.RevengeAttachment;
import cn.lannenia.im.custom.command.ShowAvChatGuideAttachment;
import cn.lannenia.im.custom.command.SystemRecommendSwitchAttachment;
import cn.lannenia.im.custom.command.TaskCenterRewardAttachment;
import cn.lannenia.im.custom.command.TipActionAttachment;
import cn.lannenia.im.custom.command.TradeGoodsShareAttachment;
import cn.lannenia.im.custom.command.TrendAttachment;
import cn.lannenia.im.custom.command.TrueOrDareGameAttachment;
import cn.lannenia.im.custom.command.UnSupportAttachmentBean;
import cn.lannenia.im.custom.command.VideoBanAttachment;
import cn.lannenia.im.custom.command.VideoChatRequestMsgAttachment;
import cn.lannenia.im.custom.command.VideoCouponAttachment;
import cn.lannenia.im.custom.command.VideoMatchAutoJoinAttachment;
import cn.lannenia.im.custom.command.VideoStopMsgAttachment;
import cn.lannenia.im.custom.command.VideoVoiceCouponChangeAttachment;
import cn.lannenia.im.custom.command.VoiceRoomApplySeatAttachment;
import cn.lannenia.im.custom.command.VoiceRoomInviteAttachment;
import cn.lannenia.im.custom.command.VoiceRoomUserRoleUpdateAttachment;
import cn.lannenia.im.custom.command.WishGiftGuideAttachment;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message attachment that wraps one typed bean chosen by the message's type string. parseData
 * fills attachBean from incoming JSON and packData turns it back into JSON, so the bean's field
 * names must be readable by both JsonUtil and Gson for a round trip to keep its data.
 */
public class CommandAttachment extends CustomAttachment {

    /**
     * The single payload shared by every method below. It is public, so outside code can replace
     * it without going through setData or parseData. A null value makes getDesc return an empty
     * string and packData return null.
     */
    public IAttachmentBean attachBean;

    /**
     * The type string passed up here is the key that parseData later switches on. Whatever is
     * given at construction therefore decides which bean class incoming JSON is turned into, so
     * the type must be set before parseData is called.
     */
    public CommandAttachment(String type, int verCode) {
        super(type, verCode);
    }

    /**
     * Returns the bean as stored, with no copy. It is null before any successful parse or setData
     * call. Callers usually test it with instanceof against the concrete class that parseData
     * picked for the type.
     */
    public IAttachmentBean getData() {
        return attachBean;
    }

    /**
     * Builds the summary text for this message. The save flag is only forwarded to the bean's own
     * getDesc; the audio and video branch ignores it.
     */
    public String getDesc(boolean save) {
        // With no bean, for example when parseData returned early on an empty type or failed
        // inside its try block, the method skips to the empty-string result at the end.
        if (null != attachBean) {
            // Beans tagged with ChatConstant.CHAT_AV never reach their own getDesc. They always
            // get one of two fixed localized strings from the app context instead.
            if (TextUtils.equals(attachBean.getMsgType(), ChatConstant.CHAT_AV)) {
                // Only AvAttachment carries the type field checked below. Any other bean class
                // that reports the AV message type drops straight to the video string.
                if (this.attachBean instanceof AvAttachment) {
                    AvAttachment avAttachment = (AvAttachment) attachBean;
                    // The match is exact and case-sensitive. "AUDIO" gives the audio label, while
                    // "audio", null or any other value such as "VIDEO" falls through to the video
                    // label.
                    if (TextUtils.equals("AUDIO", avAttachment.type)) {
                        return AppContextHolder.getContext().getString(R.string.audio_chat_with_bracket);
                    }
                }
                // This is the default for every AV-tagged bean that is not an AvAttachment of type
                // "AUDIO", so video is the fallback label.
                return AppContextHolder.getContext().getString(R.string.video_chat_with_bracket);
            }
            // Every bean outside the AV message type decides its own text and receives the
            // caller's save flag unchanged.
            return attachBean.getDesc(save);
        }
        // Reached only when attachBean is null, so callers get an empty string rather than null.
        return "";
    }

    /**
     * Returns the version code that the constructor handed to the superclass. Nothing in this
     * class changes it after construction.
     */
    public int getVerCode() {
        return verCode;
    }

    /**
     * Serializes the current bean back to JSON. Gson writes the runtime class's fields, so a
     * subclass bean keeps its extra fields, and by default Gson omits null fields. Nothing here
     * writes the type string, so the receiver must learn the type some other way to rebuild the
     * same bean class.
     */
    @Override
    public JSONObject packData() {
        // This starts as null so that a missing bean or a failed conversion both return null
        // rather than an empty object.
        JSONObject jsonObject = null;
        try {
            // This check leaves jsonObject null when there is no bean, so packData returns null
            // instead of throwing.
            if (null != attachBean) {
                // The conversion is Gson to a String and then org.json parsing. A new Gson
                // instance is built on each call, and any JSONException from reparsing is caught
                // below, leaving the result null.
                jsonObject = new JSONObject(new Gson().toJson(attachBean));
            }
        } catch (JSONException e) {
            // The error is only printed, so callers see a null return rather than an exception and
            // must handle null.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fills attachBean from incoming JSON by picking a bean class from type. When it returns early
     * or an exception is caught, attachBean keeps whatever value it had before. Only a full pass
     * through the try block replaces it.
     */
    @Override
    public void parseData(JSONObject data) {
        // TextUtils.isEmpty treats both null and "" as empty. In those cases no class is chosen
        // and attachBean keeps its old value.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // A single catch covers the whole lookup and conversion. A null data object, a JsonUtil
        // failure or a bean class that does not implement IAttachmentBean are all logged and
        // swallowed, not thrown.
        try {
            // This is a raw Class, so the compiler does not check that each chosen class
            // implements IAttachmentBean. That is only found out by the cast after the switch.
            Class classType;
            // A String switch uses exact, case-sensitive equals. The keys mix upper case with
            // lower-case ones such as "chat_become_friend_message" and "tip_local", so a new
            // message type must match its sender's spelling exactly. Key names and class names do
            // not always line up: "CHAT_TIP" maps to GiftAttachment and
            // "OPERATE_RELATE_FARMLAND_IMAGE_TEXT" to RevengeAttachment, so go by the mapping, not
            // the names.
            switch (type) {
                case "MATCH_ATTACH":
                    classType = ActiveMatchAttachment.class;
                    break;
                case "PASSIVE_MATCH_ATTACH":
                    classType = PassiveMatchAttachment.class;
                    break;
                case "CHAT_DELETE_FRIEND_COMMAND":
                    classType = DeleteFriendAttachment.class;
                    break;
                case "chat_become_friend_message":
                    classType = BecomeFriendAttachment.class;
                    break;
                // This is the only mapping to AvAttachment, the class getDesc inspects for the
                // "AUDIO" type, so audio versus video labelling depends on messages arriving under
                // this key.
                case "chat_video_call_message":
                    classType = AvAttachment.class;
                    break;
                case "CHAT_TIP":
                    classType = GiftAttachment.class;
                    break;
                case "CHAT_ROOM_TIP":
                    classType = GiftChatRoomAttachment.class;
                    break;
                case "TAKE_PAY_MSG":
                    classType = ChatTakePayMsgAttachment.class;
                    break;
                case "CHAT_TREND":
                    classType = TrendAttachment.class;
                    break;
                case "CHAT_PICKUP":
                    classType = PickupAttachment.class;
                    break;
                case "REFRESH_CHAT_INFO_COMMAND":
                    classType = ChatInfoAttachment.class;
                    break;
                case "BAN_ATTACH":
                    classType = VideoBanAttachment.class;
                    break;
                case "CHAT_DIAMOND_REFUND":
                    classType = ChatDiamondRefundAttachment.class;
                    break;
                case "TIP_TEXT_MSG":
                    classType = TipActionAttachment.class;
                    break;
                case "ADD_FRIENDS_ATTACH":
                    classType = MatchAddFriendAttachment.class;
                    break;
                case "VIDEO_DIAMOND_NOT_ENOUGH":
                    classType = AVChatDiamondLessAttachment.class;
                    break;
                case "VIDEO_STOP":
                    classType = VideoStopMsgAttachment.class;
                    break;
                case "VIDEO_CHAT_REQUEST":
                    classType = VideoChatRequestMsgAttachment.class;
                    break;
                case "AUDIO_CHAT_REQUEST":
                    classType = AudioChatRequestMsgAttachment.class;
                    break;
                case "FEMALE_MALE_TEXT_NOTICE":
                    classType = FemaleMaleTipAttachment.class;
                    break;
                case "VIDEO_HANG_UP_FAIL":
                    classType = AVChatHangUpAttachment.class;
                    break;
                case "GROUP_RANDOM_GIFT_RED_PACK":
                    classType = ChatRoomRedPackageAttachment.class;
                    break;
                case "RECEIVE_GROUP_RED_PACK":
                    classType = OpenRedPackageAttachment.class;
                    break;
                case "LEVELUP":
                    classType = LevelUpMsgAttachment.class;
                    break;
                case "PUBLIC_SCREEN":
                    classType = PublicScreenMsgAttachment.class;
                    break;
                case "VIDEO_MATCH_CALLING":
                    classType = AVMatchCallingAttachment.class;
                    break;
                case "VIDEO_MATCH_CONNECT":
                    classType = AVMatchConnectAttachment.class;
                    break;
                case "CHAT_ROOM_TOP_MSG":
                    classType = ChatRoomTopMsgAttachment.class;
                    break;
                case "STOP_WAIT_MATCH_CALL":
                    classType = AVStopWaitMatchCallAttachment.class;
                    break;
                case "GUARD_UPDATE":
                    classType = GuardTipAttachment.class;
                    break;
                case "VIDEO_VIOLATION_WARN":
                    classType = AVChatWarningAttachment.class;
                    break;
                case "tip_local":
                    classType = LocalTipAttachment.class;
                    break;
                case "CHAT_ROOM_COMMON_MIDDLE_TIP":
                    classType = HighLightTipAttachment.class;
                    break;
                case "CHAT_ROOM_TEXT_MSG":
                    classType = ChatRoomMultiTipAttachment.class;
                    break;
                case "FLOAT_SCREEN_MSG":
                    classType = FloatScreenMsgAttachment.class;
                    break;
                case "FIRST_CHAT_REWARD":
                    classType = FirstChatRewardAttachment.class;
                    break;
                case "REFRESH_USER_INFO":
                    classType = RefreshUserInfoAttachment.class;
                    break;
                case "CLOSE_VOICE_ROOM":
                    classType = CloseRoomAttach.class;
                    break;
                case "CHAT_ROOM_ENTER":
                    classType = ChatRoomEnterAttachment.class;
                    break;
                case "GROUP_NOTICE_MSG":
                    classType = GroupNoticeAttachment.class;
                    break;
                case "VOICE_ROOM_USER_ROLE_UPDATE":
                    classType = VoiceRoomUserRoleUpdateAttachment.class;
                    break;
                case "VOICE_ROOM_AWAIT_MIKE_UPDATE":
                    classType = VoiceRoomApplySeatAttachment.class;
                    break;
                case "CHARGE_DIALOG":
                    classType = ChargeDialogAttachment.class;
                    break;
                case "VOICE_ROOM_INVITE":
                    classType = VoiceRoomInviteAttachment.class;
                    break;
                case "VOICE_ROOM_EMOJI":
                    classType = ChatRoomEmojiAttachment.class;
                    break;
                case "FIRST_CHAT_FEMALE_VOICE_SEND":
                    classType = FemaleVoiceAttachment.class;
                    break;
                case "MEETING_GUIDE":
                    classType = ShowAvChatGuideAttachment.class;
                    break;
                case "GUIDE_VIDEO":
                    classType = GuideAVChatAttachment.class;
                    break;
                // GroupInviteAttach and GroupWelcomeAttach use the shorter Attach suffix.
                // GROUP_WELCOME_MSG and GROUP_WELCOME_CONTENT lead to two different classes,
                // GroupWelcomeAttach and GroupWelcomeAttachment, so take care to pick the intended
                // one when editing.
                case "GROUP_INVITE":
                    classType = GroupInviteAttach.class;
                    break;
                case "GROUP_WELCOME_MSG":
                    classType = GroupWelcomeAttach.class;
                    break;
                case "GROUP_APPLY_MSG":
                    classType = ChatApplyAttachment.class;
                    break;
                case "GROUP_MUTE_MSG":
                    classType = ChatInputAttachment.class;
                    break;
                case "GROUP_INFO_REFRESH_MSG":
                    classType = GroupInfoRefreshAttachment.class;
                    break;
                case "CHARGE_REWARD_REMIND":
                    classType = FirstChargeRewardSelectAttachment.class;
                    break;
                case "REFRESH_COMMON_DIALOG":
                    classType = RefreshFirstChargeFloatDialogAttachment.class;
                    break;
                case "FEMALE_CALL":
                    classType = CallbackAttachment.class;
                    break;
                case "GROUP_CHAT_VOICE_ROOM_UPDATE":
                    classType = GroupChatVoiceRoomUpdateAttachment.class;
                    break;
                case "TASK_REWARD_DIALOG":
                    classType = TaskCenterRewardAttachment.class;
                    break;
                case "VIDEO_VOICE_COUPON_CHANGE":
                    classType = VideoVoiceCouponChangeAttachment.class;
                    break;
                case "VIDEO_MATCH_AUTO_JOIN":
                    classType = VideoMatchAutoJoinAttachment.class;
                    break;
                case "SHOW_VIDEO_RED_PACK":
                    classType = AVChatRedPackageAttachment.class;
                    break;
                case "CHARGE_GOODS_REFRESH":
                    classType = RefreshGoodsAttachment.class;
                    break;
                case "LESS_DIAMOND_REMIND_TIP":
                    classType = LessDiamondTipAttachment.class;
                    break;
                case "PRODUCT_COUPON":
                    classType = RechargeCouponAttachment.class;
                    break;
                case "GROUP_TITLE_CHANGE_MSG":
                    classType = GroupMemberTitleAttachment.class;
                    break;
                case "OPEN_SCHEME":
                    classType = OpenSchemeAttachment.class;
                    break;
                case "CP_EXPRESS":
                    classType = CpExpressAttach.class;
                    break;
                case "CP_PROPS":
                    classType = CpPropsAttachment.class;
                    break;
                case "CP_SPACE_AV_CHAT_UPDATE":
                    classType = CpSpaceAvChatUpdateAttachment.class;
                    break;
                case "SECRET_CHAT_QUESTION":
                    classType = QuestionAttachment.class;
                    break;
                case "SECRET_CHAT_CHOICE":
                    classType = QuestionOptionAttachment.class;
                    break;
                case "SECRET_CHAT_EXT":
                    classType = QuestionEndAttachment.class;
                    break;
                case "SECRET_QUESTION_ANSWER_TIP":
                    classType = QuestionTipAttachment.class;
                    break;
                case "SECRET_QUESTION_EMOJI":
                    classType = QuestionEmojiAttachment.class;
                    break;
                case "TRUE_OR_DARE_GAME":
                    classType = TrueOrDareGameAttachment.class;
                    break;
                case "BIRTHDAY_CARD":
                    classType = BirthdayCardAttachment.class;
                    break;
                case "TRADE_GOODS_SHARE":
                    classType = TradeGoodsShareAttachment.class;
                    break;
                case "H5_EVENT":
                    classType = H5EventAttach.class;
                    break;
                case "GROUP_MANOR_SHARE":
                    classType = GroupManorShareAttachment.class;
                    break;
                case "MANOR_TASK_REWARD_DIALOG":
                    classType = ManorTaskRewardAttachment.class;
                    break;
                case "OPEN_SVGA":
                    classType = OpenSvgaAttachment.class;
                    break;
                // This is a different class from GroupWelcomeAttach, which is used for
                // GROUP_WELCOME_MSG above. The two keys are not interchangeable.
                case "GROUP_WELCOME_CONTENT":
                    classType = GroupWelcomeAttachment.class;
                    break;
                case "CHAT_COUPON_AWARD":
                    classType = ChatCouponAwardAttachment.class;
                    break;
                case "APP_STORE_EVALUATION":
                    classType = AppEvaluationAttachment.class;
                    break;
                case "SYSTEM_RECOMMEND_SWITCH":
                    classType = SystemRecommendSwitchAttachment.class;
                    break;
                case "CHAT_SESSION_NOTICE":
                    classType = ChatSessionNoticeAttachment.class;
                    break;
                case "WISH_GIFT":
                    classType = WishGiftGuideAttachment.class;
                    break;
                case "MEET_ROOM_VOICE":
                    classType = MeetRoomVoiceAttachment.class;
                    break;
                case "MEET_ROOM_TEXT_MSG":
                    classType = MeetRoomMultiTipAttachment.class;
                    break;
                case "MEET_BURST_NOTICE":
                    classType = MeetBurstAttachment.class;
                    break;
                case "MEET_BURST_MUTUAL_NOTICE":
                    classType = MeetBurstMutualAttachment.class;
                    break;
                case "MEET_ROOM_PAIR_SUCCESS":
                    classType = MeetPairSuccessAttachment.class;
                    break;
                case "PROFILE_GUIDE_CALL":
                    classType = ProfileGuideAttachment.class;
                    break;
                case "UNLOCK_QY_GAME":
                    classType = GameUnlockGuideAttachment.class;
                    break;
                case "REFRESH_USER_HOUSE":
                    classType = RefreshUserThemeAttachment.class;
                    break;
                case "GAME_ASK_FOR_HELP":
                    classType = GameHelpAttachment.class;
                    break;
                case "GAME_GROUP_ASK_FOR_HELP":
                    classType = GameGroupHelpAttachment.class;
                    break;
                case "GAME_SHARE":
                    classType = GameShareAttachment.class;
                    break;
                case "QY_GAME_COMMAND":
                    classType = GameCommandAttachment.class;
                    break;
                case "GROUP_AIDE_MSG":
                    classType = GroupBlessingCardAttachment.class;
                    break;
                case "INVITE_JOIN_QY_GAME":
                    classType = InviteGameCardAttachment.class;
                    break;
                case "TOP_TIPS_MSG":
                    classType = GameHintInfoAttachment.class;
                    break;
                case "QY_GAME_LAND_DYNAMIC":
                    classType = GameLandDynamicAttachment.class;
                    break;
                case "QY_GAME_BONUS":
                    classType = GameBonusAttachment.class;
                    break;
                case "QY_GAME_PRANK_PLANT":
                    classType = GamePrankPlantAttachment.class;
                    break;
                case "COMMON_IMAGE_TEXT":
                    classType = CommonImageTextAttachment.class;
                    break;
                case "OPERATE_RELATE_FARMLAND_IMAGE_TEXT":
                    classType = RevengeAttachment.class;
                    break;
                case "VIDEO_COUPON":
                    classType = VideoCouponAttachment.class;
                    break;
                case "DIAMOND_REWARD_DIALOG":
                    classType = DiamondRewardDialogAttachment.class;
                    break;
                // Any unlisted type, for example one added on the sending side later, still yields
                // a bean of UnSupportAttachmentBean. So attachBean is not left null just because
                // the type is unknown.
                default:
                    classType = UnSupportAttachmentBean.class;
                    break;
            }
            // Worked example: with type "VIDEO_STOP", classType is VideoStopMsgAttachment, and
            // data.toString() is parsed into that class and stored. With type "SOMETHING_NEW", the
            // same JSON is parsed into UnSupportAttachmentBean instead. If data is null, toString
            // throws, the catch logs it and attachBean is unchanged.
            attachBean = (IAttachmentBean) JsonUtil.fromJson(data.toString(), classType);
        } catch (Exception e) {
            // The failure is only printed. Callers cannot tell a failed parse from a successful
            // one except by checking getData afterwards.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bean directly without checking it against type. A bean set here is what
     * packData serializes and getDesc describes, even if a later parseData with the current type
     * would build a different class.
     */
    public void setData(IAttachmentBean attachBean) {
        this.attachBean = attachBean;
    }
}
