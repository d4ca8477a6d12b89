/*
 * Renders the tip shown when a red packet is claimed, from an OpenRedPackageAttachment. The item's
 * name is put in front of the flow text, and each highlight entry colours every literal occurrence
 * of its text. buildHighlightText builds the coloured string; convert sets it on the tip and
 * registers the tip's click on the view holder.
 */
package cn.lannenia.im.chat.item;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.common.HighlightTextFormatter;
import app.common.RegexUtil;
import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachment;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.OpenRedPackageAttachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 领取红包提示Provider
 */
public class RedPackageTipProvider extends BaseChatItemProvider {
    @Override
    public int layout() {
        return R.layout.layout_item_red_package_tip;
    }

    @Override
    public int viewType() {
        return 28;
    }

    @Override
    public void convert(DefaultViewHolder helper, ChatItem data, int position) {
        MsgAttachment attachment = data.getAttachment();
        if (attachment instanceof CommandAttachment) {
            IAttachmentBean commandData = ((CommandAttachment) attachment).getData();
            if (commandData instanceof OpenRedPackageAttachment) {
                OpenRedPackageAttachment.RedPackageFlowBean mRedPackageFlow = ((OpenRedPackageAttachment) commandData).red_pack_flow;
                if (mRedPackageFlow == null) {
                    return;
                }
                // getName() is cast to String, so the value it returns must be a String or null
                // for this cast to succeed.
                helper.setText(R.id.tv_open_red_package_tips, buildHighlightText(mRedPackageFlow.text, mRedPackageFlow.hl_text, (String) data.getName()));
                helper.addOnClickListener(R.id.tv_open_red_package_tips);
            }
        }
    }

    /**
     * Matches are searched in text alone, not in the combined string, so the name itself is never
     * highlighted; each match position is then shifted by the name's length to land on the right
     * characters of name + text.
     */
    public final SpannableString buildHighlightText(String text, List<OpenRedPackageAttachment.HighlightBean> hlText,
        String userName) {
        try {
            SpannableString ss = new SpannableString(userName + text);
            if (hlText == null || hlText.isEmpty()) {
                return ss;
            }
            // E.g. userName "Ann", text "got 5 coins" and highlight "5": the match at 4..5 in text
            // becomes 7..8 in "Anngot 5 coins".
            int indexOffset = userName.length();
            for (OpenRedPackageAttachment.HighlightBean highlight : hlText) {
                if (!TextUtils.isEmpty(highlight.text)) {
                    // The highlight text is escaped so that characters such as '.' or '*' match
                    // literally, and the while loop colours every occurrence, not just the first.
                    Pattern pattern = Pattern.compile(RegexUtil.escapeRegex(highlight.text));
                    Matcher matcher = pattern.matcher(text);
                    while (matcher.find()) {
                        if (!TextUtils.isEmpty(highlight.color)) {
                            int color = HighlightTextFormatter.parseColor(highlight.color);
                            // A parsed colour of 0 is treated as no colour, so that entry adds no
                            // span.
                            if (color != 0) {
                                ss.setSpan(new ForegroundColorSpan(color),
                                    matcher.start() + indexOffset,
                                    matcher.end() + indexOffset,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString("");
        }
    }
}
