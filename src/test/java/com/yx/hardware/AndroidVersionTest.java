/*
 * Checks that AndroidVersion reports Build.VERSION.SDK_INT, 35 under this Robolectric setup, and
 * that largeThan23 is true there but false once SDK_INT is forced to 10.
 */
package com.yx.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidVersionTest {
	@Test
	public void versionIsTheApiLevelAndLargeThan23ComparesWithTen()
	{
		assertEquals(35, AndroidVersion.getVersion());
		assertTrue(AndroidVersion.largeThan23());
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		assertFalse(AndroidVersion.largeThan23());
	}
}
