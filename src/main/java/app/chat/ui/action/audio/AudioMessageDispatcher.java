/*
 * Toggles playback of a tapped voice message through the shared MessageAudioState.
 */
package app.chat.ui.action.audio;

import android.text.TextUtils;
import android.view.View;

import app.chat.item.ChatItem;
import app.chat.media.state.MessageAudioState;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

/**
 * A tap on a voice message: plays it, or stops it when it is the one playing.
 */
public final class AudioMessageDispatcher {

    private AudioMessageDispatcher() {
    }

    public static void handleClick(View view, ChatItem item, MessageAudioState state) {
        if (state == null || !(item.getAttachment() instanceof AudioAttachment)) {
            return;
        }
        // Matching uuids stop the message. In every other case, including a different message
        // playing, this one starts, and play stops the other first.
        if (state.isPlaying() && TextUtils.equals(state.getPlayingUuid(), item.getUuid())) {
            state.stop();
        } else {
            state.play(item.getUuid(), ((AudioAttachment) item.getAttachment()).getUrl());
        }
    }
}
