/*
 * Gathers the banner list, an entrance bean and one CombineBean summary per named section into a
 * single response, along with a separate unread_count integer.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

public class Combine {

    public List<BannerBean> ad_list;
    public MysteryPeopleEntranceBean spec_info;

    public CombineBean news_account;
    public CombineBean system_notice;
    public CombineBean group_chat_msg;
    public CombineBean not_reply_notice;
    public CombineBean box_info;
    public CombineBean game_plant_dynamics;

    public CombineBean interactive;
    public CombineBean video_mate;
    public CombineBean shake;
    public CombineBean recommend_trend;

    public int unread_count;

}
