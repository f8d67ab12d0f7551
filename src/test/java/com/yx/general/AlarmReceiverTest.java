/*
 * Checks what the minute alarm does to the preferences file com.yx.boxinghero: training counts
 * refill every six hours, energy comes back one point per quarter hour up to a cap, and a
 * notification appears only when its flag is 1. Each case seeds preferences, fires the alarm
 * through its PendingIntent, then reads back preferences and the active notification. Two more
 * cases cover rescheduling after boot and the notification's content, replacement and clearing.
 */
package com.yx.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.yx.boxinghero.BoxingActivity;
import com.yx.boxinghero.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences sp = app.getSharedPreferences("com.yx.boxinghero", Context.MODE_PRIVATE);
	private final NotificationManager nm = app.getSystemService(NotificationManager.class);
	private final AlarmManager am = app.getSystemService(AlarmManager.class);
	/**
	 * Taken when the test object is built, before any firing, so times the receiver writes are
	 * expected to be at least this value.
	 */
	private final long now = Calendar.getInstance().getTimeInMillis();

	/** Fires the minute alarm the way the system does: by sending the PendingIntent that Register scheduled. */
	private void fire() throws Exception
	{
		AlarmReceiver.Register(app);
		shadowOf(am).getNextScheduledAlarm().operation.send();
		// Idling the main looper delivers the broadcast to the receiver before the caller reads
		// preferences.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String shownText()
	{
		StatusBarNotification[] shown = nm.getActiveNotifications();
		return shown.length == 0 ? null : shown[0].getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	private String ago(int minutes)
	{
		// The L makes the product long; 360 minutes gives 360*60*1000 = 21,600,000 ms before now,
		// stored as a string like the receiver's own times.
		return String.valueOf(now - minutes * 60 * 1000L);
	}

	@Test
	public void trainingsRefillEverySixHoursAndNotifyWhenAllowed() throws Exception
	{
		sp.edit().putInt("coef_training_times", 3).putInt("pref_bool_notification", 1).commit();
		fire();
		assertEquals(3, sp.getInt("gymSandbagCount", 0));
		assertEquals(3, sp.getInt("gymReflexbagCount", 0));
		assertEquals(3, sp.getInt("gymSquatCount", 0));
		assertTrue(Long.parseLong(sp.getString("gymTime", "0")) >= now);
		assertEquals("Free daily trainings available! Go training!", shownText());
		// No energy keys were seeded, so energyCurrent is expected to stay absent.
		assertFalse(sp.contains("energyCurrent"));

		nm.cancelAll();
		sp.edit().putInt("gymSquatCount", 0).commit();
		// gymTime was just refreshed, so a second firing leaves the emptied count alone and posts
		// nothing.
		fire();
		assertEquals(0, sp.getInt("gymSquatCount", -1));
		assertNull(shownText());

		// Six hours back makes a refill due again, but with the flag at 0 nothing is shown.
		sp.edit().putString("gymTime", ago(6 * 60)).putInt("pref_bool_notification", 0).commit();
		fire();
		assertEquals(3, sp.getInt("gymSquatCount", 0));
		assertNull(shownText());
	}

	@Test
	public void energyAddsAPointPerQuarterHourUpToMaxAndNotifiesWhenAllowed() throws Exception
	{
		sp.edit().putString("gymTime", ago(0)).putString("energyTime", ago(40))
				.putInt("energyCurrent", 1).putInt("energyMax", 5).commit();
		// 40 minutes hold two whole quarter hours, so energy goes from 1 to 3; gymTime of now
		// means no training refill is due.
		fire();
		assertEquals(3, sp.getInt("energyCurrent", 0));
		assertTrue(Long.parseLong(sp.getString("energyTime", "0")) >= now);

		sp.edit().putString("energyTime", ago(40)).commit();
		fire();
		assertEquals(5, sp.getInt("energyCurrent", 0));
		// From 3, two more points reach the cap of 5, and at the cap energyTime is expected to
		// read "0".
		assertEquals("0", sp.getString("energyTime", null));
		assertNull(shownText());

		sp.edit().putString("energyTime", ago(40)).putInt("energyCurrent", 4).putInt("pref_bool_energy", 1).commit();
		fire();
		assertEquals(5, sp.getInt("energyCurrent", 0));
		assertEquals("Your energies are refilled! Go on fighting!", shownText());
		assertEquals("0", sp.getString("energyTime", null));

		nm.cancelAll();
		// Energy is already full with energyTime "0", so another firing is expected to post
		// nothing.
		fire();
		assertNull(shownText());
	}

	@Test
	public void bootSchedulesTheAlarmAgain()
	{
		assertNull(shadowOf(am).getNextScheduledAlarm());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, shadowOf(am).getNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void notificationsReplaceEachOtherOpenTheGameAndClear()
	{
		NotificationHelper.showNotification(app);
		NotificationHelper.showEnergyNotification(app);
		StatusBarNotification[] shown = nm.getActiveNotifications();
		// The energy notification replaces the training one instead of adding a second.
		assertEquals(1, shown.length);
		Notification n = shown[0].getNotification();
		assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your energies are refilled! Go on fighting!", shownText());
		assertEquals(R.drawable.app_icon, n.icon);
		assertEquals(BoxingActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		NotificationHelper.clearNotification(app);
		assertNull(shownText());
	}
}
