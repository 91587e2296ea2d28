/*
 * Sends a one-time background POST carrying the app name and records that it was sent as an int
 * flag in SharedPreferences. register reads the flag, where 0 or absent means not yet sent. If the
 * network is connected, it starts the request and then stores 1, so later calls with the same key
 * send nothing. Both the preferences file and the entry inside it are named by the key string.
 * storedValue is static and holds the flag read on the last call.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class PushRegistrationHelper {

	static int storedValue;

	private static int readStoredValue(String key, Activity c) {
		SharedPreferences prefs = c.getSharedPreferences(key, Context.MODE_PRIVATE);
		// Missing entries read as 0, so a first run counts as not yet registered.
		return prefs.getInt(key, 0);
	}

	public static void register(Activity c, String key, String appName) {

		storedValue = readStoredValue(key, c);

		// Rewrites the flag: 0 stays 0 and any other value becomes 1, so a stored 5 is written
		// back as 1.
		if (storedValue == 0) {
			writeStoredValue(key, 0, c);
		} else {
			writeStoredValue(key, 1, c);
		}

		if (isNetworkAvailable(c)) {
			// This decision uses the value read before the rewrite. With no connection the flag
			// stays 0, and the next call tries again.
			if (storedValue == 0) {
				sendRegistration(appName);
				// The flag becomes 1 as soon as the task is started, before the request completes.
				writeStoredValue(key, 1, c);
			}

		}

	}

	private static void sendRegistration(final String appName) {

		// A local AsyncTask that captures appName from the enclosing method, so the params passed
		// to execute are not what doInBackground reads.
		class SaveInfo extends AsyncTask<String, Void, String> {

			@Override
			protected String doInBackground(String... params) {

				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
				nameValuePair.add(new BasicNameValuePair("appname", appName));

				try {
					HttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(
							System.getProperty("push.url", "http://push.example/gcm/users.php"));
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
					HttpResponse response = httpClient.execute(httpPost);

					HttpEntity entity = response.getEntity();
					// Reading the response body to the end frees the connection before the
					// client's connection manager is shut down.
					EntityUtils.consume(entity);
					httpClient.getConnectionManager().shutdown();

				} catch (ClientProtocolException e) {

				} catch (IOException e) {

				}
				Log.e("GCM Successfully", "GCM Successfully!");
				return "success";
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

			}

		}

		SaveInfo saveInfo = new SaveInfo();
		saveInfo.execute(appName);

	}

	private static void writeStoredValue(String key, int flag, Activity c) {

		SharedPreferences prefs = c.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, flag);
		// commit writes synchronously, so the flag is on disk by the time register reads or
		// rewrites it again.
		editor.commit();
	}

	private static boolean isNetworkAvailable(Activity c) {
		ConnectivityManager connectivityManager = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false when there is no active network (getActiveNetworkInfo returns null) or
		// when the active network isn't connected.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

			return true;
		} else {

			return false;
		}
	}
}
