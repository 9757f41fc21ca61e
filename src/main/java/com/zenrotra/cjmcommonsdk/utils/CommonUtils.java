/*
 * Static helpers the SDK shares: reading manifest meta-data and package info, checking the network
 * and strings, building and parsing JSON text, creating classes by name and converting dp to
 * pixels. The lookups that can fail return a fallback ("", 0, null or an empty map) instead of
 * throwing.
 */
package com.zenrotra.cjmcommonsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CommonUtils {

    /**
     * A manifest meta-data value as text ("" when it is absent); numbers come back in decimal.
     */
    public static String getMetaDataString(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all.
            Object value = metaData == null ? null : metaData.get(name);
            // String.valueOf keeps the text of whatever type the value was parsed as: an integer
            // 1001 gives "1001", a boolean true gives "true".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getGameId(Context context) {
        return getMetaDataString(context, "CJMCOMMON_GAMEID");
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected network other than Wi-Fi, such as Ethernet, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * True when the value holds something.
     */
    public static boolean checkNullMethod(String value) {
        // The text "null" counts as empty, the same as null and ""; a blank " " counts as holding
        // something.
        return value != null && !value.isEmpty() && !"null".equals(value);
    }

    /**
     * True when the map exists and holds the key.
     */
    public static boolean chechMapNull(Map map, String key) {
        // A key mapped to null counts as missing, the same as an absent key.
        return map != null && map.get(key) != null;
    }

    /**
     * One result for the engine: {"event", "status", "id", "info"} as JSON text.
     */
    public static String getCallbackResult(String event, String status, String id, String info) {
        // org.json drops a key put with a null value, so a null info leaves "info" out of the
        // text; a failing put is only printed, and the fields put so far are still returned.
        JSONObject result = new JSONObject();
        try {
            result.put("event", event);
            result.put("status", status);
            result.put("id", id);
            result.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * The keys and values of a JSON object; what cannot be read is left out.
     */
    public static HashMap<String, String> getMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getString turns numbers and booleans into text, so {"n":5} gives n="5"; invalid
                // JSON is logged and gives an empty map.
                map.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            MyLog.hsgLog().i("getMap: " + e.getMessage());
        }
        return map;
    }

    /**
     * A new instance of the named class, or null when it is not there.
     */
    public static Object getObject(String className) {
        try {
            // Needs a public no-argument constructor; an unknown class or any failure while
            // constructing is logged and gives null, so null tells the caller the class could not
            // be made.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            MyLog.hsgLog().i("getObject: " + className + " " + e);
            return null;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
