package cn.lannenia.maybe.bean;

/**
 * 神秘人入口
 */
public class MysteryPeopleEntranceBean {
}
