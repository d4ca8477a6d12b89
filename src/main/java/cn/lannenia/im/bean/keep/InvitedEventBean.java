package cn.lannenia.im.bean.keep;

/**
 * 音视频邀请事件
 */
public class InvitedEventBean {
}
