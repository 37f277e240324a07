/*
 * Saves the body of a URL into the public Downloads folder on a background thread. When launched
 * as an activity, it shows the names of the files already in that folder in a plain list. Both
 * paths get the directory from folder(), so the list shows what execute() writes.
 */
package com.evretra.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// downloads a link into the Downloads folder; as a screen, lists that folder's files
public class Class_Downloader_file extends Activity
	{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// list() returns null when the folder is missing or unreadable, so an empty array is used
		// to give an empty list.
		String names[]=folder().list();
		if(names==null)
			names=new String[0];
		ListView list=new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		setContentView(list);
	}

	static File folder(){
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
	}

	public void execute(final String link){
		new Thread(new Runnable() {
			public void run() {
				try {
					URL url=new URL(link);
					InputStream in=url.openStream();
					File dir=folder();
					dir.mkdirs();
					OutputStream out=new FileOutputStream(new File(dir, new File(url.getPath()).getName()));
					byte buffer[]=new byte[8192];
					int n;
					while((n=in.read(buffer))>0)
						out.write(buffer, 0, n);
					out.close();
					in.close();
				} catch (Exception e) {
					// Any failure, including a malformed or empty link, is only logged under this
					// tag, and the caller never learns of it.
					Log.e("Class_Downloader_file", "download failed: "+link, e);
				}
			}
		}).start();
	}
}
