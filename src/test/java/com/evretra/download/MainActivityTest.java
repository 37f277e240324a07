/*
 * Robolectric tests that drive MainActivity through its views. open() sets the SIM network
 * operator before building the activity, because a listed operator makes the activity forward to
 * MyWebActivity and finish. download() types a link and presses the star button. Results are
 * checked through the latest toast, the Downloads folder and the log tag that
 * Class_Downloader_file uses. A local HttpServer serves the file, so the download test needs no
 * outside network.
 */
package com.evretra.download;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The operator has to be set before setup(), because the tests check for forwarding right
	 * after it. 26201 forwards, while 310260 and an empty string keep the main screen.
	 */
	MainActivity open(String operator) {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator(operator);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	File downloads() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}

	void download(MainActivity activity, String link) {
		((EditText) activity.findViewById(R.id.editText1)).setText(link);
		activity.findViewById(R.id.star).performClick();
	}

	@Test
	public void opensMainScreen() {
		MainActivity activity = open("310260");
		assertNotNull(activity.findViewById(R.id.editText1));
		assertNotNull(activity.findViewById(R.id.star));
		assertNotNull(activity.findViewById(R.id.Search));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void listedNetworkOpensWebScreen() {
		MainActivity activity = open("26201");
		assertEquals(MyWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadsLinkIntoDownloads() throws Exception {
		byte[] body = "file body".getBytes();
		// Port 0 lets the system pick a free port, which is read back with getAddress() to build
		// the link.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/clip.bin", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			download(open(""), "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.bin");
			assertEquals("Start downloading...", ShadowToast.getTextOfLatestToast());
			File saved = new File(downloads(), "clip.bin");
			// The download runs on its own thread, so this polls up to 100 times at 50 ms each,
			// about 5 seconds in all, until the file reaches the body's length.
			for (int i = 0; i < 100 && saved.length() < body.length; i++)
				Thread.sleep(50);
			assertArrayEquals(body, Files.readAllBytes(saved.toPath()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void refusesVideoSiteLink() {
		download(open(""), "https://www." + "you" + "tu" + "be" + ".com/watch?v=1");
		assertEquals("Sorry Does not support Youtbe", ShadowToast.getTextOfLatestToast());
		// This passes when the folder is absent or empty, which shows that no file was written for
		// the refused link.
		assertFalse(downloads().exists() && downloads().list().length > 0);
	}

	@Test
	public void emptyLinkSavesNothing() throws Exception {
		download(open(""), "");
		// A blank link fails on the download thread and is only logged, so the test polls the log
		// tag rather than a file.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Class_Downloader_file").isEmpty(); i++)
			Thread.sleep(50);
		assertFalse(ShadowLog.getLogsForTag("Class_Downloader_file").isEmpty());
		assertFalse(downloads().exists() && downloads().list().length > 0);
	}

	@Test
	public void searchListsDownloads() throws Exception {
		// The file is created before the activity opens, because Class_Downloader_file reads the
		// folder listing once, in onCreate.
		downloads().mkdirs();
		new File(downloads(), "song.mp3").createNewFile();
		MainActivity activity = open("");
		activity.findViewById(R.id.Search).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertTrue(activity.isFinishing());
		// The started intent is passed on, so the list screen is built just as the Search button
		// launched it.
		Class_Downloader_file screen = Robolectric.buildActivity(Class_Downloader_file.class, started).setup().get();
		// Class_Downloader_file sets a bare ListView as its content view, so the ListView is the
		// first child of android.R.id.content.
		ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("song.mp3", list.getAdapter().getItem(0));
	}
}
