/*
 * Binds a voice-message bubble from a FemaleVoiceAttachment: a left or right background, a
 * duration label, and tap-to-play with a play/stop icon and a GIF that follow playback. bindVoice
 * is static and runs on each bind. It builds an AudioController for the row, a listener that
 * updates the icon and GIF from playback callbacks, and a detach hook that stops playback when the
 * row leaves the window. Taps on the content area toggle between playVoice and stop for the
 * attachment's voice_url.
 */
package cn.lannenia.im.chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppContextHolder;
import app.common.stat.ClickReporter;
import app.main.media.audio.AudioController;
import app.main.media.audio.AudioItem;
import app.main.media.audio.AudioPlayer;
import app.chat.item.ChatItem;

import cn.lannenia.base.adapter.DefaultViewHolder;
import cn.lannenia.common.image.NetImageView;
import cn.lannenia.im.R;
import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.FemaleVoiceAttachment;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 女性上传语音
 */
public class FemaleVoiceHelper {

    public static void bindVoice(DefaultViewHolder helper, ChatItem item, boolean isRight) {
        IAttachmentBean attach = CommandAttachmentUtil.getCommand(item);
        if (attach instanceof FemaleVoiceAttachment) {
            // A show event with fixed ids is reported on every bind of a matching item, so
            // re-binding the same message reports it again.
            ClickReporter.reportShow(AppContextHolder.getContext(), -2005L, 5);
            FemaleVoiceAttachment voiceAttachment = (FemaleVoiceAttachment) attach;
            LinearLayout llContent = helper.getView(R.id.ll_content);
            NetImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);
            GifImageView gifIvPlaying = helper.getView(R.id.gif_playing);
            TextView tvDuration = helper.getView(R.id.tv_duration);
            ImageView ivPlay = helper.getView(R.id.iv_play);

            // isRight picks the bubble background, right for one side of the conversation and left
            // for the other.
            llContent.setBackgroundResource(isRight ? R.mipmap.chat_right_bg : R.mipmap.chat_left_bg);
            if (voiceAttachment.duration_ms > 0) {
                // Whole seconds come from integer division, e.g. 4500 ms shows "4s" and 999 ms
                // shows "0s"; a zero or negative duration hides the label instead.
                tvDuration.setText(voiceAttachment.duration_ms / 1000L + "s");
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
            // Stopped on every bind so a reused view does not keep animating from an earlier item;
            // the cast expects a GifDrawable or null.
            GifDrawable gifDrawable = (GifDrawable) gifIvPlaying.getDrawable();
            if (gifDrawable != null) {
                gifDrawable.stop();
            }
            // 语音相关
            AudioController audioController = new AudioController(AppContextHolder.getContext());
            // Each progress update sets the stop icon and starts the GIF, and end of playback
            // restores the play icon and stops it; the listener captures the views and drawable of
            // this bind.
            AudioPlayer.Listener audioPlayerListener = new AudioPlayer.Listener() {
                @Override
                public void onAudioControllerReady(AudioItem audioItem) {
                }

                @Override
                public void onEndPlay(AudioItem audioItem) {
                    ivPlay.setImageResource(R.drawable.icon_audio_fate_play);
                    if (gifDrawable != null) {
                        gifDrawable.stop();
                    }
                }

                @Override
                public void updatePlayingProgress(AudioItem audioItem, long progress) {
                    ivPlay.setImageResource(R.drawable.icon_audio_fate_stop);
                    if (gifDrawable != null) {
                        gifDrawable.start();
                    }
                }
            };
            audioController.addListener(audioPlayerListener);
            // Stops playback when the row's view is detached from the window, such as when it
            // scrolls off screen, so audio does not keep playing for a row that is no longer
            // shown.
            helper.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (audioController != null) {
                        audioController.stop();
                    }
                }
            });
            llContent.setOnClickListener(v -> {
                ClickReporter.report(AppContextHolder.getContext(), -2005L, 5);
                // The click is reported before this check, so a tap on a message with an empty
                // voice_url is still counted but plays nothing.
                if (TextUtils.isEmpty(voiceAttachment.voice_url)) {
                    return;
                }
                // A tap while this URL is playing stops it; any other tap starts it with the
                // listener above, which then drives the icon and GIF.
                if (audioController.isPlaying(voiceAttachment.voice_url)) {
                    audioController.stop();
                } else {
                    audioController.playVoice(voiceAttachment.voice_url, audioPlayerListener);
                }
            });
        }
    }
}
