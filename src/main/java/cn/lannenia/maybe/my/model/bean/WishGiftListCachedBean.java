/*
 * Holds the cached gift list, read-only here; null when never assigned.
 */
package cn.lannenia.maybe.my.model.bean;

import java.util.List;

/**
 * 本地缓存的心愿礼物列表
 */
public class WishGiftListCachedBean {
    private List<WishGiftItemBean> gift_list;

    public List<WishGiftItemBean> getGift_list() {
        return gift_list;
    }
}
