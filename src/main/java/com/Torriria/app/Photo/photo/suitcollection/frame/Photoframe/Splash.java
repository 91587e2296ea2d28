/*
 * Shows a two-column grid of frames from FrameGridAdapter. When online it fills a small native ad
 * slot; when offline it hides the slot and gives the main linear layout weight 3. Lifting a finger
 * anywhere on the grid may show an interstitial, as decided by AdManager.shouldShowAd. Back
 * reopens Next.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.photoframe.ui.adapter.FrameGridAdapter;

public class Splash extends AppCompatActivity {

	RecyclerView recyclerView;
	RecyclerView.Adapter adapter;
	RecyclerView.LayoutManager layoutManager;
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// After the default handling, this starts Next and finishes this screen, so leaving the
		// frame grid always lands on the hub.
		super.onBackPressed();
		startActivity(new Intent(Splash.this, Next.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		FrameLayout frameLayout = this
				.findViewById(R.id.fl_adplaceholder);

		LinearLayout linear = this
				.findViewById(R.id.firstlinear);
		if (frameLayout != null) {
			try {
				if (AdManager.isNetworkAvailable(getApplicationContext())) {
					frameLayout.setVisibility(View.VISIBLE);
					NativeAdHelper.initializeAds(getApplicationContext());
					NativeAdHelper.loadNativeAd(true, true, this,
							"smallnativeadvance");
				} else {

					// Offline, the ad slot collapses. The replacement params use weight 3, which
					// only affects layout if firstlinear sits inside a LinearLayout parent.
					frameLayout.setVisibility(View.GONE);
						linear.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 3f));
				}
			} catch (Exception e) {
			}
		}
		recyclerView=findViewById(R.id.recycler_view);
		// Tells RecyclerView that adapter changes do not alter its own size, so it can skip full
		// relayouts.
		recyclerView.setHasFixedSize(true);
		layoutManager=new GridLayoutManager(this,2);
		recyclerView.setLayoutManager(layoutManager);

		adapter=new FrameGridAdapter(this);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Checked on every ACTION_UP, including the end of a scroll, so each lift can
				// trigger an ad when shouldShowAd allows it.
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if (AdManager.shouldShowAd(getApplicationContext())) {
						AdManager.showInterstitialAd(getApplicationContext());
					}
				}
				// Returning false leaves the event unconsumed, so the RecyclerView still scrolls
				// and delivers item taps.
				return false;
			}
		});

	}
}
