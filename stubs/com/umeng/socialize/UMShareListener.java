// Stand-in for Umeng share's UMShareListener (not served by any registry): the callbacks of one
// share. Only the app calls them (its UmengHelper shares through the WeChat SDK and answers
// onResult or onError).
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable t);

    void onCancel(SHARE_MEDIA media);
}
