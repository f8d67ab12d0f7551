/*
 * Checks that each UnityHandler event method sends one message to the UnityHandler game object in
 * Unity, naming its own method; purchase passes its number as the argument and sendMessage passes
 * the enum name to Handle.
 */
package com.yx.uabridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHandlerTest {
	@Test
	public void eventsReachTheirUnityMethods()
	{
		UnityHandler h = UnityHandler.getInstance();
		h.onPurchaseSuccess(42);
		h.onVideoFetchCompleted();
		h.onVideoFetchFailed();
		h.onVideoCompleted();
		h.onVideoStarted();
		h.onVideoShow();
		h.onVideoHide();
		h.sendMessage(UnityHandler.Message.onFullScreenClosed);
		String unity = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) unity += item.msg + ";";
		// The log is compared as one string, so the messages must arrive in call order.
		assertEquals("UnityHandler.PurchaseSuccess(42);UnityHandler.VideoFetchCompleted();UnityHandler.VideoFetchFailed();"
				+ "UnityHandler.VideoCompleted();UnityHandler.VideoStarted();UnityHandler.VideoShow();UnityHandler.VideoHide();"
				+ "UnityHandler.Handle(onFullScreenClosed);", unity);
	}
}
