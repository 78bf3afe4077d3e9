/*
 * Wraps one UserEditeData in data, alongside what it inherits from Common.
 */
package com.elvavex.android.model;

public class UserEdite extends Common {
    UserEditeData  data;

    public UserEditeData getData() {
        return data;
    }

    public void setData(UserEditeData data) {
        this.data = data;
    }

}
