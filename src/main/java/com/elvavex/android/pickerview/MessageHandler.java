package com.elvavex.android.pickerview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopview;

    MessageHandler(LoopView loopview) {
        this.loopview = loopview;
    }

    @Override
    public final void handleMessage(Message msg) {
        // MSG_INVALIDATE only redraws; it is checked apart from the scroll/select chain, which it never matches.
        if (msg.what == LoopView.MSG_INVALIDATE) {
            loopview.invalidate();
        }
        if (msg.what == LoopView.MSG_SMOOTH_SCROLL) {//滑动时
            LoopView.smoothScroll(loopview);

        } else if (msg.what == LoopView.MSG_ITEM_SELECTED) {//选中时
            loopview.itemSelected();
        }
        super.handleMessage(msg);
    }
}
