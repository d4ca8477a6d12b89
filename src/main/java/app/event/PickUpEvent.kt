package app.event

/**
 * Posted on EventBus when the user picked up (搭讪) uid.
 */
class PickUpEvent(val uid: Long, val success: Boolean, val hasPickUpTask: Boolean)
