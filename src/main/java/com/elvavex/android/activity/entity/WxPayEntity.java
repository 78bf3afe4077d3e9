package com.elvavex.android.activity.entity;

/**
 * Answer of the WeChat pay call (RetrofitService.wxPay). No caller reads a field of it yet.
 */
public class WxPayEntity {
}
