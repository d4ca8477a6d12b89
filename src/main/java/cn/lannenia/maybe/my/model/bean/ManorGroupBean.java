/*
 * A recommended group; the user's relation lives in in_group and is read only through isInGroup
 * and hasApply, which are both false for any other value such as 0.
 */
package cn.lannenia.maybe.my.model.bean;

/**
 * 庄园推荐的群
 */
public class ManorGroupBean {
    public long group_id;
    public String group_name;
    public String group_im_id;
    /** 1: the user is in the group, 2: the user has applied to join. */
    private int in_group;

    public boolean isInGroup() {
        return in_group == 1;
    }

    public boolean hasApply() {
        return in_group == 2;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }
}
