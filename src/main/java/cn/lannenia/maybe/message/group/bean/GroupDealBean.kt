/*
 * hasJoin counts only is_join 1 as joined; every other value, the default 0 included, means
 * pending.
 */
package cn.lannenia.maybe.message.group.bean

/**
 * 入群申请的结果: is_join 1 when the user joined at once, otherwise the application waits.
 */
class GroupDealBean(val is_join: Int = 0) {
    fun hasJoin() = is_join == 1
}
