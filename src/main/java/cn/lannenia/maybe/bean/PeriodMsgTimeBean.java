/*
 * Holds the scheduled message times as boxed longs; the list is null until assigned.
 */
package cn.lannenia.maybe.bean;

import java.util.ArrayList;

/**
 * 定时消息的时间
 */
public class PeriodMsgTimeBean {
    public ArrayList<Long> periodTimes;
}
