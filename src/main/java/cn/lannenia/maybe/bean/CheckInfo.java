package cn.lannenia.maybe.bean;

/**
 * 签到结果
 */
public class CheckInfo {
}
