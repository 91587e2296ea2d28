/*
 * Runs the photo editing screen. onCreate shows a banner when online, builds the text palette,
 * opens the gallery picker and sets the frame overlay chosen by the launching intent. The picked
 * photo returns through onActivityResult, is decoded near screen size, stretched to fill it and
 * recorded in ImageCache.image, which the text and frame buttons require. Text and frame stickers
 * become StickerView children of the static mainLayout; undo removes the latest one. The go button
 * captures the whole layout into the static currentBitmap before opening SaveShareActivity, and
 * every tap handled in onClick advances the shared interstitial counter.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.photoframe.shared.frames.FrameResources;
import com.photoframe.shared.cache.ImageCache;

import java.util.ArrayList;

public class WorkActivity extends AppCompatActivity implements View.OnClickListener
{
    public static FrameLayout stickerLayout;
    /**
     * Assigned in onCreate. The static addStickerView and the undo button add to and remove from
     * this layout, so addStickerView must not be called before onCreate has run. It is the same
     * view as drawingLayout, because both are found by R.id.mainLayout.
     */
    static RelativeLayout mainLayout;
    /**
     * Each sticker gets the next id, starting at 1000; the counter is static, so ids keep rising
     * across instances of this screen in the same process.
     */
    static int nextViewId = 1000;
    static Drawable pickedDrawable;
    /**
     * Holds the bitmap of the last confirmed text sticker, and is replaced by the capture of the
     * whole layout just before SaveShareActivity starts.
     */
    public static Bitmap currentBitmap;
    public static Drawable currentDrawable;

    private ArrayList<Integer> colors;
    TouchImageView mainImage;
    RelativeLayout drawingLayout;
    ImageView frameImage, undoImage, goImage, backImage,textImage,quotesImage;
    ImageView opacityImage;
    Dialog opacityDialog;
    /**
     * Alpha for the main image, from 0 to 255; the default 255 is fully opaque and shows as 100 in
     * the opacity dialog.
     */
    public int opacity = 255;
    LinearLayout galleryLayout;
    Gallery galleryAll;
    /**
     * -1 marks that no color has been chosen; as an ARGB int it is also opaque white (0xFFFFFFFF),
     * which is what the done button draws if no color was picked.
     */
    private int textColor = -1;
    View editedText ;
    /**
     * Example: a 4000x3000 photo with a 1080x1920 request. Since 3000 > 1920, heightRatio is
     * round(1.5625) = 2 and widthRatio is round(3.70) = 4, so the smaller value, 2, is returned.
     * If neither side exceeds the request, the result stays 1, meaning no subsampling.
     */
    private int calculateInSampleSize (BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth)
        {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
     * without allocating pixels; the second decodes subsampled by the computed factor. The result
     * is then rotated to match the EXIF orientation tag. Any exception in the EXIF or rotation
     * step, including one caused by a file that could not be decoded, makes the method return
     * null, which setMainImage ignores.
     */
    private Bitmap decodeSampledBitmap (String path, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Bitmap rotatedBitmap = null;
        try
        {
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();

            // Only the three rotation tags change the matrix; normal, missing or mirrored
            // orientations leave it as identity, so the bitmap is redrawn unrotated.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
            {
                matrix.postRotate(90);
            }
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
            {
                matrix.postRotate(180);
            }
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
            {
                matrix.postRotate(270);
            }
            // A 90 or 270 degree turn swaps width and height, so a portrait photo stored sideways
            // comes out portrait.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true); // rotating bitmap
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        return rotatedBitmap;
    }

    /**
     * Appends the sticker as the last child of mainLayout, so the newest sticker has the highest
     * index; the undo button depends on that order.
     */
    public static void addStickerView(Context context,Drawable drawable)
    {
        StickerView stickerView = new StickerView(context, drawable);
        mainLayout.addView(stickerView);
        stickerView.setId(nextViewId++);
    }

    /**
     * Opens a full-screen focusable popup with an EditText and a horizontal color list, and forces
     * the soft keyboard open. The textColor field is shared by the color callback and the done
     * button, so the last color tapped is the one rendered. On done, the EditText's drawing cache
     * becomes a bitmap, which is wrapped as a drawable and added as a sticker; then the keyboard
     * is hidden and the popup closed.
     */
    private void showAddTextPopup(String text,int colorCode) {
        textColor = colorCode;
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        RecyclerView recyclerView;
        View popupView = layoutInflater.inflate(R.layout.add_text_popup_window, null);

        final EditText editText = popupView.findViewById(R.id.add_text_edit_text);
        TextView done = popupView.findViewById(R.id.add_text_done_tv);
        recyclerView = popupView.findViewById(R.id.add_text_color_picker_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(WorkActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ColorPickerAdapter colorAdapter=new ColorPickerAdapter(this,colors);
        colorAdapter.setOnColorSelectedListener(new ColorPickerAdapter.ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                editText.setTextColor(color);
                textColor = color;
            }
        });
        recyclerView.setAdapter(colorAdapter);
        // Only non-blank text is placed in the field. The text button passes "", so the field
        // starts empty and keeps the layout's color until a color is tapped.
        if(isValidText(text)){
            editText.setText(text);
            editText.setTextColor(textColor == -1 ? getResources().getColor(R.color.white) : textColor);
        }

        final PopupWindow pw = new PopupWindow(WorkActivity.this);
        pw.setContentView(popupView);

        pw.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        pw.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        pw.setFocusable(true);

        pw.setBackgroundDrawable(null);
        pw.showAtLocation(popupView, Gravity.TOP, 0, 0);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setTextColor(textColor);
                editText.setCursorVisible(false);
                editedText = editText;
                // The old cache is dropped before caching is enabled, so the capture shows the
                // text and color as they are now; the cursor was hidden just before so that it
                // stays out of the bitmap.
                editedText.destroyDrawingCache();
                editedText.setDrawingCacheEnabled(true);
                currentBitmap = Bitmap.createBitmap(editedText.getDrawingCache());
                currentDrawable = new BitmapDrawable(getResources(),currentBitmap);
                addStickerView(WorkActivity.this,currentDrawable);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                pw.dismiss();
            }
        });
    }
    private boolean isValidText(String text) {

        if(text==null || text.equals("null")||text.trim().equals(""))
            return false;
        return true;
    }
    /**
     * Shows a non-cancelable progress dialog for 2000 ms. Callers post the interstitial 1000 ms
     * later, so the ad is asked to show while the dialog is still up, and the dialog closes itself
     * a second after that.
     */
    private void showAdLoading()
    {
        final ProgressDialog progressDialog = new ProgressDialog(WorkActivity.this);
        progressDialog.setMessage("Showing Ads...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                progressDialog.dismiss();
            }
        }, 2000);
    }
    /**
     * Shows the frame icons from FrameGridAdapter in a full-screen grid popup; a tap adds the icon
     * at that position as a sticker and closes the popup. position indexes FrameGridAdapter.icons
     * directly, so the array must follow the grid's item order.
     */
    private void showFramePicker()
    {

        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.quest_act, null);
        GridView gridView = popupView.findViewById(R.id.gridView1);
        FrameGridAdapter gridAdapter = new FrameGridAdapter(getApplicationContext());
        gridView.setAdapter(gridAdapter);

        final PopupWindow pw = new PopupWindow(WorkActivity.this);
        pw.setContentView(popupView);
        pw.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        pw.setHeight(WindowManager.LayoutParams.FILL_PARENT);
        pw.setFocusable(true);

        pw.setBackgroundDrawable(null);
        pw.showAtLocation(popupView, Gravity.TOP, 0, 0);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                pickedDrawable = getResources().getDrawable(FrameGridAdapter.icons[position]);
                addStickerView(WorkActivity.this,pickedDrawable);
                pw.dismiss();
            }
        });
    }
    /**
     * Renders drawingLayout, with the photo and every sticker in it, into a bitmap. The bitmap is
     * created before caching is switched off, because disabling the cache discards it.
     */
    public Bitmap captureMainLayout ()
    {
        drawingLayout.setDrawingCacheEnabled(true);
        drawingLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(drawingLayout.getDrawingCache());
        drawingLayout.setDrawingCacheEnabled(false);
        return bitmap;
    }
    /**
     * Maps 0..100 to 0..255 alpha: 50 gives round(127.5) = 128, 100 gives 255 and 0 gives 0.
     */
    public void setOpacity (int percent)
    {
        opacity = Math.round(((float) percent / 100) * 255);
        mainImage.setAlpha(opacity);
    }
    /**
     * Must run after setContentView. Lookups through activity and through this find the same
     * views, because onCreate passes this. The six button images register this activity as their
     * listener, and onClick dispatches on the view id.
     */
    public void bindViews (Activity activity)
    {
        mainImage = activity.findViewById(R.id.mainIMG);
        drawingLayout = activity.findViewById(R.id.mainLayout);
        stickerLayout = activity.findViewById(R.id.stickerLayout);
        frameImage = activity.findViewById(R.id.frameIMG);
        opacityImage = findViewById(R.id.opacityIMG);
        opacityImage.setOnClickListener(this);
        goImage = findViewById(R.id.goIMG);
        goImage.setOnClickListener(this);
        backImage = findViewById(R.id.back);
        backImage.setOnClickListener(this);
        undoImage = findViewById(R.id.undoIMG);
        undoImage.setOnClickListener(this);
        quotesImage = findViewById(R.id.quotesIMG);
        quotesImage.setOnClickListener(this);
        textImage = findViewById(R.id.textIMG);
        textImage.setOnClickListener(this);
        galleryLayout = activity.findViewById(R.id.gallaryLayout);
        galleryAll = activity.findViewById(R.id.galleryAll);
    }
    /**
     * Stretches the bitmap to the full screen size without keeping its aspect ratio, and also
     * stores it in ImageCache.image, which the text and frame buttons check before they open. A
     * null bitmap (nothing could be read) leaves both unset.
     */
    public void setMainImage (Bitmap bitmap)
    {
        if (bitmap == null) return;
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        Bitmap finalImage = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
        mainImage.setImageBitmap(finalImage);
        ImageCache.image = finalImage;
    }
    /**
     * Inverse of setOpacity: 128 gives round(50.2) = 50 and the default 255 gives 100, so the
     * slider opens at the percent it last set.
     */
    public int getOpacityPercent ()
    {
        return Math.round(((float) opacity / 255) * 100);
    }
    public int getScreenWidth ()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    public int getScreenHeight ()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
    /**
     * Request 2000 is the gallery pick started in onCreate; request 1888 takes a Bitmap from the
     * result's "data" extra. Any other code, or a result that is not RESULT_OK such as a cancelled
     * pick, leaves the main image and ImageCache.image untouched.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1888 && resultCode == RESULT_OK)
        {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            setMainImage(photo);
        }
        else if (requestCode == 2000 && resultCode == RESULT_OK)
        {
            Uri uriPath = data.getData();
            String[] file = {android.provider.MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uriPath, file, null, null, null);
            // Reads the file path from the first row of the MediaStore DATA column; the path is
            // then decoded at screen size. No cursor, row, path or readable file leaves the photo unset.
            if (cursor == null) return;
            String path = null;
            try {
                if (cursor.moveToFirst()) path = cursor.getString(cursor.getColumnIndex(file[0]));
            } finally {
                cursor.close();
            }
            // The decode is sampled toward the screen size here, and setMainImage then stretches
            // the result to exactly that size.
            setMainImage(decodeSampledBitmap(path, getScreenWidth(), getScreenHeight()));
        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent next = new Intent(WorkActivity.this, Next.class);
        startActivity(next);
        finish();
    }
    /**
     * Each branch first calls shouldShowAd, which advances the shared counter whether or not an ad
     * is then shown. When it reports true, a loading dialog appears and the interstitial is posted
     * 1000 ms later, while the button's own action runs at once.
     */
    @Override
    public void onClick (View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    showAdLoading();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            AdManager.showInterstitialAd(getApplicationContext());
                        }
                    }, 1000);
                }
                startActivity(new Intent(this, Splash.class));
                break;
            case R.id.opacityIMG:
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    showAdLoading();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            AdManager.showInterstitialAd(getApplicationContext());
                        }
                    }, 1000);
                }
                // The dialog fills the width and is centered; its slider runs from 0 to 100 and
                // starts at the current percent.
                opacityDialog = new Dialog(this);
                opacityDialog.setTitle("Opacity Level");
                opacityDialog.setContentView(R.layout.opacity_chooser);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(opacityDialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                opacityDialog.getWindow().setAttributes(params);
                final TextView opacityText = opacityDialog.findViewById(R.id.opq_txt);
                final SeekBar opacitySeek = opacityDialog.findViewById(R.id.opacity_seek);
                opacitySeek.setMax(100);
                int percent = getOpacityPercent();
                opacityText.setText(percent + "%");
                opacitySeek.setProgress(percent);
                opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
                {
                    @Override
                    public void onProgressChanged (SeekBar seekBar, int i, boolean b)
                    {
                        opacityText.setText(Integer.toString(i) + "%");
                        // Applied on every progress change, so the image follows the thumb while
                        // it is dragged.
                        setOpacity(opacitySeek.getProgress());
                    }

                    @Override
                    public void onStartTrackingTouch (SeekBar seekBar)
                    {

                    }

                    @Override
                    public void onStopTrackingTouch (SeekBar seekBar)
                    {
                        opacityDialog.dismiss();
                    }
                });
                opacityDialog.show();
                break;
            case R.id.goIMG:
                // The go button calls shouldShowAd twice, advancing the counter by two. A show due
                // on the first call happens at once without the loading dialog; one due on the
                // second takes the delayed dialog path.
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    AdManager.showInterstitialAd(getApplicationContext());
                }
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    showAdLoading();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            AdManager.showInterstitialAd(getApplicationContext());
                        }
                    }, 1000);
                }
                // The capture replaces any text bitmap still held in currentBitmap and is taken
                // before SaveShareActivity starts.
                currentBitmap = captureMainLayout();
                startActivity(new Intent(WorkActivity.this, SaveShareActivity.class));
                break;
            case R.id.undoIMG:
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    showAdLoading();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            AdManager.showInterstitialAd(getApplicationContext());
                        }
                    }, 1000);
                }
                // removes the most recently added sticker
                int childCount = mainLayout.getChildCount();
                // Scans from the end down to index 2 and removes only the first StickerView it
                // meets, so non-sticker children are skipped. The starting index equals
                // childCount, one past the last child, where getChildAt returns null. Children at
                // indexes 0 and 1 are never checked. Example: with 5 children and stickers at 2 to
                // 4, index 4 is removed.
                for(int i = childCount;i>1;i--){
                    if( mainLayout.getChildAt(i) instanceof StickerView){
                        mainLayout.removeViewAt(i);
                        break;
                    }
                }
                break;
            case R.id.quotesIMG:
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    showAdLoading();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            AdManager.showInterstitialAd(getApplicationContext());
                        }
                    }, 1000);
                }
                if (galleryLayout.isShown())
                {
                    galleryLayout.setVisibility(View.GONE);
                }
                // ImageCache.image is a static field, so a photo set by an earlier instance of
                // this screen in the same process also lets the picker open.
                if (ImageCache.image != null)
                {
                    showFramePicker();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textIMG:
                if (AdManager.shouldShowAd(getApplicationContext()))
                {
                    showAdLoading();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            AdManager.showInterstitialAd(getApplicationContext());
                        }
                    }, 1000);
                }
                if (ImageCache.image != null)
                {
                    showAddTextPopup("",-1);
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_work);
        FrameLayout adBar = findViewById(R.id.adBar);
        // Network state is checked once, at creation; without a connection no banner view is added
        // at all.
        if (AdManager.isNetworkAvailable(getApplicationContext()))
        {
            AdManager.showBannerAd(adBar, getApplicationContext());
        }
        mainLayout = findViewById(R.id.mainLayout);
        colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.black));
        colors.add(getResources().getColor(R.color.blue_color_picker));
        colors.add(getResources().getColor(R.color.brown_color_picker));
        colors.add(getResources().getColor(R.color.green_color_picker));
        colors.add(getResources().getColor(R.color.orange_color_picker));
        colors.add(getResources().getColor(R.color.red_color_picker));
        colors.add(getResources().getColor(R.color.red_orange_color_picker));
        colors.add(getResources().getColor(R.color.sky_blue_color_picker));
        colors.add(getResources().getColor(R.color.violet_color_picker));
        colors.add(getResources().getColor(R.color.white));
        colors.add(getResources().getColor(R.color.yellow_color_picker));
        colors.add(getResources().getColor(R.color.yellow_green_color_picker));
        // The gallery pick is launched before the views are bound, but its result arrives through
        // onActivityResult only after onCreate returns, by which point bindViews has set
        // mainImage.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2000);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        // Opening this screen also counts toward the interstitial interval; a due ad shows at once
        // if one has already loaded.
        if (AdManager.shouldShowAd(getApplicationContext()))
        {
            AdManager.showInterstitialAd(getApplicationContext());
        }
        bindViews(this);
        // The launching intent must carry extras with an int "framepos" that is a valid index into
        // FrameResources.frames; if only the key is missing, getInt returns 0.
        int pos = getIntent().getExtras().getInt("framepos");
        frameImage.setImageResource(FrameResources.frames[pos]);
    }
}
