package cn.lannenia.maybe.bean

/**
 * 搭讪入口
 */
class PickUpEntrance
