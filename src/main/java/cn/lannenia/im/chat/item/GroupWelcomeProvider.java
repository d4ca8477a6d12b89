/*
 * Renders a GroupWelcomeAttach as a single tip line in the shared tip layout, with the
 * attachment's highlighted parts formatted by HighlightTextFormatter.
 */
package cn.lannenia.im.chat.item;

import app.common.HighlightTextFormatter;
import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GroupWelcomeAttach;

/**
 * 群聊成员加群欢迎Provider
 */
public class GroupWelcomeProvider extends BaseChatItemProvider {
    @Override
    public int layout() {
        return R.layout.layout_item_tip;
    }

    @Override
    public int viewType() {
        return 46;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        IAttachmentBean attach = CommandAttachmentUtil.getCommand(data);
        if (attach instanceof GroupWelcomeAttach) {
            // text and hl_parts go to formatHighlight with color_c1c1c1 and the provider's
            // itemClickListener, and the result replaces tv_tips; items with other attachment
            // types are not touched.
            helper.setText(R.id.tv_tips, HighlightTextFormatter.formatHighlight(mContext, ((GroupWelcomeAttach) attach).text,
                    ((GroupWelcomeAttach) attach).hl_parts, R.color.color_c1c1c1, itemClickListener));

        }
    }
}
