/*
 * Wraps Android SharedPreferences behind static helpers and a lazily created singleton. Every
 * static helper first calls getInitialize(), which rebinds the shared static preferences field to
 * the file named by the app_name_key string resource, so helpers write there even after a call
 * with another name. saveObject, readObject and remove use whichever file the last getInitialize
 * call bound, and they need one to have run first. Primitives and strings are stored directly,
 * search records as a JSON array, and other objects as Base64 text of their Java serialization.
 */
package com.selrinix.db;

import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.selrinix.R;
import com.selrinix.YzjApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理SharedPreference
 */
public class SPManager {
    /**
     * Key names for the stored entries; clear() wipes every key except FIRSTLOVE.
     */
    public final static String FIRSTLOVE = "firstLove";
    public final static String HOMERECOMMENDGOODS = "homerecommendgoods";
    public final static String HOTSERVICES = "hotservices";//首页热门服务
    public final static String MAINCACHE = "maincache";
    public final static String CURRENT_USER = "user";
    public final static String CHOOSEDLAT = "Lat";
    public final static String CHOOSEDLNG = "Lng";
    public final static String CHOOSEDCITY = "CHOOSEDCITY";//已选择的城市
    public final static String LOCATIONCITY = "LOCATIONCITY";//定位的城市
    public final static String NEWLOCATION_ALL = "newAllLocation";//所有的城市

    public final static String BABYWELCOME = "BabyWelcome";
    public final static String WAIT_PAY = "WAIT_PAY";
    public final static String WAIT_USE = "WAIT_USE";
    public final static String WAIT_RATE = "WAIT_RATE";

    public final static String SERVICEENVIRONMENT = "SERVICEENVIRONMENT";
    public final static String BABYINFO = "baby";
    public final static String NM_NOTIFY = "NM_NOTIFY";
    public final static String DISTRIBUTE_INFO = "distribute_info";
    public final static String SEARCH_RECORD = "search_record";//搜索记录
    public static final String HOMESTATUS = "home_status";
    public static final String CANCEL_XUYUEHINT_TIME = "CANCEL_XUYUEHINT_TIME";//取消续约提示的时间
    public static final String BABY_STATISTICS_LAST_TIME = "BABY_STATISTICS_LAST_TIME";//宝宝信息中心最近一次统计时间

    /**
     * 单例SPManager
     */
    private static SPManager instance;

    /**
     * 当前使用的SharedPreferences
     */
    private static SharedPreferences preferences;

    /**
     * Resolves the default file name from resources and requires YzjApplication.mInstance to be
     * non-null.
     */
    public static SPManager getInitialize() {

        String spName = YzjApplication.mInstance
                .getString(R.string.app_name_key);
        return getInitialize(spName);
    }

    /**
     * Creates the singleton on first use but reassigns preferences on every call, so the most
     * recent spName governs later reads and writes until another call rebinds it.
     */
    public static SPManager getInitialize(String spName) {
        if (instance == null) {
            instance = new SPManager();
        }
        preferences = YzjApplication.mInstance.getSharedPreferences(spName,
                android.content.Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Each save uses commit(), which writes synchronously and blocks the caller until the write
     * finishes.
     */
    public static void saveBoolean(String key, boolean value) {
        getInitialize();
        preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Missing keys read as false here, as "" for strings and as 0 for longs and ints.
     */
    public static boolean getBoolean(String key) {
        getInitialize();
        return preferences.getBoolean(key, false);
    }

    public static void saveString(String key, String value) {
        getInitialize();
        preferences.edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        getInitialize();
        return preferences.getString(key, "");
    }

    public static void saveLong(String key, long value) {
        getInitialize();
        preferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String key) {
        getInitialize();
        return preferences.getLong(key, 0);
    }
    public static void saveInt(String key, int value) {
        getInitialize();
        preferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        getInitialize();
        return preferences.getInt(key, 0);
    }

    /**
     * Stores the list as a JSON array under SEARCH_RECORD; apply() writes asynchronously, unlike
     * the commit() used by the other savers.
     */
    public static void setSearchRecord(List<String> value) {
        getInitialize();
        String jsonString = JSONArray.toJSONString(value);
        preferences.edit().putString(SEARCH_RECORD, jsonString).apply();
    }

    public static List<String> getSearchRecord() {
        getInitialize();
        String string = preferences.getString(SEARCH_RECORD, "");
        // A null parse result is replaced below with a new empty list, so callers never receive
        // null.
        List<String> value = JSONArray.parseArray(string, String.class);
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }

    /**
     * Performs the same lookup as getString(key), including the rebinding to the default file.
     */
    public static String getSharedPreString(String key) {
        getInitialize();
        return preferences.getString(key, "");
    }


    /**
     * Returns whichever file the latest getInitialize call bound, or null if none has run.
     */
    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Uses Java serialization, so entity and everything it references must be Serializable; on any
     * failure the exception is printed and nothing is stored.
     */
    public void saveObject(String key, Object entity) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(entity);
            byte[] body = baos.toByteArray();
            String encode = new String(Base64.encode(body, Base64.DEFAULT));
            preferences.edit().putString(key, encode).commit();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (oos != null)
                    oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取保存的对象；没有保存时返回bean，读取出错时返回null
     */
    public Object readObject(String key, Object bean) {
        Object bean2 = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            String encode = preferences.getString(key, "");
            // A key that was never saved reads as "", which decodes to a zero-length array, so the
            // else branch returns the caller's bean; malformed text or a class that fails to
            // deserialize throws and leaves bean2 null.
            byte[] base64 = Base64.decode(encode.getBytes(), Base64.DEFAULT);
            if (base64 != null && base64.length > 0) {
                bais = new ByteArrayInputStream(base64);
                ois = new ObjectInputStream(bais);
                bean2 = ois.readObject();
            } else {
                bean2 = bean;
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (bais != null)
                    bais.close();
                if (ois != null)
                    ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bean2;
    }

    /**
     * With no default, both an unsaved key and a read error return null, so callers cannot tell
     * them apart.
     */
    public Object readObject(String key) {
        return readObject(key, null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    public void clear() {
        // FIRSTLOVE is read before clearing so that it survives; getBoolean also rebinds
        // preferences to the default file, so clear always wipes that file. For example, FIRSTLOVE
        // true plus three other keys leaves only FIRSTLOVE true.
        boolean first = getBoolean(FIRSTLOVE);
        getString(SERVICEENVIRONMENT);
        preferences.edit().clear().commit();
        saveBoolean(FIRSTLOVE, first);
    }
}
