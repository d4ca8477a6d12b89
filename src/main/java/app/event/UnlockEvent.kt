package app.event

/**
 * Posted on EventBus when the user's red book (房产证) was unlocked.
 */
class UnlockEvent
