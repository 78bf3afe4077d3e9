// Stand-in for the SwipeMenuRecyclerView library 1.0 (com.yanzhenjie.recyclerview.swipe): an item
// whose open swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    void smoothCloseMenu();
}
