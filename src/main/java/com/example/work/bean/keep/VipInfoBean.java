package com.example.work.bean.keep;

/**
 * 会员信息
 */
public class VipInfoBean {
}
