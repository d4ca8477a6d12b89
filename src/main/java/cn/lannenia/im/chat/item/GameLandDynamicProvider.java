/*
 * Renders a game recommendation card from a GameLandDynamicAttachment: an icon, the dynamic text,
 * and an optional hint row with a send button. Each bind reports a show event that carries the
 * current user's gender. The send button's enabled state depends on a flag read from
 * ChatMessageItem items, and its click is registered on the view holder rather than handled here.
 */
package cn.lannenia.im.chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.JsonBuilder;
import app.common.stat.ClickReporter;
import app.im.CurrentUser;
import app.chat.item.ChatItem;
import app.chat.item.ChatMessageItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GameLandDynamicAttachment;

/**
 * 游戏推荐
 */
public class GameLandDynamicProvider extends BaseChatItemProvider {

    @Override
    public int layout() {
        return R.layout.item_qy_game_land_dynamic;
    }

    @Override
    public int viewType() {
        return 78;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem chatItem, int position) {
        IAttachmentBean attachment = CommandAttachmentUtil.getCommand(chatItem);
        if (attachment instanceof GameLandDynamicAttachment) {
            JsonBuilder jsonBuilder = JsonBuilder.create();
            // Gender is reduced to two values for the report: 2 stays "2", and any other value is
            // reported as "1".
            jsonBuilder.put("sex", CurrentUser.getGender() == 2 ? "2" : "1");
            ClickReporter.reportShow(mContext, -9000L, 5, jsonBuilder.build().toString());

            // Defaults to false for items that are not ChatMessageItem, which leaves the send
            // button enabled.
            boolean isSendFreeTemplate = false;
            if (chatItem instanceof ChatMessageItem) {
                isSendFreeTemplate = ((ChatMessageItem) chatItem).isSendFreeTemplate();
            }
            GameLandDynamicAttachment gameAttachment = (GameLandDynamicAttachment) attachment;
            NetImageView gameLandDynamicIv = helper.getView(R.id.game_land_dynamic_iv);
            gameLandDynamicIv.loadImageNoListener(gameAttachment.icon_url, R.drawable.img_package_default);
            TextView contentTxt = helper.getView(R.id.game_land_dynamic_content_txt);
            contentTxt.setText(gameAttachment.dynamic_text);
            ConstraintLayout hintTextCL = helper.getView(R.id.hint_text_cl);
            TextView hintTextTv = helper.getView(R.id.hint_text_tv);
            ImageView hintTextIv = helper.getView(R.id.hint_text_iv);
            TextView sendButtonTv = helper.getView(R.id.send_button_tv);
            // An empty callback_msg hides the whole hint group, including the send button. All
            // four views are set in both branches so a recycled row does not keep stale
            // visibility.
            if (TextUtils.isEmpty(gameAttachment.callback_msg)) {
                hintTextCL.setVisibility(View.GONE);
                hintTextIv.setVisibility(View.GONE);
                hintTextTv.setVisibility(View.GONE);
                sendButtonTv.setVisibility(View.GONE);
            } else {
                hintTextCL.setVisibility(View.VISIBLE);
                hintTextIv.setVisibility(View.VISIBLE);
                hintTextTv.setVisibility(View.VISIBLE);
                sendButtonTv.setVisibility(View.VISIBLE);
                hintTextTv.setText(gameAttachment.callback_msg);

                // Once the free template is marked sent, the button gets the disabled background
                // and stops taking taps; otherwise both are restored, which a recycled row needs.
                if (isSendFreeTemplate) {
                    sendButtonTv.setBackgroundResource(R.mipmap.icon_not_send_button);
                    sendButtonTv.setEnabled(false);
                } else {
                    sendButtonTv.setBackgroundResource(R.mipmap.icon_send_button);
                    sendButtonTv.setEnabled(true);
                }
            }
            // Registered in both branches; while the button is GONE it cannot be tapped, so the
            // registration has no effect until it is shown.
            helper.addOnClickListener(R.id.send_button_tv);
        }
    }
}
