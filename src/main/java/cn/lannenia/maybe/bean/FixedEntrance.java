package cn.lannenia.maybe.bean;

/**
 * 固定入口
 */
public class FixedEntrance {
}
