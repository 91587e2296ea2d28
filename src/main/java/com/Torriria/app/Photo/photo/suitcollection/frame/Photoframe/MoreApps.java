package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opens the store's page of the publisher's apps over the menu, so back from the store lands on
 * the menu.
 */
public class MoreApps extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(MoreApps.this, Next.class));
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_link))));
		finish();
	}
}
