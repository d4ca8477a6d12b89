/*
 * Fills a shared image-and-text chat card from the message's command attachment, and both the left
 * and right item classes call bind after their base convert. It copies the attachment's message
 * and icon into two views and sends one report when the attachment type is 1.
 */
package app.chat.item.card;

import android.content.Context;
import android.widget.TextView;

import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.CommonImageTextAttachment;

import app.common.stat.ClickReporter;

public class CommonImageTextBinder {

    /**
     * Returns without touching any view when the command is null or of another kind, so in that
     * case the holder keeps whatever it showed before.
     */
    public static void bind(Context mContext, DefaultViewHolder helper, ChatItem data, boolean isRight) {
        IAttachmentBean command = CommandAttachmentUtil.getCommand(data);
        if (!(command instanceof CommonImageTextAttachment)) return;
        CommonImageTextAttachment attachment = (CommonImageTextAttachment) command;
        if (attachment.type == 1) {
            ClickReporter.report(mContext, -2926L, 5);
        }
        TextView commonTxtTv = helper.getView(R.id.common_txt_tv);
        commonTxtTv.setText(attachment.message);
        NetImageView commonImageIv = helper.getView(R.id.common_image_iv);
        commonImageIv.loadImageNoListener(attachment.icon, R.drawable.img_package_default);
    }

}
