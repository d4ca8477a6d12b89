/*
 * Renders a game gift-pack card from a GameBonusAttachment: an icon, the text and a claim button.
 * The button's label, opacity and enabled state come from a status string read from the chat item.
 * The button's click is registered on the view holder rather than handled in this class.
 */
package cn.lannenia.im.chat.item;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.JsonBuilder;
import app.common.stat.ClickReporter;
import app.chat.item.ChatItem;
import app.chat.item.ChatMessage;
import app.chat.item.ChatMessageItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GameBonusAttachment;

/**
 * 游戏礼包
 */
public class GameBonusProvider extends BaseChatItemProvider {

    @Override
    public int layout() {
        return R.layout.item_qy_game_bonus;
    }

    @Override
    public int viewType() {
        return 79;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem chatItem, int position) {
        IAttachmentBean attachment = CommandAttachmentUtil.getCommand(chatItem);
        if (attachment instanceof GameBonusAttachment) {
            GameBonusAttachment gameBonusAttachment = (GameBonusAttachment) attachment;

            // state stays empty for item types other than the two checked, which shows the
            // claimable button. The two branches report different show events, and the ChatMessage
            // branch adds group_type as JSON extra data.
            String state = "";
            if (chatItem instanceof ChatMessageItem) {
                ClickReporter.reportShow(mContext, -2932L, 5);
                state = ((ChatMessageItem) chatItem).getGameBonusStatus();
            } else if (chatItem instanceof ChatMessage) {
                JsonBuilder builder = JsonBuilder.create();
                builder.put("group", gameBonusAttachment.group_type);
                ClickReporter.reportShow(mContext, -2931L, 14, builder.build().toString());

                state = ((ChatMessage) chatItem).getGameBonusStatus();
            }

            NetImageView gameBonusIv = helper.getView(R.id.game_bonus_iv);
            gameBonusIv.loadImageNoListener(gameBonusAttachment.icon, R.drawable.img_package_default);
            TextView contentTv = helper.getView(R.id.game_bonus_content_txt);
            contentTv.setText(gameBonusAttachment.text);

            TextView getButtonTv = helper.getView(R.id.get_button_tv);
            // An empty status gives full opacity, the red_pack_tips label and an enabled button.
            // Any status dims the button to 0.6 and shows the status as its label. It stays
            // enabled unless the status is exactly "已过期" (expired), e.g. any other non-empty
            // status remains tappable.
            if (TextUtils.isEmpty(state)) {
                getButtonTv.setAlpha(1.0f);
                getButtonTv.setText(gameBonusAttachment.red_pack_tips);
                getButtonTv.setEnabled(true);
            } else {
                getButtonTv.setAlpha(0.6f);
                getButtonTv.setText(state);
                getButtonTv.setEnabled(!TextUtils.equals("已过期", state));
            }

            helper.addOnClickListener(R.id.get_button_tv);
        }
    }
}
