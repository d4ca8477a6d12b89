package cn.lannenia.maybe.bean;

/**
 * 游戏入口
 */
public class GameEntranceBean {
}
