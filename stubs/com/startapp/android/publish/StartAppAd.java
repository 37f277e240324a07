// Stand-in for the StartApp ad SDK, which can't be had here: it shows no ad, it logs each call.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
		Log.i("StartAppAd", "new ad");
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}

	/**
	 * loadAd only logs here, whereas the real StartApp SDK fetches an ad for later display.
	 */
	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}
}
