package com.elvavex.android.pickerview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopview;

    MessageHandler(LoopView loopview) {
        this.loopview = loopview;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        // 1000 only redraws; it is checked apart from the 2000/3000 chain, which it never matches.
        if (paramMessage.what == 1000) {
            loopview.invalidate();
        }
        if (paramMessage.what == 2000) {//滑动时
            LoopView.smoothScroll(loopview);

        } else if (paramMessage.what == 3000) {//选中时
            loopview.itemSelected();
        }
        super.handleMessage(paramMessage);
    }
}
