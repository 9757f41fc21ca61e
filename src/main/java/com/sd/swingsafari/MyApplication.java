/*
 * Application subclass that loads secondary dex files with MultiDex as soon as its base context is
 * attached.
 */
package com.sd.swingsafari;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.zenrotra.cjmcommonsdk.CJMApplication;

public class MyApplication extends CJMApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the super call so the base context is set before MultiDex reads it.
        MultiDex.install(this);
    }

}
