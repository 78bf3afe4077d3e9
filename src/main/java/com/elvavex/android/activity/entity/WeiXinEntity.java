package com.elvavex.android.activity.entity;

/**
 * Answer of the WeChat user-info call (RetrofitService.getUnionid). No caller reads a field of it
 * yet.
 */
public class WeiXinEntity {
}
