package app.chat.item.card

import android.view.View
import app.chat.item.ChatItem
import app.common.Logger

/**
 * The game help card: a tap on its container.
 */
object GameHelpDispatcher {

    fun handleClick(view: View, item: ChatItem, audioPlaying: Boolean) {
        Logger.log("game_help", item.uuid + " audioPlaying=" + audioPlaying)
    }
}
