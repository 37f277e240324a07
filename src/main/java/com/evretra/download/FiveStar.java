/*
 * Shows a screen whose rate button opens this app's store page through a market: link, then sets
 * MyWebActivity.vote to 1 and closes the screen.
 */
package com.evretra.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

// asks the user to rate the app five stars; once they agree it is not shown again
public class FiveStar extends Activity
	{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.five_star);
		Button rate=findViewById(R.id.rate);
		rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id="+getPackageName()));
				startActivity(i);
				// This is a static field, so the value lasts only as long as the process.
				MyWebActivity.vote=1;
				finish();
			}
		});
	}
}
