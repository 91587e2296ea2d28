/*
 * A hub screen with four image buttons (frame, wallpaper, photo, more). Each button opens a
 * different activity and finishes this one. While it sets up the buttons it loads an interstitial
 * ad, fills a native ad slot and adds a banner, but only when a network is available. Back does
 * not simply close the screen: it starts SplashActivity.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Next extends AppCompatActivity{
	ImageView frameButton,wallpaperButton,photoButton,moreButton;
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Next.this, SplashActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_next);

		frameButton = findViewById(R.id.frame);
		wallpaperButton = findViewById(R.id.wallpaper);
		photoButton = findViewById(R.id.photo);
		moreButton = findViewById(R.id.more);
		// Loaded at creation so that later screens calling AdManager.showInterstitialAd have an ad
		// ready.
		AdManager.loadInterstitialAd(getApplicationContext());

		FrameLayout frameLayout = this.findViewById(R.id.fl_adplaceholder);
		// Runs only when the layout has the placeholder and the network is up. Any exception from
		// the ad helpers is swallowed, so the placeholder keeps whatever visibility the layout
		// gives it.
		if (frameLayout != null) {
			try {
				if (AdManager.isNetworkAvailable(getApplicationContext())) {
					frameLayout.setVisibility(View.VISIBLE);
					NativeAdHelper.initializeAds(getApplicationContext());
					NativeAdHelper.loadNativeAd(true, true, this, "smallnativeadvance");
				}
			} catch (Exception e) {
			}
		}

		FrameLayout layout = this.findViewById(R.id.adBar);
		// The banner is requested only when online; offline, the adBar container is left as the
		// layout defines it.
		if (AdManager.isNetworkAvailable(getApplicationContext())) {
			AdManager.showBannerAd(layout, this.getApplicationContext());
		}
		// Each of the four listeners finishes Next after starting its target, so the target
		// becomes the only screen. Coming back from Splash creates a new Next through its own back
		// handler.
		frameButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent mainIntent = new Intent(Next.this,Splash.class);
				Next.this.startActivity(mainIntent);
				Next.this.finish();


			}
		});
		wallpaperButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent mainIntent = new Intent(Next.this,Myphoto.class);
				Next.this.startActivity(mainIntent);
				Next.this.finish();


			}
		});

		photoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent mainIntent = new Intent(Next.this,MyAlbumActivity.class);
				Next.this.startActivity(mainIntent);
				Next.this.finish();


			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent mainIntent = new Intent(Next.this,MoreApps.class);
				Next.this.startActivity(mainIntent);
				Next.this.finish();


			}
		});
	}
}
