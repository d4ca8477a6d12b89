package app.core.main.event

/**
 * Whether a share (group invite / game share) is going on.
 */
class ShareStateEvent(val sharing: Boolean)
