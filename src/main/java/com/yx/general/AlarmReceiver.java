/*
 * Refills free gym trainings and regains energy from timestamps kept in shared preferences, and
 * notifies the player when either happens. Register arms a wakeup alarm that fires this receiver's
 * custom action every 60 seconds from now, and each onReceive compares the current wall-clock time
 * with the stored gymTime and energyTime strings. Both checks run on every tick and write their
 * results back at once with commit.
 */
package com.yx.general;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver
{
	
	/**
	 * The same PendingIntent is rebuilt on each call, so cancelling it first leaves a single
	 * repeating alarm however often Register is called.
	 */
	public static void Register(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.yx.android.intent.action.ALARM");
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		long firstTime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 60000, sender);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences sp = context.getSharedPreferences("com.yx.boxinghero", Context.MODE_PRIVATE);
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// With no stored gymTime the default 0 makes the first tick count as six hours passed, so
		// trainings are filled immediately.
		long gymTime = Long.parseLong( sp.getString("gymTime", "0") );
		// Free trainings are refilled every 6 hours
		if( currentTime - gymTime >= 6 * 3600 * 1000 )
		{
			// Each of the three counts is reset to coef_training_times rather than incremented.
			int coefTrainingTimes = sp.getInt("coef_training_times", 1);
			sp.edit().putInt("gymSandbagCount", coefTrainingTimes).commit();
			sp.edit().putInt("gymReflexbagCount", coefTrainingTimes).commit();
			sp.edit().putInt("gymSquatCount", coefTrainingTimes).commit();
			sp.edit().putString("gymTime", String.valueOf(gymTime)).commit();
			
			if( 1 == sp.getInt("pref_bool_notification", 0) )
			{
				NotificationHelper.showNotification(context);
			}
			sp.edit().putString("gymTime", String.valueOf(currentTime)).commit();
		}
		
		long energyTime = Long.parseLong( sp.getString("energyTime", "0") );
		// An energyTime of "0" means regeneration is stopped, which the full-energy branches below
		// set.
		if( energyTime != 0 )
		{
			long time = currentTime - energyTime;
			// One energy point is regained per 15 minutes
			if( time >= 15 * 60 * 1000 )
			{
				// Whole 15-minute steps only: with 40 minutes elapsed, 2400000 / 900000 gives 2
				// points; with energyCurrent 3 and energyMax 5 that reaches the max, so energy is
				// clamped and regeneration stops.
				long energyPlus = time / ( 15 * 60 * 1000 );
				int energyCurrent = sp.getInt("energyCurrent", 5);
				int energyMax = sp.getInt("energyMax", 5);
				// Both branches below clamp to energyMax, stop regeneration and notify once energy is full.
				if( energyCurrent + energyPlus > energyMax )
				{
					sp.edit().putInt("energyCurrent", energyMax).commit();
					sp.edit().putString("energyTime", "0").commit();
					if( 1 == sp.getInt("pref_bool_energy", 0) )
					{
						NotificationHelper.showEnergyNotification(context);
					}
				}
				else if( energyCurrent + energyPlus == energyMax )
				{
					sp.edit().putInt("energyCurrent", energyMax).commit();
					sp.edit().putString("energyTime", "0").commit();
					if( 1 == sp.getInt("pref_bool_energy", 0) )
					{
						NotificationHelper.showEnergyNotification(context);
					}
				}
				else
				{
					
					sp.edit().putInt("energyCurrent", (int) (energyCurrent + energyPlus)).commit();
					// The next step is counted from this tick, so any part of an interval beyond
					// the whole steps is not carried over.
					sp.edit().putString("energyTime", String.valueOf(currentTime)).commit();
				}
			}
		}
	}

}
