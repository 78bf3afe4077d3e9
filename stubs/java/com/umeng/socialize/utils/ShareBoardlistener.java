// Stand-in for the Umeng share SDK (com.umeng.socialize): called when a platform is picked on the
// share board that ShareAction.open() shows.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
