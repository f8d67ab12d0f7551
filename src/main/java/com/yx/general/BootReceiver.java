/*
 * Re-arms the once-a-minute alarm that AlarmReceiver handles whenever this receiver gets a
 * broadcast.
 */
package com.yx.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver
{
	public void onReceive(Context context, Intent intent) {
		AlarmReceiver.Register(context);
	}		
	
}
