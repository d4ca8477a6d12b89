/*
 * Renders an audio or video call prompt card from a GuideAVChatAttachment: title, tip and button
 * text, with the background and call icon chosen by isVideo(). A show event is reported only when
 * the attachment carries a non-zero cid. The click on the call button container is registered on
 * the view holder for handling outside this class.
 */
package cn.lannenia.im.chat.item;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.stat.ClickReporter;
import app.chat.item.ChatItem;
import app.im.message.provider.BaseChatItemProvider;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.GuideAVChatAttachment;

/**
 * 音视频引导文案
 */
public class GuideAvChatProvider extends BaseChatItemProvider {

    @Override
    public int layout() {
        return R.layout.item_guide_av_chat_tip;
    }

    @Override
    public int viewType() {
        return 43;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void convert(DefaultViewHolder helper, ChatItem item, int position) {
        IAttachmentBean attach = CommandAttachmentUtil.getCommand(item);
        if (attach instanceof GuideAVChatAttachment) {
            ConstraintLayout rootCL = helper.getView(R.id.root_cs);
            TextView guideTitleTxt = helper.getView(R.id.guide_title_txt);
            TextView guideTipTxt = helper.getView(R.id.guide_tip_txt);
            TextView guideCallTxt = helper.getView(R.id.guide_call_txt);
            ImageView guideCallImg = helper.getView(R.id.guide_call_img);
            GuideAVChatAttachment guideAVChat = (GuideAVChatAttachment) attach;
            guideTitleTxt.setText(guideAVChat.guide_title);
            guideTipTxt.setText(guideAVChat.guide_tip);
            guideCallTxt.setText(guideAVChat.guide_btn);
            // Both branches set the background and the icon, so a recycled row switches correctly
            // between its video and audio forms.
            if (guideAVChat.isVideo()) {
                rootCL.setBackgroundResource(R.mipmap.img_video_guide);
                guideCallImg.setImageResource(R.mipmap.msg_btn_video_call);
            } else {
                rootCL.setBackgroundResource(R.mipmap.img_audio_guide);
                guideCallImg.setImageResource(R.mipmap.msg_btn_audio_call);
            }

            // The attachment's own cid serves as the event id, unlike the fixed ids used by
            // sibling providers; a cid of 0 skips the report entirely.
            if (guideAVChat.cid != 0L) {
                ClickReporter.reportShow(mContext, guideAVChat.cid, 5);
            }

            // The click is registered on the guide_call_ll container, not on the text or image
            // views bound above.
            helper.addOnClickListener(R.id.guide_call_ll);
        }
    }
}
