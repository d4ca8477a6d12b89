/*
 * Binds the game help card's text, duration and send button, and toggles playback of its voice
 * clip on tap through one MessageAudioState. The player is a single field of this object, so at
 * most one card clip plays across all lists, and starting a clip stops the one before it.
 */
package app.chat.item.card

import android.view.View
import app.chat.item.ChatItem
import app.chat.media.state.MessageAudioState
import cn.lannenia.base.adapter.DefaultViewHolder
import cn.lannenia.im.R
import cn.lannenia.im.custom.CommandAttachmentUtil
import cn.lannenia.im.custom.command.GameHelpAttachment

/**
 * The game ask-for-help card: its text, voice clip and send button, and taps on the clip.
 */
object GameHelpDispatcher {

    // Plays the cards' voice clips, one at a time.
    private val player = MessageAudioState()

    fun bindCard(helper: DefaultViewHolder, item: ChatItem?, position: Int, isHelp: Boolean) {
        // A null item, or a row whose command is not a GameHelpAttachment, is left unbound.
        val data = item?.let { CommandAttachmentUtil.getCommand(it) } as? GameHelpAttachment ?: return
        val context = helper.itemView.context
        // An expired request keeps its button, which then only says so.
        helper.setText(R.id.help_content_tv, data.message)
            .setText(R.id.help_duration_tv, context.getString(R.string.text_game_help_duration, data.duration))
            .setText(R.id.send_game_help_tv, context.getString(
                if (data.is_expire()) R.string.text_game_help_expired else R.string.text_game_help_send))
            .setGone(R.id.send_game_help_tv, isHelp)
        helper.addOnClickListener(R.id.send_game_help_tv)
    }

    /**
     * Stops the card's clip when it plays; otherwise plays it, unless a voice message plays.
     */
    fun handleClick(view: View, item: ChatItem, audioPlaying: Boolean) {
        val data = CommandAttachmentUtil.getCommand(item) as? GameHelpAttachment ?: return
        // This player is separate from the voice-message player. audioPlaying is therefore the
        // only way a playing voice message blocks a new clip, while stopping the card's own clip
        // is always allowed.
        if (player.isPlaying && player.playingUuid == item.uuid) {
            player.stop()
        } else if (!audioPlaying) {
            player.play(item.uuid, data.audio_url)
        }
    }
}
