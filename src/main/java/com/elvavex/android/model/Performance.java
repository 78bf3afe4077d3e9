/*
 * Extends Common with a PerformanceData payload, the top-level counterpart of Perfcance.DataBean.
 */
package com.elvavex.android.model;

/**
 * 业绩
 */

public class Performance extends Common {

    PerformanceData data;

    public PerformanceData getData() {
        return data;
    }

    public void setData(PerformanceData data) {
        this.data = data;
    }
}
