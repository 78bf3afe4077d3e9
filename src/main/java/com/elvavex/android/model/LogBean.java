/*
 * Wraps a LogBeanData payload in a Common subclass, exposing it through a getter and setter.
 */
package com.elvavex.android.model;

import com.elvavex.android.model.data.LogBeanData;

/**
 * 登录数据对象
 */

public class LogBean extends Common {

    LogBeanData data;

    public LogBeanData getData() {
        return data;
    }

    public void setData(LogBeanData data) {
        this.data = data;
    }
}
