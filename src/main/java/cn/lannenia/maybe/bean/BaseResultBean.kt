package cn.lannenia.maybe.bean

/**
 * Base of the result beans the server returns.
 */
open class BaseResultBean
