/* Stand-in (stubs/) for Unity's player Activity: a plain Activity. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
