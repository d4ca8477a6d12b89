package app.farm.bean

/**
 * 红本解锁的结果: the video that plays after the unlock.
 */
class UnlockResponse(var red_book_mp4_url: String? = null)
