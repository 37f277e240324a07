// Stand-in for the StartApp ad SDK, which can't be had here: it only logs the call.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	/**
	 * returnAds is ignored here, whereas in the StartApp SDK it turns return ads on or off.
	 */
	public static void init(Activity activity, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + appId);
	}
}
