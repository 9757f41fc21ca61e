/*
 * Stand-in (stubs/) for Unity's host program: it starts the server stand-in, launches the
 * manifest's launcher Activity (MyApplication first) with the manifest's permissions granted, then
 * makes the calls typed on standard input, one a line, by name as Unity does:
 *   method arg ...         on the Activity
 *   cocos method arg ...   on CJMCommonSDKPlatform.getInstance()
 * An Activity parameter gets the Activity, an OnCjmResultCallback one a callback that prints.
 * Started by `mvn -q test-compile exec:java` (README); the server's need is -Dneed=N (default 1).
 */
package com.zenrotra.stubs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.zenrotra.cjmcommonsdk.CJMCommonSDKPlatform;
import com.zenrotra.cjmcommonsdk.itf.OnCjmResultCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(UnityHost.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println("host failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(System.getProperty("need", "1"), new File("stubs/host/www"));
    }

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            List<String> words = new ArrayList<String>(Arrays.asList(line.trim().split("\\s+")));
            if (words.get(0).isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            Object target = activity;
            if (words.get(0).equals("cocos") && words.size() > 1) {
                target = CJMCommonSDKPlatform.getInstance();
                words.remove(0);
            }
            call(target, activity, words.get(0), words.subList(1, words.size()));
            settle();
        }
    }

    /**
     * Calls the public method of that name whose other parameters take the typed arguments, the
     * one with the most parameters first.
     */
    private static void call(Object target, Activity activity, String name, List<String> args) {
        // Unlike Unity's AndroidJavaObject.Call, which picks a method from its name and the types
        // of the C# arguments, this picks by name alone. It tries the overloads from most
        // parameters down and fills Activity and OnCjmResultCallback parameters itself, so typed
        // text can only become a String, int, float or boolean.
        Method[] methods = target.getClass().getMethods();
        Arrays.sort(methods, (a, b) -> b.getParameterCount() - a.getParameterCount());
        for (Method method : methods) {
            if (!method.getName().equals(name)) {
                continue;
            }
            Object[] values = new Object[method.getParameterCount()];
            int next = 0;
            try {
                for (int i = 0; i < values.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    if (type == Activity.class) {
                        values[i] = activity;
                    } else if (type == OnCjmResultCallback.class) {
                        values[i] = (OnCjmResultCallback) (event, info) -> System.out.println("callback: " + event + " " + info);
                    } else if (next >= args.size()) {
                        throw new IllegalArgumentException();
                    } else {
                        values[i] = convert(type, args.get(next++));
                    }
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (next != args.size()) {
                continue;
            }
            try {
                Object result = method.invoke(target, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("returned: " + result);
                }
            } catch (Exception e) {
                System.out.println("call failed: " + (e.getCause() != null ? e.getCause() : e));
            }
            return;
        }
        System.out.println("no such call: " + name + " with " + args.size() + " argument(s)");
    }

    private static Object convert(Class<?> type, String arg) {
        if (type == String.class) {
            return arg;
        } else if (type == int.class) {
            return Integer.parseInt(arg);
        } else if (type == float.class) {
            return Float.parseFloat(arg);
        } else if (type == boolean.class && (arg.equals("true") || arg.equals("false"))) {
            return Boolean.parseBoolean(arg);
        }
        throw new IllegalArgumentException(arg);
    }

    /**
     * Lets the main looper and the requests run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
