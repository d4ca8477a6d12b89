/*
 * Binds the birthday card. It checks for a BirthdayCardAttachment, sends a report chosen by the
 * concrete ChatItem type, sets the content text, loads the card image and registers the gift
 * button for holder click callbacks. The image view's visibility is set by the load result rather
 * than directly here.
 */
package app.chat.item.gift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;

import common.track.ClickReporter;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.BirthdayCardAttachment;

public class BirthdayCardBinder {

    public static void bind(Context mContext, DefaultViewHolder helper, ChatItem data, boolean isRight) {
        IAttachmentBean command = CommandAttachmentUtil.getCommand(data);
        if (!(command instanceof BirthdayCardAttachment)) return;
        if (data instanceof ChatMessage) {
            ClickReporter.report(mContext, -1313L, 14);
        } else if (data instanceof ChatMessageItem) {
            ClickReporter.report(mContext, -1314L, 5);
        }
        TextView contentText = helper.getView(R.id.card_content_txt);
        NetImageView image = helper.getView(R.id.card_img);
        BirthdayCardAttachment attachment = (BirthdayCardAttachment) command;
        contentText.setText(attachment.content);
        // The callback shows the image on success and hides it on failure, so a card whose image
        // fails to load collapses to its text alone. The image view is captured by the anonymous
        // callback.
        image.loadImageWithListener(attachment.img, R.drawable.img_banner_holder, new NetImageView.ImageLoadCallback() {
            @Override
            public void onSuccess() {
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
                image.setVisibility(View.GONE);
            }
        });
        helper.addOnClickListener(R.id.gift_button_iv);
    }

}
