/*
 * Binds the shared parts of a chat message row: the avatar with its frame, the voice-room tag, the
 * wealth, medal and title images, the tag label, the nickname, the gender and age badge, the read
 * state, and then the send status and pay tip. The fields read depend on whether the item is a
 * ChatRoomMessageWrapper, a ChatMessage or a ChatMessageItem. convert binds every row as a
 * non-sender. A subclass can call convertBody with isSender true so that bindSendStatus runs as
 * well. parseColor and parseColorOrDefault turn colour strings from the server into colour ints
 * for the tag background and the nickname.
 */
package app.im.message.provider;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;
import app.chat.item.ChatRoomMessageWrapper;

import app.common.DensityUtils;
import app.common.Logger;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.bean.TagBean;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.work.view.AvatarView;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Subclasses supply getLayoutId and may override isReadStatusVisible to turn off the read-status
 * view.
 */
public abstract class NormalMessageProvider extends BaseChatItemProvider {

    @Override
    public void convert(DefaultViewHolder holder, final ChatItem item, int position) {
        // Passing false means the default binding never touches the progress, send-failure or
        // resend views.
        convertBody(holder, item, position, false);
    }

    /**
     * Each view is fetched from the holder and most are null-checked, so a layout may leave some
     * of them out. Every branch sets the view both visible and gone, because holders are recycled
     * between rows.
     */
    public void convertBody(DefaultViewHolder holder, final ChatItem item, int position, boolean isSender) {
        AvatarView avatarView = holder.getView(R.id.avatar_view);
        NetImageView wealthLevelImageView = holder.getView(R.id.iv_wealth);
        NetImageView medalLabelImageView = holder.getView(R.id.medal_label_img);

        TextView tvVoiceRoomStatus = holder.getView(R.id.tv_voice_room_tag);
        ConstraintLayout csVoiceRoomStatus = holder.getView(R.id.cs_voice_room_status);
        TextView tvMemberTitle = holder.getView(R.id.tv_member_title);

        NetImageView ivMedal = holder.getView(R.id.iv_medal);

        // The room tag shows only for a ChatRoomMessageWrapper or ChatMessage with isInVoiceRoom
        // true and a non-empty status. Type 2 picks the f63882 background and any other type the
        // ba39fb one. Every other case hides the tag, so a recycled holder doesn't keep the
        // previous row's tag.
        if (csVoiceRoomStatus != null && tvVoiceRoomStatus != null) {
            if (item instanceof ChatRoomMessageWrapper && item.isInVoiceRoom()) {
                ChatRoomMessageWrapper messageWrapper = (ChatRoomMessageWrapper) item;
                String voiceRoomStatus = messageWrapper.getLiveStatusText();
                if (TextUtils.isEmpty(voiceRoomStatus)) {
                    csVoiceRoomStatus.setVisibility(View.GONE);
                } else {
                    if (messageWrapper.getLiveStatus() == 2) {
                        csVoiceRoomStatus.setBackgroundResource(R.drawable.shape_f63882_r4_border_white60);
                    } else {
                        csVoiceRoomStatus.setBackgroundResource(R.drawable.shape_ba39fb_r4_border_white60);
                    }
                    tvVoiceRoomStatus.setText(voiceRoomStatus);
                    csVoiceRoomStatus.setVisibility(View.VISIBLE);
                }
            } else if (item instanceof ChatMessage && item.isInVoiceRoom()) {
                ChatMessage message = (ChatMessage) item;
                String voiceRoomStatus = message.getLiveStatusText();
                if (TextUtils.isEmpty(voiceRoomStatus)) {
                    csVoiceRoomStatus.setVisibility(View.GONE);
                } else {
                    if (message.getLiveStatus() == 2) {
                        csVoiceRoomStatus.setBackgroundResource(R.drawable.shape_f63882_r4_border_white60);
                    } else {
                        csVoiceRoomStatus.setBackgroundResource(R.drawable.shape_ba39fb_r4_border_white60);
                    }
                    tvVoiceRoomStatus.setText(voiceRoomStatus);
                    csVoiceRoomStatus.setVisibility(View.VISIBLE);
                }
            } else {
                csVoiceRoomStatus.setVisibility(View.GONE);
            }
        }

        // The avatar frame comes from any of the three item types; for any other ChatItem it stays
        // null and setAvatar gets no frame.
        String memberTitleAvatarFrame = null;
        boolean isVoiceRoom = item instanceof ChatRoomMessageWrapper;
        if (isVoiceRoom) {
            ChatRoomMessageWrapper message = (ChatRoomMessageWrapper) item;
            memberTitleAvatarFrame = message.getAvatarFrame();
        } else if (item instanceof ChatMessage) {
            ChatMessage message = (ChatMessage) item;
            memberTitleAvatarFrame = message.getAvatarFrame();
        } else if (item instanceof ChatMessageItem) {
            ChatMessageItem messageItem = (ChatMessageItem) item;
            memberTitleAvatarFrame = messageItem.getAvatarFrame();
        }

        // The avatar is shown for every row type; only the frame depends on the item type.
        if (avatarView != null) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setAvatar((String) item.getAvatar(), memberTitleAvatarFrame);
        }

