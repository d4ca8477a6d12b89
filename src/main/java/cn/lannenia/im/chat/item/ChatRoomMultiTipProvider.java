/*
 * Renders a tip row from a ChatRoomMultiTipAttachment: highlighted message text, an optional
 * network icon and an optional rounded coloured background. convert pulls the command attachment
 * from the item and does nothing for any other attachment type. For a matching item it sets the
 * text, text colour, icon visibility, background and padding on every bind, so a recycled row
 * keeps none of these from an earlier item.
 */
package cn.lannenia.im.chat.item;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.DensityUtils;
import app.common.HighlightTextFormatter;
import app.common.ViewStyleUtil;
import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.ChatRoomMultiTipAttachment;

/**
 * 可跳转的提示消息
 */
public class ChatRoomMultiTipProvider extends BaseChatItemProvider {

    @Override
    public int layout() {
        return R.layout.layout_item_multi_tip;
    }

    @Override
    public int viewType() {
        return 30;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem item, int position) {
        IAttachmentBean attach = CommandAttachmentUtil.getCommand(item);
        if (attach instanceof ChatRoomMultiTipAttachment) {
            TextView tipTv = helper.getView(R.id.tv_tip);
            // The message and hl_texts go to formatHighlight together with color_c1c1c1 and the
            // provider's itemClickListener, and the returned text replaces tv_tip's content.
            tipTv.setText(HighlightTextFormatter.formatHighlight(mContext, ((ChatRoomMultiTipAttachment) attach).message,
                    ((ChatRoomMultiTipAttachment) attach).hl_texts, R.color.color_c1c1c1, itemClickListener));
            // LinkMovementMethod is what lets clickable spans in a TextView receive taps; without
            // it the formatted text would display but not respond to touches.
            tipTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The default colour is set before the override check, so a row without message_color
            // does not keep the colour of a previously bound item.
            tipTv.setTextColor(mContext.getResources().getColor(R.color.color_c1c1c1));
            if (!TextUtils.isEmpty(((ChatRoomMultiTipAttachment) attach).message_color)) {
                tipTv.setTextColor(HighlightTextFormatter.parseColor(((ChatRoomMultiTipAttachment) attach).message_color));
            }
            NetImageView ivIcon = helper.getView(R.id.iv_icon);
            // An empty icon URL hides the view with GONE so it takes no space; otherwise it is
            // made visible again before loading, because a recycled row may have been hidden.
            if (TextUtils.isEmpty(((ChatRoomMultiTipAttachment) attach).icon)) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.loadImage(((ChatRoomMultiTipAttachment) attach).icon);
            }
            LinearLayout ll_tip_bg = helper.getView(R.id.ll_tip_bg);
            // Padding starts at 0 and becomes 10dp only with a coloured background; it is applied
            // after both branches so it is always reset, e.g. a row with bg_color gets 10dp on all
            // four sides and a row without gets 0.
            int padding = 0;
            if (TextUtils.isEmpty(((ChatRoomMultiTipAttachment) attach).bg_color)) {
                ll_tip_bg.setBackgroundResource(R.drawable.trans);
            } else {
                padding = DensityUtils.dpToPx(mContext, 10.0F);
                ViewStyleUtil.setRoundBackground(ll_tip_bg, 8.0F, HighlightTextFormatter.parseColor(((ChatRoomMultiTipAttachment) attach).bg_color));
            }
            ll_tip_bg.setPadding(padding, padding, padding, padding);
        }
    }
}
