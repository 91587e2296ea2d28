package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: shows the app name and a Start button that opens the home menu. It asks for
 * storage access and sends the one-time push registration.
 */
public class SplashActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		PermissionRequester.requestStoragePermission(this, getApplicationContext());
		PushRegistrationHelper.register(this, "push_registration", getString(R.string.app_name));

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(SplashActivity.this, Next.class));
				finish();
			}
		});
	}
}
