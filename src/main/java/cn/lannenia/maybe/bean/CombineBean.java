/*
 * One summary entry whose text, icon, title and scheme default to empty strings, plus a time, an
 * unread count and tags.
 */
package cn.lannenia.maybe.bean;

import cn.lannenia.common.bean.TagBean;

import java.util.List;

public class CombineBean {

    public String content = "";
    public String icon = "";
    public String title = "";
    public String scheme = "";

    public long create_time;
    public int unread;
    public List<TagBean> tags;
    public TagColorBean tag_color;

}
