// Stand-in for Unity's activity, which hosts the engine: a plain Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unlike Unity's, it hosts no player.
 */
public class UnityPlayerActivity extends Activity {
}
