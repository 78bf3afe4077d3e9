package com.elvavex.android.event;

/**
 * EventBus message: tells the screens that subscribe to it what to reload.
 */
public class OrderEvent {

    private String isReload;

    public OrderEvent(String isReload) {
        this.isReload = isReload;
    }

    public String getIsReload() {
        return isReload;
    }
}
