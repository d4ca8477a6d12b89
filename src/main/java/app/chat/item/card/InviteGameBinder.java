/*
 * Binds the invite-game card from a message's command attachment and is shared by the left and
 * right invite rows. It does nothing unless the command is an InviteGameCardAttachment. Otherwise
 * it sends one report chosen by the concrete ChatItem type, copies the button text, icon, title
 * and content into the layout, and registers the button for holder click callbacks.
 */
package app.chat.item.card;

import android.content.Context;
import android.widget.TextView;

import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;

import app.common.stat.ClickReporter;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.InviteGameCardAttachment;

public class InviteGameBinder {

    public static void bind(Context mContext, DefaultViewHolder helper, ChatItem data, boolean isRight) {
        IAttachmentBean command = CommandAttachmentUtil.getCommand(data);
        if (!(command instanceof InviteGameCardAttachment)) return;
        InviteGameCardAttachment attachment = (InviteGameCardAttachment) command;

        // A ChatMessage and a ChatMessageItem each get their own report id and code, and any other
        // ChatItem subtype sends no report.
        if (data instanceof ChatMessage) {
            ClickReporter.report(mContext, -1313L, 14);
        } else if (data instanceof ChatMessageItem) {
            ClickReporter.report(mContext, -1314L, 5);
        }

        TextView buttonTv = helper.getView(R.id.invite_game_button_tv);
        buttonTv.setText(attachment.bt_text);
        NetImageView image = helper.getView(R.id.invite_game_image);
        image.loadImageNoListener(attachment.icon, R.drawable.img_package_default);

        TextView title = helper.getView(R.id.invite_game_title_txt);
        title.setText(attachment.title);
        TextView content = helper.getView(R.id.invite_game_content);
        content.setText(attachment.content);

        // Registers the button id with the holder so that taps are handled outside this binder,
        // through the holder's click routing.
        helper.addOnClickListener(R.id.invite_game_button_tv);
    }

}
