package cn.lannenia.maybe.bean;

/**
 * 个人中心条目
 */
public class UserTabItem {
}
