/*
 * Static wrappers around the push SDK that use the application instance. init registers the client
 * and, for a user whose uid is non-empty and not "-1000", sets the alias "uid_" plus that uid. It
 * first resumes push if push was stopped, since an alias set while stopped would not take effect
 * in delivery.
 */
package com.selrinix.receiver;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.selrinix.YzjApplication;
import com.selrinix.util.UserUtils;

/**
 * 极光推送封装类
 */

public class JpushUtil {

    /**
     * Sequence number sent with the alias request, which the SDK's result callback uses to
     * identify it.
     */
    public static final int ALIAS_SET_SEQUENCE = 100;
    public static void setAlias(){
        resumePushIfStopped();
        JPushInterface.setAlias(YzjApplication.mInstance,ALIAS_SET_SEQUENCE,"uid_"+UserUtils.getUid());
    }

    public static void init() {
        JPushInterface.init(YzjApplication.mInstance);
        // 设置别名
        if(UserUtils.getUser()!=null && !TextUtils.isEmpty(UserUtils.getUid()) && !UserUtils.getUid().equals("-1000")){
            setAlias();
        }
    }

    public static void stopPush(){
        JPushInterface.stopPush(YzjApplication.mInstance);
    }

    private static void resumePushIfStopped() {
        if (JPushInterface.isPushStopped(YzjApplication.mInstance)){
            JPushInterface.resumePush(YzjApplication.mInstance);
        }
    }

}
