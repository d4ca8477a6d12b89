/*
 * Holds the funds rank data: the recommended groups, each wrapping a ManorGroupBean, and the text
 * shown when the user has no group.
 */
package cn.lannenia.maybe.my.model.bean;

import java.util.List;

/**
 * 庄园基金排行, with the groups recommended to a user who is in none.
 */
public class ManorFundsRankBean {
    public List<RecommendGroup> recommend_group_list;
    public String no_group_desc;

    public static class RecommendGroup {
        public ManorGroupBean group;
    }
}
