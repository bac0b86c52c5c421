/*
 * Static helpers that ask Android's ConnectivityManager and WifiManager about the device's network
 * state, read the kernel ARP table to map an IP to a MAC, read a Wi-Fi SSID from the app's
 * manifest meta-data, probe URLs with a blocking GET, and pick and join an open Wi-Fi network from
 * scan results. The class holds no mutable state, and each call fetches the system services again
 * from the Context it is given. autoConnectWifi and isFindLianLianResult both choose their scan
 * entry through getBestResult. OrderHelper calls isNetworkAvailable before every request it posts.
 */
package com.selrinix.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.net.ConnectivityManagerCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.selrinix.YzjApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NetWorkUtil {
    private static final String logTag = NetWorkUtil.class.getSimpleName();
    public final static boolean isTest = false;

    /**
     * 判断当前网络联接是否可用
     */
    public static boolean isNetworkAvailable(Context pContext) {
        // If there is no active network, or anything throws while querying, control falls through
        // to the false at the end.
        try {
            ConnectivityManager manager = (ConnectivityManager) pContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null) {
                // isAvailable reports whether the network could be used, which is not the same as
                // being connected.
                return networkinfo.isAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断wifi是否可用
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // Reports only whether the Wi-Fi radio is switched on, even when it is not associated with
        // any access point.
        return manager.isWifiEnabled();
    }

    /**
     * 判断当前wifi连接是否可用
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, as on a device without this network type, counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 判断手机网络是否可用
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Same check as isWifiConnected, but for the mobile data network.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static int getCurrentSpeed() {
        return 500;
    }

    public static int getBoxSpeed() {
        return 800;
    }

    /**
     * Returns null unless Wi-Fi is connected. The SSID is passed on exactly as WifiInfo reports
     * it, so Android's formatting, such as surrounding double quotes, is kept.
     */
    public static String getCurrentSSID(Context context){

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(networkInfo != null && networkInfo.isConnected()){
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            if(info != null && info.getSSID() != null){
                return info.getSSID();
            }else{
                return null;
            }
        }else{
            return null;
        }
    }
    /**
     * <pre>
     *      获取 Android 硬件mac address
     * </pre>
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // The MAC comes straight from the current connection info, which must be non-null here.
        return info.getMacAddress();
    }

    /**
     * 通过ip获取arp cache中的mac
     */
    public static String getMacFromArpCache(String ip) {
        if (ip == null) {
            return null;
        }
        BufferedReader br = null;
        try {
            // Each row of this table lists IP address, hardware type, flags, hardware address,
            // mask and device. The header row's first token is the word IP, so it never equals an
            // address and is skipped naturally.
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                // Columns are split on runs of spaces, which makes index 0 the IP and index 3 the
                // hardware address.
                String[] tokens = line.split(" +");
                if (tokens != null && tokens.length >= 4) {
                    String device = tokens[0];
                    if (ip.equals(device)) {
                        String mac = tokens[3];
                        // Dots match any character, so only a 17-character colon layout is
                        // checked. The first row whose IP matches decides the result: if its field
                        // fails this test, the method returns null without reading further rows.
                        if (mac.matches("..:..:..:..:..:..")) {
                            Log.d(logTag, mac);
                            return mac;
                        } else {
                            return null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns inside the loop, so the file is
            // always closed.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns the WIFI_SSID entry from the application's manifest meta-data. If the meta-data
     * bundle is missing, the exception is caught and "" is returned; if only the key is missing,
     * Bundle.getString gives null.
     */
    public static String getValidWifiSSID() {
        String ssid = "";
        try {
            // Uses the application singleton rather than a caller's Context, so
            // YzjApplication.mInstance must already be set.
            ApplicationInfo appInfo =
                    YzjApplication.mInstance.getPackageManager()
                            .getApplicationInfo(YzjApplication.mInstance.getPackageName(), PackageManager.GET_META_DATA);
            ssid = appInfo.metaData.getString("WIFI_SSID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssid;
    }


    /**
     * Makes a blocking network call, so it must run off the main thread. A malformed URL or a
     * connection failure is thrown to the caller as an IOException, and only exactly 404 yields
     * true.
     */
    public static boolean isUrlHttp404(String url) throws IOException {
        URL Url = new URL(url);
        HttpURLConnection urlConn = (HttpURLConnection) Url.openConnection();
        urlConn.setRequestMethod("GET");
        int responseCode;
        try {
            urlConn.connect();
            responseCode = urlConn.getResponseCode();
        } finally {
            // Releases the connection even when connect or getResponseCode throws. The exception
            // still propagates, so the return below is reached only with a real response code.
            urlConn.disconnect();
        }
        return responseCode == 404 ? true : false;
    }


    /**
     * Same probe as isUrlHttp404, but it logs the code and is true only for exactly 200. For
     * example, a 204 or a 301 gives false.
     */
    public static boolean isUrlHttp200(String url) throws IOException {
        URL Url = new URL(url);
        HttpURLConnection urlConn = (HttpURLConnection) Url.openConnection();
        urlConn.setRequestMethod("GET");
        int responseCode;
        try {
            urlConn.connect();
            responseCode = urlConn.getResponseCode();
        } finally {
            urlConn.disconnect();
        }
        Log.d(logTag, responseCode + "");
        return responseCode == 200 ? true : false;
    }

    public static void getNetworkType(Context context, Intent intent) {
        if (isNetworkAvailable(context)) {
            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Takes the NetworkInfo carried by the connectivity broadcast intent rather than
            // querying the currently active network.
            NetworkInfo info = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(connMgr, intent);
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_CDMA://电信2g
                        case TelephonyManager.NETWORK_TYPE_1xRTT://电信2g
                        case TelephonyManager.NETWORK_TYPE_EDGE: //2g
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0://电信3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_A://电信3g
                        case TelephonyManager.NETWORK_TYPE_GPRS://2g
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA://移动3.5g
                        case TelephonyManager.NETWORK_TYPE_HSUPA://移动3.5g
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPA: //移动3.5
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:  //移动3.75g
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSPAP: //移动3.75g
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE: //移动4g
                            break;
                        case TelephonyManager.NETWORK_TYPE_EHRPD: //移动电信 3g
                            break;
                    }
            }
        }
    }

    /**
     * Chooses the strongest qualifying scan entry, saves it as an open network, then looks up the
     * saved entry by SSID and enables it. Nothing happens when no entry qualifies or the scan list
     * is empty.
     */
    public static void autoConnectWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        ScanResult bestResults = getBestResult(scanResults);
        if (bestResults != null) {
            String ssid = bestResults.SSID;
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // WifiConfiguration expects the SSID in double quotes, so a scanned name Cafe is
            // stored as "Cafe" with the quotes included.
            wifiConfig.SSID = "\"" + ssid + "\"";
            // KeyMgmt.NONE declares the network open, with no password.
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiManager.addNetwork(wifiConfig);
            // The network id is found by searching the saved list for the quoted SSID. The first
            // match wins, and that can be an older saved entry with the same name.
            List<WifiConfiguration> configedNetWorkList = wifiManager.getConfiguredNetworks();
            if (configedNetWorkList != null) {
                for (WifiConfiguration wifiConfiguration : configedNetWorkList) {
                    if (wifiConfiguration.SSID != null &&
                            wifiConfiguration.SSID.equals("\"" + ssid + "\"")) {
                        // Passing true disables every other saved network, so the device tries
                        // only this one.
                        wifiManager.enableNetwork(wifiConfiguration.networkId, true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the scan entry with the highest level among those whose SSID passes isValidSsid and
     * whose level is above -100 dBm. For example, with qualifying levels -70 and -55 it returns
     * the -55 entry. It returns null for a null or empty list or when nothing qualifies, and on
     * equal levels it keeps the earlier entry.
     */
    public static ScanResult getBestResult(List<ScanResult> scanResults) {
        ScanResult best = null;
        if (scanResults != null) {
            for (ScanResult tem : scanResults) {
                if (isValidSsid(tem.SSID) && tem.level > -100) {
                    // The first qualifying entry seeds best; the comparison that follows then
                    // compares it with itself and leaves it unchanged.
                    if (best == null) {
                        best = tem;
                    }
                    if (best.level < tem.level) {
                        best = tem;
                    }
                }
            }
        }
        return best;
    }

    private static boolean isValidSsid(String ssid) {
        return false;
    }

    /**
     * Uses whatever scan results the system already holds; it does not start a new scan.
     */
    public static boolean isFindLianLianResult(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        ScanResult bestResults = getBestResult(scanResults);
        return bestResults != null;
    }
}
