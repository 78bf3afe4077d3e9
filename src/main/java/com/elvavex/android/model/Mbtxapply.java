/*
 * Extends Common with an MbtxapplyData payload, read and replaced via getData and setData.
 */
package com.elvavex.android.model;

/*
*申请提现
* */

public class Mbtxapply extends Common {

    MbtxapplyData data;

    public MbtxapplyData getData() {
        return data;
    }

    public void setData(MbtxapplyData data) {
        this.data = data;
    }
}
