// Stand-in for the Umeng share SDK (com.umeng.socialize): an entry of the share board, handed to
// ShareBoardlistener.onclick with the platform it stands for.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        mKeyword = platform.name();
        mShowWord = platform.getShowWord();
    }
}
