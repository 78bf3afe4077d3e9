package com.elvavex.android.event;

/**
 * EventBus message: tells the screens that subscribe to it what to reload.
 */
public class UserCenterEvent {

    private String isReload;

    public UserCenterEvent(String isReload) {
        this.isReload = isReload;
    }

    public String getIsReload() {
        return isReload;
    }
}
