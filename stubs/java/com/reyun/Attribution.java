/* Stand-in (stubs/) for the attribution SDK that ReyunManager calls: each call logs what it is given. */
package com.reyun;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Attribution {
    /**
     * Every call, as printed.
     */
    public static final List<String> calls = new ArrayList<String>();

    public static void init(Context context, String appKey) {
        log("init " + appKey);
    }

    public static void setDebugMode(boolean debug) {
        log("setDebugMode " + debug);
    }

    private static void log(String line) {
        calls.add(line);
        System.out.println("attribution: " + line);
    }
}
