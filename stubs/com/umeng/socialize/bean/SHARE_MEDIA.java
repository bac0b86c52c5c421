// Stand-in for Umeng share's SHARE_MEDIA (not served by any registry): only the two WeChat
// targets the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
