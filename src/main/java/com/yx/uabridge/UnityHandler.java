/*
 * Forwards events from the Android side into Unity by calling UnityPlayer.UnitySendMessage on the
 * game object named UnityHandler. Lifecycle events go through sendMessage to the Handle method
 * with the enum constant's name as the argument, while purchase and video events each call their
 * own Unity method.
 */
package com.yx.uabridge;

import com.unity3d.player.UnityPlayer;

public class UnityHandler {
	private static UnityHandler sUnityHandler = null;
	public static String GAMEOBJECT_NAME = "UnityHandler";
	public static String METHOD_NAME = "Handle";
	
	public static String PURCHASE = "PurchaseSuccess";
	public static String VIDEOFETCHCOMPLETED = "VideoFetchCompleted";
	public static String VIDEOFETCHFAILED = "VideoFetchFailed";
	public static String VIDEOCOMPLETED = "VideoCompleted";
	public static String VIDEOSTARTED = "VideoStarted";
	public static String VIDEOSHOW = "VideoShow";
	public static String VIDEOHIDE = "VideoHide";
	
	public static enum Message{
		onCreate, onStart, onResume, onPause, onStop, onDestroy, onFullScreenClosed
	}
	
	/**
	 * Created on the first call; every later call returns that instance.
	 */
	public static UnityHandler getInstance()
	{
		if( sUnityHandler == null )
		{
			sUnityHandler = new UnityHandler();
		}
		
		return sUnityHandler;
	}
	
	public void sendMessage(Message message)
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, METHOD_NAME, message.toString());
	}
	
	public void onPurchaseSuccess(int number)
	{
		// The purchase number is sent as its decimal string, such as "5".
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, PURCHASE, "" + number);
	}
	
	public void onVideoFetchCompleted()
	{
		// Video events carry no data, so an empty string is passed.
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOFETCHCOMPLETED, "");
	}
	
	public void onVideoFetchFailed()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOFETCHFAILED, "");
	}
	
	public void onVideoCompleted()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOCOMPLETED, "");
	}
	
	public void onVideoStarted()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOSTARTED, "");
	}
	
	public void onVideoShow()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOSHOW, "");
	}
	
	public void onVideoHide()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOHIDE, "");
	}
}
