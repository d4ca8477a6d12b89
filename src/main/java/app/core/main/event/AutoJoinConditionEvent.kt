package app.core.main.event

import cn.lannenia.maybe.message.group.bean.GroupAutoJoinConditionBean

/**
 * The group's auto-join setting as the settings screen left it.
 */
class AutoJoinConditionEvent(val condition: GroupAutoJoinConditionBean)
