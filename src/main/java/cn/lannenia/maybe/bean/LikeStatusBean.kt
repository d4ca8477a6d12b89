package cn.lannenia.maybe.bean

/**
 * 喜欢/取消喜欢后的关系
 */
class LikeStatusBean(val like_status: Int)
