/*
 * Carries the pickup recommendation list; the field is null until assigned, so readers must handle
 * null.
 */
package cn.lannenia.maybe.bean;

import java.util.List;

/**
 * The users recommended for a one-key voice pickup.
 */
public class AudioPickupInfoResult {

    public List<MakeFriendsItemBean> pickup_recommend_infos;
}
