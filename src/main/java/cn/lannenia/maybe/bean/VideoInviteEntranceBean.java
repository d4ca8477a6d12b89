/*
 * Plain public fields. show defaults to false and text and schema to null, so an unfilled bean
 * reads as not shown.
 */
package cn.lannenia.maybe.bean;

/**
 * The video invite entrance on the messages tab: whether it shows, its text and where it leads.
 */
public class VideoInviteEntranceBean {

    public boolean show;
    public String text;
    public String schema;
}
