package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

/**
 * Picks a photo from the phone's gallery and shows it full screen; a cancelled pick goes back to
 * the menu. imagePath is what the full-screen view shows.
 */
public class Myphoto extends AppCompatActivity {
	public static String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 2000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2000 && resultCode == RESULT_OK) {
			Uri uriPath = data.getData();
			String[] file = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(uriPath, file, null, null, null);
			cursor.moveToFirst();
			imagePath = cursor.getString(cursor.getColumnIndex(file[0]));
			cursor.close();
			startActivity(new Intent(Myphoto.this, wallpaper.class));
		} else {
			startActivity(new Intent(Myphoto.this, Next.class));
		}
		finish();
	}
}
