/*
 * Binds the prank-plant card, whose text, button and reports differ by side. With isRight set, it
 * shows the sender text and hides the planting button; on the left side it shows the receiver text
 * and the button. Both sides also fill an avatar, a prop name and an expiry line from the
 * attachment and register the button for holder click callbacks.
 */
package app.chat.item.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;
import app.im.CurrentUser;

import app.common.JsonBuilder;
import app.common.stat.ClickReporter;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GamePrankPlantAttachment;

import com.example.work.view.AvatarView;

public class PrankPlantBinder {

    public static void bind(Context mContext, DefaultViewHolder helper, ChatItem data, boolean isRight) {
        IAttachmentBean command = CommandAttachmentUtil.getCommand(data);
        if (!(command instanceof GamePrankPlantAttachment)) return;
        GamePrankPlantAttachment attachment = (GamePrankPlantAttachment) command;

        if (data instanceof ChatMessage) {
            ClickReporter.report(mContext, -1313L, 14);
        } else if (data instanceof ChatMessageItem) {
            ClickReporter.report(mContext, -1314L, 5);
        }

        TextView cardContentTxt = helper.getView(R.id.card_content_txt);
        cardContentTxt.setText(isRight ? attachment.sender_text : attachment.receiver_text);

        TextView plantingButton = helper.getView(R.id.planting_button_tv);
        plantingButton.setVisibility(isRight ? View.GONE : View.VISIBLE);
        JsonBuilder builder = JsonBuilder.create();
        // Gender 2 maps to "2" and every other value maps to "1", so a gender of 0 puts sex "1"
        // into the report parameter.
        builder.put("sex", CurrentUser.getGender() == 2 ? "2" : "1");
        String param = builder.build().toString();
        // The side picks which of two report ids receives the same sex parameter.
        if (isRight) {
            ClickReporter.report(mContext, -2934L, 5, param);
        } else {
            ClickReporter.report(mContext, -2933L, 5, param);
        }

        plantingButton.setText(attachment.btn_text);

        AvatarView avatarView = helper.getView(R.id.avatar_av);
        // Reads user_info fields directly, so the attachment must carry a user_info object when
        // this card is bound.
        avatarView.setAvatar(attachment.user_info.avatar, attachment.user_info.avatar_dress);
        TextView propNameTv = helper.getView(R.id.prop_name_tv);
        // Both lines format a string resource with one argument: the prop name here and the expiry
        // tip below.
        propNameTv.setText(mContext.getString(R.string.text_game_seed_name, attachment.prop_name));
        TextView propTimeTv = helper.getView(R.id.prop_time_tv);
        propTimeTv.setText(mContext.getString(R.string.text_game_seed_time, attachment.expire_tip));
        helper.addOnClickListener(R.id.planting_button_tv);
    }

}
