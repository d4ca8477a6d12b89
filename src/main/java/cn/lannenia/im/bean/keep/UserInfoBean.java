/*
 * Plain data holder for a user's avatar and its dress on cards.
 */
package cn.lannenia.im.bean.keep;

/**
 * A user as command cards show one: avatar and its dress.
 */
public class UserInfoBean {

    public String avatar;
    public String avatar_dress;
}
