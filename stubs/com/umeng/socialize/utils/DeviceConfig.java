// Stand-in for Umeng share's DeviceConfig (not served by any registry): only the static context
// field the app reads. Nothing sets it here, so it stays null unless the app assigns it.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context;

    private DeviceConfig() {
    }
}
