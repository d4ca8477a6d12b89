/*
 * Adds to the base tip and text rows those of one-to-one, group and chat-room sessions: group
 * cards, meet and secret-question cards, game cards, revenge notices, image and audio messages,
 * and chat-room tips. Commands registered with separate providers get distinct received and sent
 * rows, while those registered with one instance for both sides look the same whichever way the
 * message went. Any command type not listed here shows as a tip row.
 */
package cn.lannenia.im.ui.adapter;

import app.chat.item.ChatItem;
import app.chat.item.card.CommonImageTextItem;
import app.chat.item.card.CommonImageTextRightItem;
import app.chat.item.card.GameHelpMessageItem;
import app.chat.item.card.GameShareRightItem;
import app.chat.item.card.GameShareMessageItem;
import app.chat.item.card.InviteGameItem;
import app.chat.item.card.InviteGameRightItem;
import app.chat.item.card.PrankPlantItem;
import app.chat.item.card.PrankPlantRightItem;
import app.chat.item.card.RevengeMessageItem;
import app.chat.item.group.BlessingCardOutProvider;
import app.chat.item.group.BlessingCardProvider;
import app.chat.item.group.GroupInviteInProvider;
import app.chat.item.group.GroupInviteOutProvider;
import app.chat.item.group.GroupManorShareItem;
import app.chat.item.group.GroupManorShareRightItem;
import app.chat.item.group.GroupNoticeItem;
import app.chat.item.group.GroupWelcomeRightItem;
import app.chat.item.group.GroupWelcomeItem;
import app.chat.item.meet.MeetPairSuccessItem;
import app.chat.item.question.QuestionEndItem;
import app.chat.item.question.QuestionTipItem;
import app.common.ItemClickListener;
import app.im.CurrentUser;
import app.im.message.provider.AudioMessageItem;
import app.im.message.provider.AudioMessageRightItem;
import app.im.message.provider.ImageMessageItem;
import app.im.message.provider.ImageMessageRightItem;

import cn.lannenia.im.chat.item.ChatRoomMultiTipProvider;
import cn.lannenia.im.chat.item.GameBonusProvider;
import cn.lannenia.im.chat.item.GameLandDynamicProvider;
import cn.lannenia.im.chat.item.GroupWelcomeProvider;
import cn.lannenia.im.chat.item.GuideAvChatProvider;
import cn.lannenia.im.chat.item.HighLightTipProvider;
import cn.lannenia.im.chat.item.LessDiamondTipProvider;
import cn.lannenia.im.chat.item.RedPackageTipProvider;
import cn.lannenia.im.custom.ChatConstant;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

/**
 * The message list of one-to-one, group and chat-room sessions. Register their rows in
 * registerItemProvider.
 */
public class CommonMessageListAdapter extends BaseMessageListAdapter {

    /**
     * All rows are registered inside super, through registerItemProvider, before anything after it
     * in this constructor runs.
     */
    public CommonMessageListAdapter(List<ChatItem> data, ItemClickListener listener, long sessionTime) {
        super(data, listener);
    }

