/*
 * Static readers of device facts: model, screen size, OS name, API level, Android ID and the wlan0
 * MAC; the ID and the MAC fall back to fixed text when unavailable.
 */
package com.zenrotra.cjmcommonsdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;

/**
 * Device fields sent with the SDK's requests.
 */
public class DeviceUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDisplayInfomation(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel size in the current orientation as width x height, for example "1080x1920".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getOS() {
        return "android";
    }

    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ID becomes "".
        return id == null ? "" : id;
    }

    /**
     * The wlan0 hardware address, or Android's fixed placeholder when the system hides it.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // Each byte becomes two lowercase hex digits joined by colons, so bytes 0x0A
                    // and 0xF1 give "0a:f1".
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            MyLog.hsgLog().i("getMacAddress: " + e.getMessage());
        }
        // Reached when wlan0 is absent, reports no address, or the lookup throws.
        return "02:00:00:00:00:00";
    }
}
