/*
 * Lists the PNG files in the Photo Frame folder of external storage and shows them in a grid. On a
 * tap it stores the tapped file's path in Myphoto.imagePath, then opens the wallpaper screen,
 * which reads that static field. Back opens the Next menu and finishes, rather than returning to
 * the previous screen.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * Grid of the PNGs saved in the "Photo Frame" folder; a tap shows the image full screen.
 */
public class MyAlbumActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myalbum);

		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Photo Frame/");
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File folder, String name) {
				return name.endsWith(".png");
			}
		});
		// listFiles returns null when the folder is missing or unreadable; an empty array gives an
		// empty grid instead of a crash.
		if (files == null) {
			files = new File[0];
		}
		// File sorts by path name, so grid position follows the files' alphabetical order, and
		// paths and names share that index.
		Arrays.sort(files);
		final String[] paths = new String[files.length];
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			paths[i] = files[i].getAbsolutePath();
			names[i] = files[i].getName();
		}

		GridView grid = findViewById(R.id.albumGrid);
		grid.setAdapter(new MyAlbumAdapter(this, paths, names));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Myphoto.imagePath = paths[position];
				startActivity(new Intent(MyAlbumActivity.this, wallpaper.class));
			}
		});
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(MyAlbumActivity.this, Next.class));
		finish();
	}
}
