/*
 * Renders the prompt for too few diamonds from a LessDiamondTipAttachment: a reminder line, a
 * recharge button and an optional free-diamond button. Each button opens a scheme through
 * itemClickListener and reports its own click event. A row whose attachment has no
 * less_diamond_remind_tip is left unbound.
 */
package cn.lannenia.im.chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.stat.ClickReporter;
import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.bean.keep.NoDiamondRemindTip;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.LessDiamondTipAttachment;

/**
 * 钻石不足提示
 */
public class LessDiamondTipProvider extends BaseChatItemProvider {

    @Override
    public int layout() {
        return R.layout.layout_item_less_diamond_tip;
    }

    @Override
    public int viewType() {
        return 49;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        IAttachmentBean attachData = CommandAttachmentUtil.getCommand(data);
        if (attachData instanceof LessDiamondTipAttachment) {
            NoDiamondRemindTip mNoDiamondRemindTip = ((LessDiamondTipAttachment) attachData).less_diamond_remind_tip;
            if (mNoDiamondRemindTip == null) {
                return;
            }
            helper.setText(R.id.remind_tip_txt, mNoDiamondRemindTip.remind_tip);
            TextView free_diamond_txt = helper.getView(R.id.free_diamond_txt);
            TextView recharge_txt = helper.getView(R.id.recharge_txt);

            if (mNoDiamondRemindTip.charge_btn != null) {
                recharge_txt.setVisibility(View.VISIBLE);
            }
            // The recharge show event is reported on every bind, whether or not charge_btn is
            // present.
            ClickReporter.reportShow(mContext, -1262L, 5);
            recharge_txt.setOnClickListener(v -> {
                // Without an itemClickListener the click does nothing at all, and no click event
                // is reported either.
                if (itemClickListener != null) {
                    // The scheme is charge_btn's schema_url only when charge_btn exists and that
                    // URL is non-empty, otherwise the built-in default scheme; e.g. a charge_btn
                    // with an empty schema_url still falls back to the default.
                    String url = (mNoDiamondRemindTip.charge_btn != null && !TextUtils.isEmpty(mNoDiamondRemindTip.charge_btn.schema_url)) ? mNoDiamondRemindTip.charge_btn.schema_url : "wlmaybe://mine/shop/diamond?popup=1";
                    itemClickListener.openScheme(url);
                    ClickReporter.report(mContext, -1262L, 5);
                }
            });

            // A null free_diamond_btn hides the button. Otherwise its show event is reported, and
            // the button is made visible, labelled with btn_text and wired to open its schema_url.
            if (mNoDiamondRemindTip.free_diamond_btn == null) {
                free_diamond_txt.setVisibility(View.GONE);
            } else {
                ClickReporter.reportShow(mContext, -1261L, 5);
                free_diamond_txt.setVisibility(View.VISIBLE);
                free_diamond_txt.setText(mNoDiamondRemindTip.free_diamond_btn.btn_text);
                free_diamond_txt.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.openScheme(mNoDiamondRemindTip.free_diamond_btn.schema_url);
                        ClickReporter.report(mContext, -1261L, 5);
                    }
                });
            }
        }
    }
}
