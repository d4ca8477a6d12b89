/*
 * Binds the chat-room gift card from a command attachment holding a GiftChatRoomAttachment. It
 * first hides the action button and picks a gradient background by side. It then fills the gift
 * name, count and icon, and, when a target user exists, the nickname, avatar and an optional
 * action button. The button's image and report depend on the side and on whether the current user
 * is the target. A tip line is aligned to the message side and rendered through
 * HighlightTextFormatter with the caller's click listener.
 */
package app.chat.item.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.item.ChatItem;
import app.im.CurrentUser;

import common.HighlightTextFormatter;
import common.ItemClickListener;
import common.track.ClickReporter;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GiftChatRoomAttachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class GiftChatRoomBinder {

    public static void bind(Context context, DefaultViewHolder helper, ChatItem data, boolean isRight, ItemClickListener clickListener) {
        // Unwraps the attachment itself instead of using CommandAttachmentUtil. Anything that is
        // not a CommandAttachment, or whose data is not a GiftChatRoomAttachment, leaves the views
        // untouched.
        MsgAttachment msgAttachment = data.getAttachment();
        if (!(msgAttachment instanceof CommandAttachment)) return;
        IAttachmentBean command = ((CommandAttachment) msgAttachment).getData();
        if (!(command instanceof GiftChatRoomAttachment)) return;
        ConstraintLayout contentView = helper.getView(R.id.cs_content);
        TextView nameText = helper.getView(R.id.tv_gift_name);
        TextView nickText = helper.getView(R.id.tv_gift_nick);
        NetImageView giftImg = helper.getView(R.id.iv_image);
        NetImageView avatarView = helper.getView(R.id.iv_target_avatar);
        ImageView buttonImg = helper.getView(R.id.gift_button_iv);

        // Hidden first so that a reused holder shows the button only when the target-user branch
        // below turns it on.
        buttonImg.setVisibility(View.GONE);
        contentView.setBackgroundResource(isRight ? R.drawable.shape_gradient_e2f4ff_feedfc_r12 : R.drawable.shape_gradient_feedfc_e2f4ff_r12);

        GiftChatRoomAttachment attachment = (GiftChatRoomAttachment) command;
        if (attachment.gift != null) {
            // Formats the bracketed name followed by the count; for example, the name Rose with
            // gift_num 3 gives "[Rose] x3".
            nameText.setText(String.format("[%s] x%s", attachment.gift.name, attachment.gift.gift_num));
            giftImg.loadImageNoListener(attachment.gift.icon, R.drawable.img_loading_placeholder);
        }
        if (attachment.target_user != null) {
            // showButton decides whether the button appears. The three branches below choose its
            // image, and report ids and codes, by side and by the group-message flag.
            if (attachment.showButton()) {
                buttonImg.setVisibility(View.VISIBLE);
                boolean isGroupMessage = attachment.isGroupMessage();
                if (isRight) {
                    ClickReporter.report(context, isGroupMessage ? -1061L : -1225L, isGroupMessage ? 14 : 5);
                    buttonImg.setImageResource(R.mipmap.icon_gift_continue_send_chat_room);
                } else {
                    long myUid = CurrentUser.getUid();
                    // The myUid > 0 check stops a zero or negative current uid from matching the
                    // target uid; for example, when both are 0 the code takes the else branch.
                    if (myUid > 0 && attachment.target_user.uid == myUid) {
                        ClickReporter.report(context, isGroupMessage ? -1062L : -1226L, isGroupMessage ? 14 : 5);
                        buttonImg.setImageResource(R.mipmap.icon_gift_reply_chat_room);
                    } else {
                        ClickReporter.report(context, isGroupMessage ? -1063L : -1227L, isGroupMessage ? 14 : 5);
                        buttonImg.setImageResource(R.mipmap.icon_gift_send_chat_room);
                    }
                }
                helper.addOnClickListener(R.id.gift_button_iv);
            } else {
                buttonImg.setVisibility(View.GONE);
            }
            nickText.setText("送给 " + attachment.target_user.nick_name);
            avatarView.loadImageNoListener(attachment.target_user.avatar, R.drawable.icon_avatar_default);
        }

        TextView tipsText = helper.getView(R.id.tv_tips);
        if (attachment.gift == null || TextUtils.isEmpty(attachment.gift.gift_tip)) {
            tipsText.setVisibility(View.GONE);
        } else {
            // Align the tip with the side the message is shown on
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipsText.getLayoutParams();
            // Both alignment rules are removed before one is added, because a reused view may
            // still carry the rule for the other side.
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(isRight ? RelativeLayout.ALIGN_PARENT_END : RelativeLayout.ALIGN_PARENT_START);
            tipsText.setVisibility(View.VISIBLE);
            // The highlight ranges come from gift_tip_hl_parts with color_c1c1c1 and the passed
            // clickListener. The context is taken from the item view rather than from the context
            // parameter.
            tipsText.setText(HighlightTextFormatter.format(helper.itemView.getContext(), attachment.gift.gift_tip,
                    attachment.gift.gift_tip_hl_parts, R.color.color_c1c1c1, clickListener));
        }
    }

}
