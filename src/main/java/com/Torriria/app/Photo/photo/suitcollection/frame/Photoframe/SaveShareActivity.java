/*
 * Shows the bitmap held in WorkActivity.currentBitmap, with a strip of filter thumbnails
 * underneath. Tapping a thumbnail runs BitmapLoadTask with that effect's id and shows the result.
 * Save captures the llayout view to a PNG in an external "Photo Frame" folder, asks the media
 * scanner to index it, then opens MyAlbumActivity. A gallery pick result (request 2000) is decoded
 * downsampled and EXIF-rotated, stretched to screen size, added to galleryLayout as a
 * TouchImageView and stored in ImageCache.bitmap. The static fields savedFile and context are
 * written by saveImage and read by scanFile.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.photo.effects.EffectList;
import com.photoframe.shared.cache.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class SaveShareActivity extends AppCompatActivity implements
		View.OnClickListener {
	private ThumbnailAdapter thumbnailAdapter = null;
	public HorizontalListView thumbnailList;
	RelativeLayout mainLayout, captureLayout;
	ImageView saveButton, removeButton, finalImage;
	Bitmap finalBitmap;

	public FrameLayout galleryLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_saveshare);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

		// Assigned before initViews, which also reads R.id.llayout into mainLayout.
		// captureLayout() snapshots this view.
		captureLayout = findViewById(R.id.llayout);

		// get all reference of all views from layout
		initViews(SaveShareActivity.this);

		// This needs finalImage, which initViews sets just above; reordering these lines would
		// dereference a null field.
		finalImage.setImageBitmap(WorkActivity.currentBitmap);

		thumbnailList = findViewById(R.id.horlist);
		thumbnailAdapter = new ThumbnailAdapter(SaveShareActivity.this,
				WorkActivity.currentBitmap);
		thumbnailList.setAdapter(thumbnailAdapter);
		thumbnailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Shows the unfiltered bitmap straight away, while the filtered one is computed in
				// the background.
				finalImage.setImageBitmap(WorkActivity.currentBitmap);
				final ProgressDialog progressDialog = new ProgressDialog(SaveShareActivity.this);
				// The dialog cannot be cancelled, so the user waits until onFilterDone dismisses
				// it.
				progressDialog.setCancelable(false);
				progressDialog.setMessage("Loading...");
				progressDialog.show();

				// The clicked list position is used directly as an index into EffectList.effects.
				// The filter always starts from the original currentBitmap, never from the last
				// filtered result.
				new BitmapLoadTask(SaveShareActivity.this, WorkActivity.currentBitmap, new BitmapLoadTask.FilterCallback() {
					@Override
					public void onFilterDone(Bitmap result) {
						progressDialog.dismiss();
						finalImage.setImageBitmap(result);
					}
				}).execute(EffectList.effects.get(position).getEffectId());


			}

		});

	}

	/**
	 * Picks a decode downsampling factor from the smaller of the two rounded size ratios, so
	 * neither side drops far below the request. Example: a 1200x900 image with a 300x300 request
	 * gives hr = round(900/300) = 3 and wr = round(1200/300) = 4, so the factor is 3. An image
	 * within the requested size keeps 1.
	 */
	private int calculateInSampleSize(BitmapFactory.Options pOptions, int pReqW, int pReqH) {
		int h = pOptions.outHeight;
		int w = pOptions.outWidth;
		int sampleSize = 1;
		if (h > pReqH || w > pReqW) {
			final int hr = Math.round((float) h / (float) pReqH);
			final int wr = Math.round((float) w / (float) pReqW);
			sampleSize = ((hr < wr) ? hr : wr);
		}
		return sampleSize;
	}

	private Bitmap decodeSampledBitmap(String pSrc, int pReqW, int pReqH) {
		Bitmap tmp;
		BitmapFactory.Options o = new BitmapFactory.Options();
		// First pass: with inJustDecodeBounds set, decodeFile fills only outWidth and outHeight,
		// so calculateInSampleSize gets the real size without loading pixels.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pSrc, o);
		int sampleSize = calculateInSampleSize(o, pReqW, pReqH);
		o.inJustDecodeBounds = false;
		o.inSampleSize = sampleSize;
		tmp = BitmapFactory.decodeFile(pSrc, o);

		Bitmap b = null;

		try {
			ExifInterface exif = new ExifInterface(pSrc);
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			Matrix m = new Matrix();

			// These EXIF orientations mean the image must turn 90, 180 and 270 degrees to
			// display upright; any other value leaves the matrix as identity.
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				m.postRotate(90);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				m.postRotate(180);
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				m.postRotate(270);
			}
			// Copies the decoded bitmap through the rotation matrix; with filtering on, the copy
			// is smoothed. If reading EXIF or creating the bitmap throws, the method returns null.
			b = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(),
					m, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return b;
	}

	/**
	 * Set on every saveImage call and handed to scanFile. savedFile always names the most recent
	 * save attempt, even one that failed.
	 */
	public static File savedFile;
	public static Context context;

	/**
	 * Uses the static context, so it must run after saveImage has assigned it. The completion
	 * callback ignores the path and URI it receives.
	 */
	private void scanFile(File savedFile) {
		MediaScannerConnection.scanFile(context, new String[] { savedFile
						.toString() }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {

					}
				});
	}

	public int getScreenWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.widthPixels;
	}

	public void initViews(Activity activity) {
		mainLayout = activity.findViewById(R.id.llayout);
		finalImage = findViewById(R.id.finalIMG);
		galleryLayout = activity.findViewById(R.id.galleryLayout);
		removeButton = findViewById(R.id.removeIMG);
		removeButton.setOnClickListener(this);

		saveButton = findViewById(R.id.saveIMG);
		saveButton.setOnClickListener(this);

	}

	/**
	 * Returns false, with a toast, when the PNG could not be written; the scanner is then not run.
	 */
	public boolean saveImage(Context context1, Bitmap img) {
		context = context1;
		File root = Environment.getExternalStorageDirectory();

		// If mkdirs cannot create the folder, opening the stream below throws; the method then
		// shows "Save Failed" and returns false.
		File dir = new File(root.getAbsolutePath() + "/Photo Frame/");
		dir.mkdirs();

		Time t = new Time(Time.getCurrentTimezone());
		t.setToNow();

		// The name is the current local time to the second (year, month, day, underscore, hour,
		// minute, second). Two saves within the same second use the same file, and the second save
		// overwrites the first.
		savedFile = new File(dir, "Photo_" + t.format("%Y%m%d_%H%M%S") + ".png");
		try {
			OutputStream fout = new FileOutputStream(savedFile);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			img.compress(Bitmap.CompressFormat.PNG, 100, fout);
			fout.flush();

			fout.close();

			Toast.makeText(getApplicationContext(),
					"Successfully Save To Photo Frame Folder..",
					Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
			return false;
		}
		scanFile(savedFile);
		return true;
	}

	public void addImageToGallery(Bitmap bitmap) {
		TouchImageView imageView = new TouchImageView(getApplicationContext());
		imageView.setImageBitmap(bitmap);
		galleryLayout.addView(imageView);
	}

	public int getScreenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.heightPixels;
	}

	public void showScaledBitmap(Bitmap bmp) {

		// Stretches to the exact screen size, ignoring aspect ratio. For example, a 300x225 bitmap
		// on a 1080x1920 screen becomes 1080x1920.
		bmp = Bitmap.createScaledBitmap(bmp, getScreenWidth(),
				getScreenHeight(), true);
		addImageToGallery(bmp);
		ImageCache.bitmap = bmp;

	}

	public Bitmap captureLayout() {
		// Dropping the old cache first makes the snapshot reflect what is shown now, such as a
		// newly applied filter, instead of a stale render.
		captureLayout.destroyDrawingCache();
		captureLayout.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(captureLayout
				.getDrawingCache());
		// The returned bitmap is the view's drawing cache itself, replacing the copy made just
		// above.
		bitmap = captureLayout.getDrawingCache();
		return bitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 2000 with RESULT_OK is handled. The picked content URI is resolved to
		// a file path through its DATA column, and that path is decoded to roughly 300x300.
		if (requestCode == 2000 && resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String selectedImagePath = cursor.getString(columnIndex);
			cursor.close();
			showScaledBitmap(decodeSampledBitmap(selectedImagePath, 300, 300));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, this reopens Next and finishes this screen.
		startActivity(new Intent(SaveShareActivity.this, Next.class));
		finish();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The interstitial is posted for 1 s later, but Splash is started at once, so the ad
		// appears over the new screen. This activity is not finished.
		case R.id.removeIMG:
			if (AdManager.shouldShowAd(getApplicationContext())) {
				showAdProgress();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						AdManager.showInterstitialAd(getApplicationContext());
					}
				}, 1000);
			}
			startActivity(new Intent(SaveShareActivity.this, Splash.class));
			break;

		case R.id.saveIMG:
			// The ad check happens before the capture. The album opens only when saveImage returns
			// true; on failure, the user stays here after the toast.
			if (AdManager.shouldShowAd(getApplicationContext())) {
				showAdProgress();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						AdManager.showInterstitialAd(getApplicationContext());
					}
				}, 1000);
			}
			finalBitmap =  captureLayout();
			if (saveImage(getApplicationContext(),finalBitmap)) {
				startActivity(new Intent(SaveShareActivity.this, MyAlbumActivity.class));
			}
			break;
		}
	}
	/**
	 * A non-cancelable dialog dismissed after 2000 ms. It covers the 1000 ms delay before the
	 * interstitial is shown by the onClick handlers.
	 */
	private void showAdProgress() {
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("Showing Ads...");
		pd.setCancelable(false);
		pd.show();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				pd.dismiss();
			}
		}, 2000);
	}
}
