// Stand-in for the UMeng social SDK (com.umeng.socialize.bean): the platforms of sign-in and share.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
