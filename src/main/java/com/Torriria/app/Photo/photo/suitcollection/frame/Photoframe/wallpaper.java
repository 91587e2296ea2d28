/*
 * Shows the image whose path is in Myphoto.imagePath and offers to share it, set it as the system
 * wallpaper, or go to the Next activity. onCreate wires every button and may load a small native
 * ad through NativeAdHelper. Last, it starts the Glide load of the image into fullImage. The
 * wallpaper button reads its bitmap back from that view, so it depends on that load having
 * finished.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

public class wallpaper extends Activity {
ImageView homeButton, backButton, shareButton,wallpaperButton;
    ImageView fullImage;
    /**
     * Static and rewritten on every onCreate, so it points at the file of the most recently
     * created instance.
     */
    public static Uri sharedImageUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallpaper);
        backButton = findViewById(R.id.ba);

        homeButton = findViewById(R.id.home);
        shareButton= findViewById(R.id.shareimg);
        String path=Myphoto.imagePath;

        // Myphoto.imagePath must be set before this activity starts; a null path makes the File
        // constructor throw and onCreate fails.
        File file = new File(path);
        sharedImageUri = Uri.fromFile(file);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, sharedImageUri);
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home and back both push a new Next activity without finishing this one, so this
                // screen stays on the back stack beneath it.
                Intent intent = new Intent(wallpaper.this, Next.class);
                startActivity(intent);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(wallpaper.this, Next.class);
                startActivity(intent);
            }
        });

        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        try {
            if (frameLayout != null) {
                // The placeholder is made visible before any ad arrives and stays empty if the
                // request fails. With no network it keeps its layout visibility and no request is
                // made.
                if (AdManager.isNetworkAvailable(getApplicationContext())) {
                    frameLayout.setVisibility(View.VISIBLE);

                    NativeAdHelper.initializeAds(getApplicationContext());
                    NativeAdHelper.loadNativeAd(true, true, wallpaper.this, "smallnativeadvance");
                }
            }
        } catch (Exception e) {

        }


        fullImage = findViewById(R.id.full);
        wallpaperButton = findViewById(R.id.wallpaper);

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = displaymetrics.widthPixels;

                // Needs a finished Glide load that set a BitmapDrawable; before that, getDrawable
                // returns null and this line throws outside the try below.
                BitmapDrawable drawable = (BitmapDrawable) fullImage.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaper.this);
                wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
                try {
                    // Only IOException is caught; the toast reports the outcome and the stack
                    // trace is printed.
                    wallpaperManager.setBitmap(bitmap);
                    Toast.makeText(wallpaper.this, "Set Wallpaper Successfully!", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(wallpaper.this, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }

        });
        Glide.with(wallpaper.this)
                .load(Myphoto.imagePath)
                .into(fullImage);



    }

}
