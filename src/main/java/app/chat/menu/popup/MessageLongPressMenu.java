/*
 * Shows a one-item popup on a voice message that flips the shared MessageAudioState between
 * earpiece and speaker output.
 */
package app.chat.menu.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.chat.media.state.MessageAudioState;

import cn.lannenia.im.R;

/**
 * The long-press menu of a voice message: switches playback between earpiece and speaker.
 */
public class MessageLongPressMenu {

    private final Context context;

    private final MessageAudioState state;

    public MessageLongPressMenu(Context context, MessageAudioState state) {
        this.context = context;
        this.state = state;
    }

    public void show(View anchor) {
        if (state == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(context, anchor);
        // The item names the mode to switch to, so it offers the speaker while the earpiece is on.
        // The flip applies from the next clip that plays.
        menu.getMenu().add(state.earpiece ? R.string.play_by_speaker : R.string.play_by_earpiece);
        menu.setOnMenuItemClickListener(item -> {
            state.earpiece = !state.earpiece;
            return true;
        });
        menu.show();
    }
}
