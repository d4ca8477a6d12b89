package app.event

/**
 * Posted (sticky) on EventBus for a video to play: its url and what it is for (e.g. "book").
 */
class VideoEvent(val url: String?, val type: String)
