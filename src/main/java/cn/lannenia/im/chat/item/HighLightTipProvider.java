/*
 * Renders a highlighted tip from a HighLightTipAttachment: formatted text, a base text colour with
 * an optional override, and an optional rounded coloured background with padding. It unwraps the
 * CommandAttachment directly from the item's MsgAttachment instead of going through
 * CommandAttachmentUtil. The colour, background and padding are set on every bind, so a recycled
 * row keeps none of them from an earlier tip.
 */
package cn.lannenia.im.chat.item;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.DensityUtils;
import app.common.HighlightTextFormatter;
import app.common.ViewStyleUtil;
import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.bean.HighLightTextBean;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.HighLightTipAttachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 会话里高亮提醒
 */
public class HighLightTipProvider extends BaseChatItemProvider {
    @Override
    public int layout() {
        return R.layout.layout_item_tip;
    }

    @Override
    public int viewType() {
        return 29;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        MsgAttachment attach = data.getAttachment();
        if (attach instanceof CommandAttachment) {
            IAttachmentBean attachData = ((CommandAttachment) attach).getData();
            if (attachData instanceof HighLightTipAttachment) {
                TextView tipTV = helper.getView(R.id.tv_tips);
                // format runs even when tip_msg is null; the null check below only guards the
                // colour override.
                tipTV.setText(HighlightTextFormatter.format(mContext, ((HighLightTipAttachment) attachData).tip_msg, R.color.color_c1c1c1));
                HighLightTextBean tip_msg = ((HighLightTipAttachment) attachData).tip_msg;
                // The formatter is given color_c1c1c1 while the base text colour is color_999999.
                // The base is set on each bind so that a tip without message_color drops an
                // override left by an earlier row.
                tipTV.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                if (tip_msg != null) {
                    if (!TextUtils.isEmpty(tip_msg.message_color)) {
                        tipTV.setTextColor(HighlightTextFormatter.parseColor(((HighLightTipAttachment) attachData).tip_msg.message_color));
                    }
                }
                // Without bg_color the tip gets a transparent drawable and zero padding. With it,
                // the tip gets an 8-radius rounded background plus 15dp horizontal and 10dp
                // vertical padding. Padding is set in both branches, so a recycled row loses the
                // padding of an earlier coloured tip.
                if (TextUtils.isEmpty(((HighLightTipAttachment) attachData).bg_color)) {
                    tipTV.setBackgroundResource(R.drawable.trans);
                    tipTV.setPadding(0, 0, 0, 0);
                } else {
                    int paddingVertical = DensityUtils.dpToPx(mContext, 10.0F);
                    int paddingHorizontal = DensityUtils.dpToPx(mContext, 15.0F);
                    ViewStyleUtil.setRoundBackground(tipTV, 8.0F, HighlightTextFormatter.parseColor(((HighLightTipAttachment) attachData).bg_color));
                    tipTV.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                }
            }
        }
    }
}
