/*
 * getPermission records the request in the fields and asks only for the permissions not yet
 * granted. The owning Activity has to forward both of its result callbacks here, since nothing
 * else reaches answer. answer reads the stored fields, so a second getPermission made before the
 * first is answered replaces the first.
 */
package com.zenrotra.cjmcommonsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenrotra.cjmcommonsdk.itf.OnPermissionResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for the permissions that are missing and answers once, with each permission's result, when
 * the matching permission or activity result comes back (at once when none is missing).
 */
public class PermissionUtils {
    private final Activity activity;
    private String[] permissions;
    private int requestCode;
    private OnPermissionResultCallback callback;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void getPermission(String[] permissions, int requestCode, OnPermissionResultCallback callback) {
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.callback = callback;
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Nothing to ask for, so the callback fires before getPermission returns.
            answer(new String[0], new int[0]);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            answer(permissions, grantResults);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            // An activity result with the same code carries no grant list, so answer falls back to
            // re-checking each permission.
            answer(new String[0], new int[0]);
        }
    }

    private void answer(String[] results, int[] grantResults) {
        if (callback == null) {
            return;
        }
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        // Every requested permission first gets its current state, then the reported results
        // overwrite those entries; pairs beyond the shorter of the two arrays are ignored.
        for (String permission : permissions) {
            map.put(permission, activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        for (int i = 0; i < results.length && i < grantResults.length; i++) {
            map.put(results[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        OnPermissionResultCallback answered = callback;
        // Cleared before calling out, so a repeated result with the same code, or one raised from
        // inside the callback, finds no callback and does nothing.
        callback = null;
        answered.onPermissionReault(map);
    }
}
