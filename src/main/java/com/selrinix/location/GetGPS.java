/*
 * Wraps a location client for one activity. The constructor builds the client with continuous,
 * battery-saving options and hooks locationListener to it. startLocation switches those same
 * shared options to single-shot settings and starts locating. Each fix reaches the listener, which
 * calls getCity when the error code is 0 and error otherwise. A lifecycle callback registered on
 * the application destroys the client once the owning activity is destroyed. startLocation must
 * not be called after that, because locationClient is then null.
 */
package com.selrinix.location;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GetGPS {

    //声明mlocationClient对象
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption clientOption = null;
    boolean isStarted;
    /**
     * The owning activity. Its application context builds the client, and its identity tells
     * onActivityDestroyed which activity to react to.
     */
    private Activity context;
    /**
     * Gets every delivered fix: getCity on success, error for a null fix or a nonzero error code.
     */
    private GetLocationListener callback;
    /**
     * Holds the most recent delivered location, even when it is null or carries an error.
     */
    private AMapLocation lastLocation;

    public GetGPS(Activity mContext, GetLocationListener listener) {
        this.context = mContext;
        this.callback = listener;
        initClient();
        // The callback sees every activity in the app, so it has to filter on the owning one
        // before it cleans up.
        mContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Reference comparison means only the exact activity instance passed to the
                // constructor triggers cleanup.
                if (activity == context) {
                    destroyClient();
                    // Unregistering this callback stops the application from keeping a reference
                    // to it and, through it, to this object and its activity.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public interface GetLocationListener {
        void getCity(String cityName,double lat,double lng);
        void error();
    }

    /**
     * Location.distanceBetween writes the distance in meters into results[0], and the result is
     * widened to double. If the call throws, results[0] keeps its default of 0, so 0 is returned.
     */
    public double getDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        try {
            Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results[0];
    }

    private void initClient() {
        //初始化定位
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位参数和定位回调监听
        clientOption = createClientOption();
        locationClient.setLocationOption(clientOption);
        // locationListener is a field initializer, so it has already run before the constructor
        // body calls initClient, and the listener set here is not null.
        locationClient.setLocationListener(locationListener);
    }

    /**
     * AMapLocationListener
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {

            lastLocation = location;

            if (lastLocation != null) {
                // An error code of 0 marks a successful fix. Any other code goes to error() with
                // no details attached.
                if (location.getErrorCode() == 0) {

                    callback.getCity(lastLocation.getCity(), lastLocation.getLatitude(), lastLocation.getLongitude());
                } else {
                    callback.error();
                }

            } else {
                callback.error();
            }

        }
    };

    /**
     * Builds the default continuous options: a 2000 ms update interval, a 30000 ms network
     * timeout, address lookup on, Wi-Fi scan and cache on. setLocationProtocol is a static call,
     * so it applies process-wide rather than to this option object.
     */
    private AMapLocationClientOption createClientOption() {

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否gps优先
        option.setGpsFirst(false);
        //设置网络请求超时时间
        option.setHttpTimeOut(30000);
        //设置定位间隔
        option.setInterval(2000);
        //设置是否返回逆地理地址信息
        option.setNeedAddress(true);
        //设置是否单次定位
        option.setOnceLocation(false);
        //设置是否等待wifi刷新
        option.setOnceLocationLatest(false);
        //设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        option.setSensorEnable(false);
        //设置是否开启wifi扫描
        option.setWifiScan(true);
        //设置是否使用缓存定位
        option.setLocationCacheEnable(true);

        // The returned object is stored as clientOption and later changed in place by
        // applyOnceOption, so these continuous settings are not restored afterwards.
        return option;
    }


    /**
     * 获取当前定位的状态
     *
     * @param statusCode
     * @return
     */
    private String getStatusMessage(int statusCode) {

        String result = "";

        // Codes 0 to 4 each map to a message, and any other code returns the empty string.
        switch (statusCode) {
            case 0:
                result = "GPS状态正常";
                break;
            case 1:
                result = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                result = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                result = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                result = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * 单次定位选项
     */
    private void applyOnceOption() {
        //设置是否gps优先
        clientOption.setGpsFirst(false);
        //设置是否使用缓存定位
        clientOption.setLocationCacheEnable(true);
        //设置是否单次定位
        clientOption.setOnceLocation(true);
        //设置是否等待wifi刷新
        clientOption.setOnceLocationLatest(true);
        //设置是否使用传感器
        clientOption.setSensorEnable(true);
        //设置定位间隔
        clientOption.setInterval(1000);
        //设置网络请求超时时间
        clientOption.setHttpTimeOut(10000);
    }

    public void startLocation() {

        // This changes the shared option object to single-shot mode, waiting for fresh Wi-Fi,
        // sensors on, a 1000 ms interval and a 10000 ms timeout.
        applyOnceOption();
        // The changed options only reach the client through setLocationOption again, so this call
        // must come before startLocation.
        locationClient.setLocationOption(clientOption);
        // 开始定位
        locationClient.startLocation();

    }


    /**
     * This only halts updates. The client stays usable until destroyClient runs.
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }


    private void destroyClient() {
        // The null check, together with nulling both fields below, makes any later call to this
        // method do nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }

    }


}
