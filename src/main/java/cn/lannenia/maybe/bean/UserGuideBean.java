/*
 * Holds one long, lastShowTimes, which is 0 until assigned.
 */
package cn.lannenia.maybe.bean;

/**
 * 个人中心引导
 */
public class UserGuideBean {
    public long lastShowTimes;
}
