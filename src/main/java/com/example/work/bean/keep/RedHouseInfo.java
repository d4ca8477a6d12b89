/*
 * Holds red-book unlock data: svga_url, a highlighted remind_tip, receive_time and house_no.
 */
package com.example.work.bean.keep;

import cn.lannenia.common.bean.HighLightTextBean;

/**
 * 红本(房产证)解锁信息
 */
public class RedHouseInfo {
    public String svga_url;
    public HighLightTextBean remind_tip;
    public long receive_time;
    public String house_no;
}
