package cn.lannenia.maybe.my.model.bean;

/**
 * 心愿礼物
 */
public class WishGiftItemBean {
}
