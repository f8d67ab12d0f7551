package com.yx.hardware;

import android.os.Build;

/**
 * Helpers for checking the device API level.
 */
public class AndroidVersion {
	/*获得设备的作系统版本*/
	public static int getVersion()
	{
		return Build.VERSION.SDK_INT;
	}
	
	/*判断系统API级别是否大于10*/
	public static boolean largeThan23()
	{
		return getVersion()>10;
	}
}
