/*
 * Plays one voice clip at a time with a single MediaPlayer and keeps the uuid of the message being
 * played. play always stops the previous clip first, and the player is released both by stop and
 * when the clip ends.
 */
package app.chat.media.state;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import app.common.Logger;

import java.io.IOException;

/**
 * The voice-message player: the message that plays, and whether it plays through the earpiece
 * (switched from the long-press menu) or the speaker.
 */
public class MessageAudioState {

    public boolean earpiece;

    private MediaPlayer player;

    private String playingUuid;

    public boolean isPlaying() {
        // Counts as playing from the moment play has set the source, before preparation finishes.
        return player != null;
    }

    public String getPlayingUuid() {
        return playingUuid;
    }

    /**
     * Stops what plays and plays url; it stops by itself at the end.
     */
    public void play(String uuid, String url) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        // earpiece is read only when a clip starts, so switching it changes the output from the
        // next play onward.
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(earpiece ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA).build());
        try {
            mp.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            Logger.error(e.getMessage());
            mp.release();
            return;
        }
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(p -> stop());
        mp.prepareAsync();
        player = mp;
        playingUuid = uuid;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            playingUuid = null;
        }
    }
}
