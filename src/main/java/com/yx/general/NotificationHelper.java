/*
 * Posts one of two alerts that open BoxingActivity when tapped, one for refilled trainings and one
 * for refilled energy. Both use R.string.app_name as the notification id, so a new one replaces
 * whichever is showing. The static nm field keeps the manager from the last show call so
 * clearNotification can cancel everything.
 */
package com.yx.general;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.yx.boxinghero.BoxingActivity;
import com.yx.boxinghero.R;

public class NotificationHelper {
	private static NotificationManager nm = null;
	
	/**
	 * Does nothing unless a show method has run since the last clear, because nm is null until
	 * then.
	 */
	public static void clearNotification(Context context)
	{
		if( nm != null )
		{
			nm.cancelAll();
			nm = null;
		}
	}
	
	public static void showNotification(Context context)
	{		
		Intent cIntent = new Intent(context, BoxingActivity.class);
		nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Notification n = new Notification();
		n.flags = Notification.FLAG_ONLY_ALERT_ONCE;				
		n.icon = R.drawable.app_icon;		
		// FLAG_UPDATE_CURRENT with request code 0 reuses one pending intent for both alerts.
		n.contentIntent = PendingIntent.getActivity(context, 0, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		n.setLatestEventInfo(context, context.getResources().getString(R.string.app_name),
				"Free daily trainings available! Go training!",
				n.contentIntent);
		
		nm.notify(R.string.app_name, n);
	}
	
	public static void showEnergyNotification(Context context)
	{		
		Intent cIntent = new Intent(context, BoxingActivity.class);
		nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Notification n = new Notification();
		n.flags = Notification.FLAG_ONLY_ALERT_ONCE;				
		n.icon = R.drawable.app_icon;		
		n.contentIntent = PendingIntent.getActivity(context, 0, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		n.setLatestEventInfo(context, context.getResources().getString(R.string.app_name),
				"Your energies are refilled! Go on fighting!",
				n.contentIntent);
		
		nm.notify(R.string.app_name, n);
	}
}
