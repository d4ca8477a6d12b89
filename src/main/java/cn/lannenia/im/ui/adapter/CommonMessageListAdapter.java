package cn.lannenia.im.ui.adapter;

import app.chat.item.ChatItem;
import app.chat.item.group.BlessingCardOutProvider;
import app.chat.item.group.BlessingCardProvider;
import app.chat.item.group.GroupInviteInProvider;
import app.chat.item.group.GroupInviteOutProvider;
import app.chat.item.group.GroupManorShareGradientItem;
import app.chat.item.group.GroupManorShareReverseItem;
import app.chat.item.group.GroupNoticeItem;
import app.chat.item.group.GroupWelcomeHighlightItem;
import app.chat.item.group.GroupWelcomeItem;
import app.chat.item.meet.MeetPairSuccessItem;
import app.chat.item.question.QuestionEndItem;
import app.chat.item.question.QuestionTipItem;
import app.common.ItemClickListener;
import app.im.CurrentUser;

import cn.lannenia.im.custom.ChatConstant;

import java.util.List;

/**
 * The message list of one-to-one, group and chat-room sessions. Register their rows in
 * registerItemProvider.
 */
public class CommonMessageListAdapter extends BaseMessageListAdapter {

    /**
     * When the session was opened.
     */
    public long sessionTime;

    public CommonMessageListAdapter(List<ChatItem> data, ItemClickListener listener, long sessionTime) {
        super(data, listener);
        this.sessionTime = sessionTime;
    }

    @Override
    public void registerItemProvider() {
        super.registerItemProvider();
        addCommandRows(ChatConstant.GROUP_INVITE, new GroupInviteInProvider(), new GroupInviteOutProvider());
        addCommandRows(ChatConstant.GROUP_AIDE_MSG, new BlessingCardProvider(), new BlessingCardOutProvider());
        addCommandRows(ChatConstant.GROUP_MANOR_SHARE, new GroupManorShareGradientItem(), new GroupManorShareReverseItem());
        addCommandRows(ChatConstant.GROUP_WELCOME_CONTENT, new GroupWelcomeItem(), new GroupWelcomeHighlightItem());
        GroupNoticeItem notice = new GroupNoticeItem();
        addCommandRows(ChatConstant.GROUP_NOTICE_MSG, notice, notice);
        MeetPairSuccessItem pairSuccess = new MeetPairSuccessItem(CurrentUser.getUid());
        addCommandRows(ChatConstant.MEET_ROOM_PAIR_SUCCESS, pairSuccess, pairSuccess);
        QuestionEndItem questionEnd = new QuestionEndItem();
        addCommandRows(ChatConstant.SECRET_CHAT_EXT, questionEnd, questionEnd);
        QuestionTipItem questionTip = new QuestionTipItem();
        addCommandRows(ChatConstant.SECRET_CHAT_ANSWER_TIP, questionTip, questionTip);
    }
}
