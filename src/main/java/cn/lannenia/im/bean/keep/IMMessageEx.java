package cn.lannenia.im.bean.keep;

/**
 * Extra state of one message held in memory only, next to the message (not stored by the SDK).
 */
public class IMMessageEx {
    /**
     * The wallet line of a paid image message, e.g. what the receiver earned from it.
     */
    public String money;
}
