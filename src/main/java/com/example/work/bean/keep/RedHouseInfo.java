package com.example.work.bean.keep;

/**
 * 红本(房产证)解锁信息
 */
public class RedHouseInfo {
    public String svga_url;
    public String remind_tip;
    public long receive_time;
    public String house_no;
}