        // Only room wrappers and ChatMessage carry a wealth URL. Any other item hides the image,
        // as does an empty URL.
        if (wealthLevelImageView != null) {
            if (isVoiceRoom || item instanceof ChatMessage) {
                String url;
                if (isVoiceRoom) {
                    url = ((ChatRoomMessageWrapper) item).getWealUrl();
                } else {
                    url = ((ChatMessage) item).getWealUrl();
                }
                if (TextUtils.isEmpty(url)) {
                    wealthLevelImageView.setVisibility(View.GONE);
                } else {
                    wealthLevelImageView.loadImageWithBlank(url);
                    wealthLevelImageView.setVisibility(View.VISIBLE);
                }
            } else {
                wealthLevelImageView.setVisibility(View.GONE);
            }
        }

        if (medalLabelImageView != null) {
            // The subtitle is used as an image URL for the medal label, not shown as text.
            String userTitle = item.getSubtitle();
            if (TextUtils.isEmpty(userTitle)) {
                medalLabelImageView.setVisibility(View.GONE);
            } else {
                medalLabelImageView.loadImageWithBlank(userTitle);
                medalLabelImageView.setVisibility(View.VISIBLE);
            }
        }

        if (tvMemberTitle != null) {
            // The title starts hidden and is shown only for a ChatMessage whose TagBean has a
            // non-empty desc.
            tvMemberTitle.setVisibility(View.GONE);
            if (item instanceof ChatMessage) {
                ChatMessage message = (ChatMessage) item;
                TagBean tagBean = message.getTagBean();
                if (tagBean != null) {
                    String desc = tagBean.getDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        tvMemberTitle.setText(desc);
                        GradientDrawable drawable;
                        // A left-to-right gradient is built only when both colours are present. If
                        // either is empty, the background is plain white. A colour that fails to
                        // parse still yields a gradient, using color_333333 for that end.
                        if (!TextUtils.isEmpty(tagBean.getStart_bg_color()) &&
                                !TextUtils.isEmpty(tagBean.getEnd_bg_color())) {
                            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                                    parseColor(tagBean.getStart_bg_color()),
                                    parseColor(tagBean.getEnd_bg_color())});
                        } else {
                            drawable = new GradientDrawable();
                            drawable.setColor(Color.WHITE);
                        }
                        // The 10dp radius is converted to pixels for the current screen density.
                        drawable.setCornerRadius(DensityUtils.dpToPx(mContext, 10.0F));
                        tvMemberTitle.setBackground(drawable);
                        tvMemberTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        TextView tvNick = holder.getView(R.id.tv_nick);
        TextView tvGender = holder.getView(R.id.tv_gender);
        // Items that are neither room wrappers nor ChatMessage hide the nickname, gender badge and
        // medal.
        if (!isVoiceRoom && !(item instanceof ChatMessage)) {
            if (ivMedal != null) {
                ivMedal.setVisibility(View.GONE);
            }
            tvNick.setVisibility(View.GONE);
            tvGender.setVisibility(View.GONE);
        } else {
            tvNick.setVisibility(View.VISIBLE);
            tvNick.setText((CharSequence) item.getName());
            // An empty or unparsable nick colour falls back to color_393939.
            tvNick.setTextColor(parseColorOrDefault(item.getNickColor(), R.color.color_393939));
            tvGender.setVisibility(View.VISIBLE);
            // A gender of 0 picks the f492bc colour, outline and girl tag icon. Every other value,
            // 1 included, picks the 7a91ff set and the boy icon.
            if (item.getGender() == 0) {
                tvGender.setTextColor(mContext.getResources().getColor(R.color.color_f492bc));
                tvGender.setBackgroundResource(R.drawable.shape_empty_f492bc_r10);
                tvGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tag_girl, 0, 0, 0);
            } else {
                tvGender.setTextColor(mContext.getResources().getColor(R.color.color_7a91ff));
                tvGender.setBackgroundResource(R.drawable.shape_empty_7a91ff_r10);
                tvGender.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tag_boy, 0, 0, 0);
            }
            // The badge text is the age number only; the gender appears as the icon.
            tvGender.setText(String.valueOf(item.getAge()));
            if (ivMedal != null) {
                String userMedal = item.getMedalIcon();
                if (!TextUtils.isEmpty(userMedal)) {
                    ivMedal.loadImageWithBlank(userMedal);
                    ivMedal.setVisibility(View.VISIBLE);
                } else {
                    ivMedal.setVisibility(View.GONE);
                }
            }
        }

        // When gender is 1 or isReadStatusVisible returns false, the read-status view is left as
        // it was. Otherwise it shows only when the message was read remotely.
        if (item.getGender() != 1 && isReadStatusVisible()) {
            TextView tvReadStatus = holder.getView(R.id.read_status_txt);
            if (tvReadStatus != null) {
                tvReadStatus.setVisibility(item.isRemoteRead() ? View.VISIBLE : View.GONE);
            }
        }

        // Avatar clicks are routed to the adapter's child-click listener.
        holder.addOnClickListener(R.id.avatar_view);

        if (isSender) {
            bindSendStatus(holder, item);
        }

        // The pay tip is bound for senders and receivers alike.
        bindPayTip(holder, item);
    }

    /**
     * An empty string falls back to color_333333. A leading "#" is added when missing, so "ff8800"
     * is parsed as "#ff8800". Any parse exception, such as for "zz", also yields color_333333.
     */
    public final int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return mContext.getResources().getColor(R.color.color_333333);
        }
        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            }
            return Color.parseColor("#" + color);
        } catch (Exception ignored) {
        }
        return mContext.getResources().getColor(R.color.color_333333);
    }

    /**
     * Works the same way as parseColor, but the fallback is the given colour resource.
     */
    public final int parseColorOrDefault(String color, @ColorRes int defaultColorId) {
        if (TextUtils.isEmpty(color)) {
            return mContext.getResources().getColor(defaultColorId);
        }
        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            }
            return Color.parseColor("#" + color);
        } catch (Exception ignored) {
        }
        return mContext.getResources().getColor(defaultColorId);
    }

    /**
     * Returns without touching any view when the item's message is not an IMMessage.
     */
    public final void bindSendStatus(BaseViewHolder holder, final ChatItem item) {
        Object rawMessage = item.getMessage();
        if (!(rawMessage instanceof IMMessage)) {
            return;
        }
        IMMessage imMessage = (IMMessage) rawMessage;
        ProgressBar progressBar = holder.getView(R.id.progress);
        TextView tvMsgSendStatus = holder.getView(R.id.tv_msg_send_failed);
        View tvMsgReSend = holder.getView(R.id.tv_msg_resend);
        MsgStatusEnum status = imMessage.getStatus();

        if (progressBar != null) {
            // The spinner shows only while the status is sending.
            progressBar.setVisibility(status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        }

        if (tvMsgSendStatus != null) {
            if (status == MsgStatusEnum.fail) {
                tvMsgSendStatus.setVisibility(View.VISIBLE);
                Map<String, Object> extension = imMessage.getRemoteExtension();
                // On failure, the text depends only on whether the remote extension has a
                // LESS_DIAMOND_MSG key; its value is not read.
                if (extension != null && extension.containsKey("LESS_DIAMOND_MSG")) {
                    tvMsgSendStatus.setText("余额不足，发送失败");
                } else {
                    tvMsgSendStatus.setText("发送失败");
                }
            } else {
                tvMsgSendStatus.setVisibility(View.GONE);
            }
        }

        if (tvMsgReSend != null) {
            if (status == MsgStatusEnum.fail) {
                // The resend click listener is registered only for failed messages.
                holder.addOnClickListener(R.id.tv_msg_resend);
                tvMsgReSend.setVisibility(View.VISIBLE);
            } else {
                tvMsgReSend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The tip shows the remote extension's MSG_PAY_TIP value when it is non-empty. Any exception,
     * such as a value that is not a String failing the cast, is logged and leaves the tip view as
     * it was.
     */
    public final void bindPayTip(DefaultViewHolder holder, final ChatItem item) {
        try {
            Object rawMessage = item.getMessage();
            if (!(rawMessage instanceof IMMessage)) {
                return;
            }
            TextView tvTip = holder.getView(R.id.msg_tip_txt);
            if (tvTip == null) {
                return;
            }
            IMMessage imMessage = (IMMessage) rawMessage;
            Map<String, Object> extension = imMessage.getRemoteExtension();
            if (extension != null && !TextUtils.isEmpty(((String) extension.get("MSG_PAY_TIP")))) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText((String) extension.get("MSG_PAY_TIP"));
            } else {
                tvTip.setVisibility(View.GONE);
                // The text is cleared as well, so a recycled holder keeps no earlier row's tip.
                tvTip.setText("");
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * The default is true; subclasses return false to leave the read-status view untouched.
     */
    public boolean isReadStatusVisible() {
        return true;
    }

    public abstract int getLayoutId();
}
