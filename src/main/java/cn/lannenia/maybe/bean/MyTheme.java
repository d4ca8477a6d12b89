package cn.lannenia.maybe.bean;

/**
 * 我的主题
 */
public class MyTheme {
}
