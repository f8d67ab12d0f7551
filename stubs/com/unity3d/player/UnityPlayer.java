// Stand-in for the Unity engine, which no registry serves: it writes to the log what Unity would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		// Unlike Unity's, this only logs.
		Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
	}
}
