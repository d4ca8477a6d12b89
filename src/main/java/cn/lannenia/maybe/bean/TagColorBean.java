package cn.lannenia.maybe.bean;

/**
 * 标签颜色
 */
public class TagColorBean {
}
