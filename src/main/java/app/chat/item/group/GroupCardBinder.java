/*
 * Binds three group command cards in chat: an invite card, a welcome card and a notice card. Each
 * binder pulls the command from the item with CommandAttachmentUtil and does nothing unless it has
 * the expected attachment type. The invite and welcome cards register child views on the holder so
 * clicks are handled elsewhere. The notice card sets its own click, which routes to the group
 * profile page.
 */
package app.chat.item.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ItemClickListener;
import app.common.JsonBuilder;
import app.common.stat.ClickReporter;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GroupInviteAttach;
import cn.lannenia.im.custom.command.GroupNoticeAttachment;
import cn.lannenia.im.custom.command.GroupWelcomeAttachment;

import app.view.load.route.RouteParams;

import app.route.RouteNavigator;

public class GroupCardBinder {

    public static void bindInviteGroup(DefaultViewHolder viewHolder, ChatItem item, ItemClickListener listener) {
        IAttachmentBean bean = CommandAttachmentUtil.getCommand(item);
        if (bean instanceof GroupInviteAttach) {
            GroupInviteAttach attachment = (GroupInviteAttach) bean;
            // A card without a positive group_id gets no binding at all, not even the click
            // registration, so a recycled holder keeps whatever it showed before. A null label or
            // group_name likewise keeps that view's current text.
            if (attachment.group_id > 0) {
                if (attachment.label != null) {
                    viewHolder.setText(R.id.tv_tag, attachment.label);
                }

                if (attachment.group_name != null) {
                    viewHolder.setText(R.id.tv_title, attachment.group_name);
                }
                NetImageView coverImage = viewHolder.getView(R.id.iv_image);
                // The cover loads with a loading placeholder and no callback, so load results are
                // not observed here.
                coverImage.loadImageNoListener(attachment.cover, R.drawable.img_loading_placeholder);
                viewHolder.addOnClickListener(R.id.cs_invite_group);
            }
        }

    }
    /**
     * 兴趣部落欢迎卡片
     *
     * @param isItemView 是否正在展示 item
     */
    public static void bindWelcome(DefaultViewHolder viewHolder, ChatItem item, boolean isItemView) {
        IAttachmentBean bean = CommandAttachmentUtil.getCommand(item);
        if (bean instanceof GroupWelcomeAttachment) {
            //头像
            final NetImageView avatarImage = viewHolder.getView(R.id.welcome_avatar_img);
            TextView contentText = viewHolder.getView(R.id.welcome_content_txt);
            TextView tvButton = viewHolder.getView(R.id.group_welcome_txt);
            GroupWelcomeAttachment gwa = (GroupWelcomeAttachment) bean;

            // extraJson records whether the card had an avatar. "welcome" is "2" for an empty
            // avatar and "1" otherwise, and the value is sent with the view report at the end of
            // this method.
            String extraJson;
            if (TextUtils.isEmpty(gwa.getAvatar())) {
                JsonBuilder builder = JsonBuilder.create();
                builder.put("welcome", "2");
                extraJson = builder.build().toString();
                avatarImage.setVisibility(View.GONE);
            } else {
                JsonBuilder builder = JsonBuilder.create();
                builder.put("welcome", "1");
                extraJson = builder.build().toString();
                // Visibility follows the load result: the avatar shows on onSuccess and hides on
                // onFailure. Until a callback fires, it keeps whatever visibility it had.
                avatarImage.loadImageWithListener(gwa.getAvatar(), 0, new NetImageView.ImageLoadCallback() {
                    @Override
                    public void onFailure() {
                        avatarImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess() {
                        avatarImage.setVisibility(View.VISIBLE);
                    }
                });
            }
            contentText.setText(gwa.getContent());
            // 发送消息按钮
            if (!isItemView && !TextUtils.isEmpty(gwa.getBtn_desc())) {
                tvButton.setVisibility(View.VISIBLE);
                tvButton.setText(gwa.getBtn_desc());
                // The sent flag is copied from the ChatMessage only while the attachment still
                // says false. Once true, it stays true on this attachment object across rebinds.
                if (item instanceof ChatMessage && !gwa.getHasSendMsg()) {
                    gwa.setHasSendMsg(((ChatMessage) item).isGroupWelcomeSent());
                }

                // A sent welcome disables the button and fades it to 0.3 alpha. An unsent one
                // restores full alpha and the enabled state, which a recycled view needs.
                if (gwa.getHasSendMsg()) {
                    tvButton.setEnabled(false);
                    tvButton.setAlpha(0.3f);
                } else {
                    tvButton.setEnabled(true);
                    tvButton.setAlpha(1f);
                }
            } else {
                tvButton.setVisibility(View.GONE);
            }
            // Sent on every bind of a welcome card, whether or not the button is shown.
            ClickReporter.report(viewHolder.itemView.getContext(), -2998L, 14, extraJson);
            viewHolder.addOnClickListener(R.id.group_welcome_txt);
        }
    }

    /**
     * 兴趣部落群卡片
     */
    public static void bindNotice(DefaultViewHolder viewHolder, ChatItem item) {
        IAttachmentBean bean = CommandAttachmentUtil.getCommand(item);
        if (bean instanceof GroupNoticeAttachment) {
            TextView descText = viewHolder.getView(R.id.notice_desc_txt);
            TextView button = viewHolder.getView(R.id.notice_btn);
            descText.setText(((GroupNoticeAttachment) bean).notice);
            // The click opens the group profile route for the notice's group_id, with 0L as the
            // second argument to RouteParams.forGroupProfile.
            button.setOnClickListener(v -> RouteNavigator.navigate("/message/group_profile", RouteParams.forGroupProfile(((GroupNoticeAttachment) bean).group_id, 0L)));
        }
    }

}
