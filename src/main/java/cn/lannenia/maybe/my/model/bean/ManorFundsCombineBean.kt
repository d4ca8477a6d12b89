package cn.lannenia.maybe.my.model.bean

/**
 * One row of a manor funds list: a group, or (without a group) a line of text.
 */
class ManorFundsCombineBean(val groupBean: ManorGroupBean?, val rankBean: ManorFundsRankBean?, val desc: String? = null)
