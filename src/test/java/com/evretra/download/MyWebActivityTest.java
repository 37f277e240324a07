/*
 * Robolectric tests for MyWebActivity and its two web views. web1 shows a video page, and web2 a
 * download page whose address the tests expect to be web1's with the host rewritten. open() resets
 * the static vote flag before each test, because FiveStar sets it and the value would otherwise
 * carry into later tests. Helpers fire the page-finished callback, send back-key and touch events,
 * and read the next started intent. Each test then steps the activity through loading, showing and
 * hiding pages and handing on downloads.
 */
package com.evretra.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

@RunWith(RobolectricTestRunner.class)
public class MyWebActivityTest {
	MyWebActivity activity;
	WebView web1, web2;
	View folder, button1;
	String url, mobile, other;

	@Before
	public void open() {
		MyWebActivity.vote = 0;
		activity = Robolectric.buildActivity(MyWebActivity.class).setup().get();
		web1 = activity.findViewById(R.id.webView1);
		web2 = activity.findViewById(R.id.webView2);
		folder = activity.findViewById(R.id.folder);
		button1 = activity.findViewById(R.id.button1);
		url = web1.getUrl();
		// mobile is the same page on the m. host, and other also changes the video id, so v=abc
		// becomes v=Xabc.
		mobile = url.replace("://www.", "://m.");
		other = mobile.replace("v=", "v=X");
	}

	void pageFinished() {
		shadowOf(web1).getWebViewClient().onPageFinished(web1, url);
	}

	String downloadPage(String page) {
		return page.replace("://m.", "://www.ss");
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	void touch() {
		long now = SystemClock.uptimeMillis();
		web1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Runs the main-thread work posted within one second, so any delayed handling of the touch
		// has finished before the asserts.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	void assertHandedOn(String link) {
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
	}

	@Test
	public void opensVideoThenDownloadPage() {
		assertTrue(url.startsWith("https://www.") && url.contains("/watch?v="));
		assertNull(web2.getUrl());
		pageFinished();
		assertEquals(url.replace("://www.", "://www.ss"), web2.getUrl());
		assertEquals(View.INVISIBLE, web2.getVisibility());
	}

	@Test
	public void folderShowsOrLoadsDownloadPage() {
		folder.performClick();
		// Before the first page has finished loading, the folder button loads nothing.
		assertNull(web2.getUrl());
		pageFinished();
		web1.loadUrl(other);
		folder.performClick();
		// A new video id makes the press load its download page hidden and show the wait toast.
		assertEquals(downloadPage(other), web2.getUrl());
		assertEquals(View.INVISIBLE, web2.getVisibility());
		assertEquals(" please wait..", ShadowToast.getTextOfLatestToast());

		web1.loadUrl(mobile);
		folder.performClick();
		// Once web1 is on the mobile address, the press shows web2 and button1 and hides the
		// folder button.
		assertEquals(View.VISIBLE, web2.getVisibility());
		assertEquals(View.VISIBLE, button1.getVisibility());
		assertEquals(View.INVISIBLE, folder.getVisibility());
	}

	@Test
	public void touchLoadsDownloadPageOfNewVideo() {
		touch();
		assertNull(web2.getUrl());
		pageFinished();
		web1.loadUrl(other);
		touch();
		assertEquals(downloadPage(other), web2.getUrl());
	}

	@Test
	public void backHidesPageThenGoesBackThenLeaves() {
		pageFinished();
		web1.loadUrl(mobile);
		folder.performClick();
		back();
		assertEquals(View.INVISIBLE, web2.getVisibility());
		assertEquals(View.VISIBLE, folder.getVisibility());

		// Back first hides a shown download page, then steps web1 back through its history, and
		// finishes the activity only when no history is left.
		shadowOf(web1).pushEntryToHistory(url);
		shadowOf(web1).pushEntryToHistory(other);
		back();
		assertEquals(url, web1.getUrl());
		assertFalse(activity.isFinishing());

		back();
		assertTrue(activity.isFinishing());
		// The StartAppAd stub logs showAd under its tag, which is how the test sees that an ad was
		// requested on leaving.
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("showAd")));

		// A fresh activity with no history and no shown page finishes on the first back.
		activity = Robolectric.buildActivity(MyWebActivity.class).setup().get();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadsAreHandedOn() {
		pageFinished();
		String link = "https://example.org/clip.mp4";
		// A download started in either web view is passed on as an ACTION_VIEW intent carrying the
		// same link.
		shadowOf(web1).getDownloadListener().onDownloadStart(link, "", "", "video/mp4", 1);
		assertHandedOn(link);

		web1.loadUrl(mobile);
		folder.performClick();
		shadowOf(web2).getDownloadListener().onDownloadStart(link, "", "", "video/mp4", 1);
		assertHandedOn(link);
		// A download from web2 also hides that page and brings back the folder button.
		assertEquals(View.INVISIBLE, web2.getVisibility());
		assertEquals(View.VISIBLE, folder.getVisibility());
	}

	@Test
	public void fourthFolderPressAsksForRating() {
		pageFinished();
		web1.loadUrl(mobile);
		// While vote is 0, the first three presses start nothing and only the fourth opens
		// FiveStar.
		for (int press = 0; press < 3; press++) {
			folder.performClick();
			assertNull(started());
		}
		folder.performClick();
		assertEquals(FiveStar.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void rateOpensStoreAndStopsPrompt() {
		pageFinished();
		web1.loadUrl(mobile);
		for (int press = 0; press < 3; press++)
			folder.performClick();
		FiveStar star = Robolectric.buildActivity(FiveStar.class).setup().get();
		star.findViewById(R.id.rate).performClick();
		Intent store = shadowOf(star).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + star.getPackageName(), store.getDataString());
		assertTrue(star.isFinishing());

		// FiveStar has set vote to 1, so the fourth press now starts nothing.
		folder.performClick();
		assertNull(started());
	}
}
