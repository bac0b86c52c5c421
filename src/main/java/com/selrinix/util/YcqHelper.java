/*
 * Loads the assets file baby.json once into a static string map, which getContent then looks up by
 * key. initYcqMap must run before getContent, because the map stays null until then.
 */
package com.selrinix.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.selrinix.YzjApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * 从 assets 中的 baby.json 读取并缓存内容
 */
public class YcqHelper {
    /**
     * Public and static, so any caller can read it or replace it. It is shared for the whole
     * process.
     */
    public static HashMap<String, String> mYcqMap;

    private static String readAsset(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetMgr = context.getAssets();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(assetMgr.open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are appended without separators, which is harmless for JSON.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error, any partial text is discarded, so the caller gets an empty string.
            stringBuilder.delete(0, stringBuilder.length());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString().trim();
    }

    public static void initYcqMap() {
        if (mYcqMap == null) {
            String jsonStr = readAsset(YzjApplication.mInstance, "baby.json");
            // Parsed only while the map is null, so later calls reuse the first result.
            mYcqMap = ResultHelper.gsonToObj(jsonStr, HashMap.class);
        }
    }

    public static String getContent(String key) {
        return mYcqMap.get(key);
    }
}
