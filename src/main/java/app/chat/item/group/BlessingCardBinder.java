/*
 * Fills a group blessing-card row from its command attachment. It reports view events, formats the
 * highlighted blessing text, decides whether the gift button shows, and picks a paired or single
 * avatar layout from the attached user list. It then registers the button for item clicks.
 * BlessingCardOutProvider and BlessingCardProvider both call bindBlessingCard after their base
 * convert, and both use the same layout.
 */
package app.chat.item.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.HighlightTextFormatter;
import app.common.ItemClickListener;
import app.common.stat.ClickReporter;
import app.im.CurrentUser;
import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.bean.keep.UserInfoBean;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GroupBlessingCardAttachment;

import com.airbnb.lottie.LottieAnimationView;
import com.example.work.view.AvatarView;

import java.util.List;

public class BlessingCardBinder {
    /**
     * Every view change sits inside the instanceof check, so any other command type, or a null
     * command, leaves the recycled row exactly as it was last bound.
     */
    public static void bindBlessingCard(Context context, DefaultViewHolder viewHolder, ChatItem item, boolean isOut, ItemClickListener listener) {
        IAttachmentBean bean = CommandAttachmentUtil.getCommand(item);
        if (bean instanceof GroupBlessingCardAttachment) {
            GroupBlessingCardAttachment attachment = (GroupBlessingCardAttachment) bean;
            // The first report's event id depends on the item's concrete class, with ChatMessage
            // tested first. An item that is neither skips it but still gets the report below,
            // which is sent on every bind of a matching card.
            if (item instanceof ChatMessage) {
                ClickReporter.report(context, -1313L, 14);
            } else if (item instanceof ChatMessageItem) {
                ClickReporter.report(context, -1314L, 5);
            }
            ClickReporter.report(context, -2936L, 14);
            //祝福文案
            TextView tv_content = viewHolder.getView(R.id.card_content_txt);
            // The raw text and hl_parts go through HighlightTextFormatter with color_333333 and
            // the item listener as arguments, and the returned text replaces the card content.
            tv_content.setText(HighlightTextFormatter.formatHighlight(context, attachment.text, attachment.hl_parts, R.color.color_333333, listener));

            //拆礼物
            TextView tv_button = viewHolder.getView(R.id.blessing_button_tv);
            // The button shows only when red_pack_tips is non-empty and the card's user_id differs
            // from the current uid. The tip text is still set when the uids match, and only its
            // visibility hides it. For example, user_id 100 with CurrentUser.getUid() 100 hides
            // the button.
            if(TextUtils.isEmpty(attachment.red_pack_tips)){
                tv_button.setVisibility(View.GONE);
            }else {
                tv_button.setText(attachment.red_pack_tips);
                if (attachment.user_id == CurrentUser.getUid()){
                    tv_button.setVisibility(View.GONE);

                }else {
                    tv_button.setVisibility(View.VISIBLE);

                }
            }
            //头像
            AvatarView av_left = viewHolder.getView(R.id.avatar_girl_av);
            // The heart views are cast to their concrete types but only their visibility is
            // touched, so they are held as plain ImageView.
            ImageView iv_heart = (NetImageView) viewHolder.getView(R.id.avatar_heart_iv);
            ImageView heartAnimation = (LottieAnimationView) viewHolder.getView(R.id.avatar_heart_lott);
            AvatarView av_right = viewHolder.getView(R.id.avatar_male_av);
            AvatarView avatar_av = viewHolder.getView( R.id.avatar_av);

            // If the list holds two or more entries, the paired layout is shown: both avatars, the
            // heart image and the heart animation. Only the first two entries are used. Otherwise
            // the single avatar shows the first entry; an empty list shows no avatar. A null list
            // leaves all avatar views as they were.
            List<UserInfoBean> mUserInfos = attachment.user_infos;
            if (mUserInfos != null) {
                if (mUserInfos.size() > 1) {
                    avatar_av.setVisibility(View.GONE);
                    av_left.setVisibility(View.VISIBLE);
                    av_right.setVisibility(View.VISIBLE);
                    iv_heart.setVisibility(View.VISIBLE);
                    heartAnimation.setVisibility(View.VISIBLE);
                    UserInfoBean mBean = mUserInfos.get(0);
                    UserInfoBean mBean2 = mUserInfos.get(1);
                    av_left.setAvatar(mBean.avatar, mBean.avatar_dress);
                    av_right.setAvatarWithFlag(mBean2.avatar, mBean2.avatar_dress, true);
                }else{
                    av_left.setVisibility(View.GONE);
                    av_right.setVisibility(View.GONE);
                    iv_heart.setVisibility(View.GONE);
                    heartAnimation.setVisibility(View.GONE);
                    avatar_av.setVisibility(mUserInfos.isEmpty() ? View.GONE : View.VISIBLE);
                    if (!mUserInfos.isEmpty()) {
                        UserInfoBean mBean = mUserInfos.get(0);
                        avatar_av.setAvatar(mBean.avatar, mBean.avatar_dress);
                    }

                }
            }

            // Registered whether or not the button is visible. What a tap does is left to whoever
            // handles the holder's child clicks.
            viewHolder.addOnClickListener(R.id.blessing_button_tv);
        }
    }
}
