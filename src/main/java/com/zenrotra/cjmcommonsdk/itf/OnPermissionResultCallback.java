package com.zenrotra.cjmcommonsdk.itf;

import java.util.Map;

/**
 * Each requested permission mapped to whether it is granted.
 */
public interface OnPermissionResultCallback {
    void onPermissionReault(Map<String, Boolean> map);
}
