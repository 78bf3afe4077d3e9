package com.elvavex.android.activity.entity;

/**
 * Answer of the WeChat access-token call (RetrofitService.getAccessToken). No caller reads a field
 * of it yet.
 */
public class AccessTokenEntity {
}
