/*
 * Hosts the game as the launched activity: on creation it schedules the repeating alarm through
 * AlarmReceiver.Register, and at each lifecycle step it forwards a matching message to Unity
 * through the UnityHandler singleton. Resuming also clears any shown notification before Unity is
 * told.
 */
package com.yx.boxinghero;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;
import com.yx.general.AlarmReceiver;
import com.yx.general.NotificationHelper;
import com.yx.uabridge.UnityHandler;

/**
 * The app's start: schedules the minute alarm and tells Unity of each lifecycle step.
 */
public class BoxingActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AlarmReceiver.Register(this);
		UnityHandler.getInstance().sendMessage(UnityHandler.Message.onCreate);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		UnityHandler.getInstance().sendMessage(UnityHandler.Message.onStart);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		NotificationHelper.clearNotification(this);
		UnityHandler.getInstance().sendMessage(UnityHandler.Message.onResume);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		UnityHandler.getInstance().sendMessage(UnityHandler.Message.onPause);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		UnityHandler.getInstance().sendMessage(UnityHandler.Message.onStop);
	}

	@Override
	protected void onDestroy()
	{
		// Unity is told before super.onDestroy runs, while the activity has not yet been torn
		// down.
		UnityHandler.getInstance().sendMessage(UnityHandler.Message.onDestroy);
		super.onDestroy();
	}
}
