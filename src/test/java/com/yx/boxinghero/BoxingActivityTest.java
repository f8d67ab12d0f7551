/*
 * Drives BoxingActivity through create, start and resume under Robolectric and checks three
 * effects: a notification posted beforehand is cleared, Unity receives onCreate, onStart and
 * onResume in that order, and a one-minute wakeup alarm is scheduled whose firing refills the
 * training counts.
 */
package com.yx.boxinghero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.yx.general.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BoxingActivityTest {
	@Test
	public void startSchedulesAlarmTellsUnityAndClearsNotification() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		NotificationHelper.showNotification(app);
		assertEquals(1, nm.getActiveNotifications().length);

		// setup() runs onCreate, onStart and onResume only, so no pause, stop or destroy message
		// appears in the expected string.
		Robolectric.buildActivity(BoxingActivity.class).setup();

		assertEquals(0, nm.getActiveNotifications().length);
		String unity = "";
		// Each Unity message is logged under the tag Unity as GameObject.method(arg), and joining
		// them with semicolons gives one string to compare.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) unity += item.msg + ";";
		assertEquals("UnityHandler.Handle(onCreate);UnityHandler.Handle(onStart);UnityHandler.Handle(onResume);", unity);

		ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		assertEquals(60000, alarm.getIntervalMs());
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		// With no preferences stored, one firing is expected to leave gymSquatCount at 1.
		assertEquals(1, app.getSharedPreferences("com.yx.boxinghero", Context.MODE_PRIVATE).getInt("gymSquatCount", 0));
	}
}
