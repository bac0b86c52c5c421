/*
 * Reads device and app details for the running Android app: installed packages, version name and
 * code, subscriber id, model, IP and MAC addresses, OS version and SIM state. Several methods take
 * the application context from YzjApplication.mInstance rather than a parameter, so they need that
 * instance to be set first. The MAC address can come from two places: getMacAddress runs "busybox
 * ifconfig" through runCommand and cuts the text after "HWaddr", while getLocalMacAddressFromIp
 * looks up the interface behind the first non-loopback address from getLocalIpAddress and
 * hex-encodes it with byte2hex.
 */
package com.selrinix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.selrinix.YzjApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class DeviceUtil {
    public final static String TAG = "DeviceUtil";
    private static String pushIdKey = "jPushid";

    /**
     * 判断本机是否安装指定软件包
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Scans every installed package and compares names without regard to case, stopping at the
        // first match.
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        boolean isAviilble = false;
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                isAviilble = true;
                break;
            }
        }

        return isAviilble;
    }


    public static boolean isNewVersionChecked(String newVersion) {
        String localVersion = getVersionName();
        // Dots are removed and the remaining digits are compared as one integer: "2.1.0" becomes
        // 210 and beats a local "2.0.5", which becomes 205. Any non-digit character, or an empty
        // local name, makes parseInt throw.
        newVersion = newVersion.contains(".") ? newVersion.replace(".", "") : newVersion;
        localVersion = localVersion.contains(".") ? localVersion.replace(".", "") : localVersion;
        return Integer.parseInt(newVersion) > Integer.parseInt(localVersion);
    }

    public static String getVersionName() {
        PackageInfo pckInfo = null;
        try {
            pckInfo = YzjApplication.mInstance.getPackageManager().getPackageInfo(
                    YzjApplication.mInstance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Gives an empty string when the package lookup fails.
        return pckInfo != null ? pckInfo.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo pckInfo = null;
        try {
            pckInfo = YzjApplication.mInstance.getPackageManager().getPackageInfo(
                    YzjApplication.mInstance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pckInfo != null ? pckInfo.versionCode : 0;
    }

    public static String getImsi() {
        TelephonyManager telephonyManager = (TelephonyManager) YzjApplication.mInstance
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A null or empty subscriber id is returned as "".
        return TextUtils.isEmpty(telephonyManager.getSubscriberId()) ? ""
                : telephonyManager.getSubscriberId();
    }


    public static String getPhoneModel() {
        // The replaceAll applies only to the model part, so the manufacturer keeps its spaces and
        // one space separates it from the model, whose spaces become underscores.
        return (TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER)
                + " "
                + (TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL)
                .replaceAll(" ", "_");
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress() {
        String macSerial = "";
        String cat = "busybox ifconfig";
        String filterStr = "HWaddr";
        macSerial = runCommand(cat, filterStr);
        // runCommand gives null when no output line contains "HWaddr" and an empty string when the
        // command fails; only the null case becomes the Chinese network error message.
        if (macSerial == null) {
            macSerial = "网络出错，请检查网络";
        } else {

            if (macSerial.length() > 0 && macSerial.contains(filterStr)) {
                // Keeps the text after "HWaddr" up to, but not including, the line's last
                // character, then lowercases it if more than one character is left and trims it.
                String address = macSerial.substring(
                        macSerial.indexOf(filterStr) + filterStr.length(),
                        macSerial.length() - 1);

                if (address.length() > 1) {
                    macSerial = address.toLowerCase();
                }
            }
            macSerial = macSerial.trim();
        }
        return macSerial;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取本机的macaddress
     */
    public static String getLocalMacAddressFromIp(Context ctx) {
        String macAddress = "";
        try {
            // Any failure, such as no address or no hardware address for the interface, is caught
            // and leaves the result as "".
            InetAddress ip = InetAddress.getByName(getLocalIpAddress(ctx));
            NetworkInterface ni = NetworkInterface.getByInetAddress(ip);
            byte[] mac = ni.getHardwareAddress();
            macAddress = byte2hex(mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 将b[]内的数据转换成16进制显示
     */
    public static String byte2hex(byte[] b) {
        StringBuffer hs = new StringBuffer(b.length);
        String tmp = "";
        int len = b.length;
        for (int n = 0; n < len; n++) {
            // Masking with 0xFF keeps negative bytes from sign-extending, and single digits are
            // padded, so {0x0A, (byte) 0xFF} gives "0aff" with no separators.
            tmp = Integer.toHexString(b[n] & 0xFF);
            if (tmp.length() == 1) {
                hs = hs.append("0").append(tmp);
            } else {
                hs = hs.append(tmp);
            }
        }
        return String.valueOf(hs);
    }

    /**
     * 获取本机ip地址，并且不是回环地址  127.0.0.1
     */
    public static String getLocalIpAddress(Context context) {
        try {
            // Returns the first address, IPv4 or IPv6, that is not loopback across all interfaces
            // in the order they are listed; null if none is found or listing fails.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * 执行命令，返回第一行包含filterStr的输出；没有则返回null，出错返回空串
     */
    private static String runCommand(String cat, String filterStr) {
        String str = "";
        Process pp = null;

        try {
            pp = Runtime.getRuntime().exec(cat);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            BufferedReader input = new BufferedReader(ir);

            for (; ; ) {
                // Reads until end of output or the first line holding filterStr; earlier lines are
                // only logged.
                str = input.readLine();
                if (str == null || str.contains(filterStr)) {
                    break;
                }
                Log.i("test", "line: " + str);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        Log.i("test", "result: " + str);
        return str;
    }

    public static String versionName(Context context) {
        if (context == null) {
            return "-";
        }
        PackageManager pkManager = context.getPackageManager();
        // Gives "-" for a null context or a failed lookup.
        String versionName = "-";
        try {
            PackageInfo pkInfo = pkManager.getPackageInfo(context.getPackageName(), 0);
            versionName = pkInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String getPlatformOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /*得到ip地址*/
    public static String getIp(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return Formatter.formatIpAddress(wifiInfo.getIpAddress());
    }

    public static boolean hasSIMCard() {
        TelephonyManager manager = (TelephonyManager) YzjApplication.mInstance.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_ABSENT, including unknown or locked, counts as having a
        // SIM card.
        return !(manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT);
    }
}