    @Override
    public void registerItemProvider() {
        // Keeps the base tip and text rows; a type registered again below would replace the base
        // pair in its table.
        super.registerItemProvider();
        // Group invites, blessing cards, manor shares and welcome cards each get a distinct
        // received and sent provider.
        addCommandRows(ChatConstant.GROUP_INVITE, new GroupInviteInProvider(), new GroupInviteOutProvider());
        addCommandRows(ChatConstant.GROUP_AIDE_MSG, new BlessingCardProvider(), new BlessingCardOutProvider());
        addCommandRows(ChatConstant.GROUP_MANOR_SHARE, new GroupManorShareItem(), new GroupManorShareRightItem());
        addCommandRows(ChatConstant.GROUP_WELCOME_CONTENT, new GroupWelcomeItem(), new GroupWelcomeRightItem());
        // One notice instance serves both directions, so a notice row is the same for sent and
        // received messages.
        GroupNoticeItem notice = new GroupNoticeItem();
        addCommandRows(ChatConstant.GROUP_NOTICE_MSG, notice, notice);
        // The current user's uid is read once here, when the adapter is built, and handed to the
        // provider.
        MeetPairSuccessItem pairSuccess = new MeetPairSuccessItem(CurrentUser.getUid());
        // Matches MeetPairSuccessAttachment, whose getMsgType is MEET_ROOM_PAIR_SUCCESS.
        addCommandRows(ChatConstant.MEET_ROOM_PAIR_SUCCESS, pairSuccess, pairSuccess);
        QuestionEndItem questionEnd = new QuestionEndItem();
        // Matches QuestionEndAttachment; the answer tip below matches QuestionTipAttachment, both
        // one provider for both sides.
        addCommandRows(ChatConstant.SECRET_CHAT_EXT, questionEnd, questionEnd);
        QuestionTipItem questionTip = new QuestionTipItem();
        addCommandRows(ChatConstant.SECRET_CHAT_ANSWER_TIP, questionTip, questionTip);
        addCommandRows(ChatConstant.COMMON_IMAGE_TEXT, new CommonImageTextItem(), new CommonImageTextRightItem());
        GameHelpMessageItem gameHelp = new GameHelpMessageItem();
        addCommandRows(ChatConstant.GAME_ASK_FOR_HELP, gameHelp, gameHelp);
        addCommandRows(ChatConstant.GAME_SHARE, new GameShareMessageItem(), new GameShareRightItem());
        // Matches InviteGameCardAttachment, whose getMsgType is INVITE_JOIN_QY_GAME.
        addCommandRows(ChatConstant.INVITE_JOIN_QY_GAME, new InviteGameItem(), new InviteGameRightItem());
        addCommandRows(ChatConstant.QY_GAME_PRANK_PLANT, new PrankPlantItem(), new PrankPlantRightItem());
        RevengeMessageItem revenge = new RevengeMessageItem();
        // Matches RevengeAttachment; one provider draws it for both directions.
        addCommandRows(ChatConstant.REVENGE, revenge, revenge);
        // Image and audio are IM message types, so they go in the message table and are looked up
        // only for items that carry no command.
        addMessageRows(MsgTypeEnum.image.getValue(), new ImageMessageItem(), new ImageMessageRightItem());
        addMessageRows(MsgTypeEnum.audio.getValue(), new AudioMessageItem(), new AudioMessageRightItem());
        // The same two chat-room tip rows are registered in VoiceRoomMessageListAdapter, each
        // adapter with its own provider instances.
        ChatRoomMultiTipProvider chatRoomMultiTip = new ChatRoomMultiTipProvider();
        addCommandRows(ChatConstant.CHAT_ROOM_TEXT_MSG, chatRoomMultiTip, chatRoomMultiTip);
        HighLightTipProvider highLightTip = new HighLightTipProvider();
        addCommandRows(ChatConstant.CHAT_ROOM_COMMON_MIDDLE_TIP, highLightTip, highLightTip);
        GroupWelcomeProvider groupWelcome = new GroupWelcomeProvider();
        addCommandRows(ChatConstant.GROUP_WELCOME_MSG, groupWelcome, groupWelcome);
        RedPackageTipProvider redPackageTip = new RedPackageTipProvider();
        // Matches OpenRedPackageAttachment, whose getMsgType is RECEIVE_GROUP_RED_PACK.
        addCommandRows(ChatConstant.RECEIVE_GROUP_RED_PACK, redPackageTip, redPackageTip);
        LessDiamondTipProvider lessDiamondTip = new LessDiamondTipProvider();
        // Matches LessDiamondTipAttachment, whose getMsgType is LESS_DIAMOND_REMIND_TIP.
        addCommandRows(ChatConstant.LESS_DIAMOND_REMIND_TIP, lessDiamondTip, lessDiamondTip);
        GuideAvChatProvider guideAvChat = new GuideAvChatProvider();
        addCommandRows(ChatConstant.GUIDE_AV_CHAT, guideAvChat, guideAvChat);
        GameBonusProvider gameBonus = new GameBonusProvider();
        addCommandRows(ChatConstant.QY_GAME_BONUS, gameBonus, gameBonus);
        GameLandDynamicProvider gameLandDynamic = new GameLandDynamicProvider();
        addCommandRows(ChatConstant.QY_GAME_LAND_DYNAMIC, gameLandDynamic, gameLandDynamic);
    }
}
