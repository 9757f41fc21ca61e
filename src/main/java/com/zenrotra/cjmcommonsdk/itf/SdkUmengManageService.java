/*
 * Adds level tracking (start, finish, fail, jump), skin unlocks and custom events, each tied to an
 * Activity.
 */
package com.zenrotra.cjmcommonsdk.itf;

import android.app.Activity;

import java.util.HashMap;

/**
 * Analytics events and levels.
 */
public interface SdkUmengManageService extends SdkCommonManageService {
    void umFailLevel(Activity activity, String levelId);

    void umFinishLevel(Activity activity, String levelId);

    void umJumpLevel(Activity activity, String levelId);

    void umOnEvent(Activity activity, String eventId);

    /**
     * The map holds the event's attributes, as a raw HashMap.
     */
    void umOnEvent(Activity activity, String eventId, HashMap map);

    void umSkinUnlock(Activity activity, String skinId);

    void umStartLevel(Activity activity, String levelId);
}
