/*
 * Robolectric tests of the Next menu's photo, wallpaper and more-apps buttons. Each test writes
 * real PNGs with ImageIO, taps a button through open and builds the started activity through next.
 * For full-screen views, shown waits until Glide has put a bitmap in the view. setUp empties the
 * album folder so a grid lists only the files a test wrote, and resets Myphoto.imagePath, which
 * the full-screen view reads.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The menu's album, full-screen view, wallpaper pick and more-apps paths (Next). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The same external-storage folder that MyAlbumActivity lists.
     */
    private File album;

    @Before
    public void setUp() {
        AdConfig.adCounter = 0;
        Myphoto.imagePath = null;
        WorkActivity.currentBitmap = null;
        album = new File(Environment.getExternalStorageDirectory(), "Photo Frame");
        File[] old = album.listFiles();
        // listFiles returns null when the folder does not exist yet, as on a first run.
        for (File f : old == null ? new File[0] : old) f.delete();
        album.mkdirs();
    }

    /** A real PNG of the given width, 2 px high, in one colour. */
    private static File png(File f, int width, int argb) throws Exception {
        // Only row 0 is painted; row 1 stays transparent because a new ARGB image starts at 0.
        BufferedImage img = new BufferedImage(width, 2, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) img.setRGB(x, 0, argb);
        f.getParentFile().mkdirs();
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Starts the menu, taps one of its buttons and builds the activity that the tap started. */
    private Activity open(int button) throws Exception {
        Next menu = Robolectric.buildActivity(Next.class).setup().get();
        menu.findViewById(button).performClick();
        // Each menu button is expected to finish the menu as it leaves.
        assertTrue(menu.isFinishing());
        return next(menu);
    }

    private static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The component's class name picks the activity to build, and passing the intent hands
        // over its extras and data.
        Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The bitmap that the full-screen view shows, once Glide has loaded it off the main thread. */
    private static Bitmap shown(Activity full) throws InterruptedException {
        ImageView view = full.findViewById(R.id.full);
        // Glide decodes on another thread and posts the result, so this idles the main looper
        // every 10 ms until a BitmapDrawable appears or 10 seconds pass.
        long end = System.currentTimeMillis() + 10_000;
        while (!(view.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps one photo of the album's grid and builds the full-screen view that the tap started. */
    private static Activity tap(Activity albumScreen, int position) throws Exception {
        GridView grid = albumScreen.findViewById(R.id.albumGrid);
        // The grid is laid out, so getChildAt(position) is the cell the click is for.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(albumScreen);
    }

    @Test
    public void albumListsSavedPngsAndATapShowsOneFullScreen() throws Exception {
        png(new File(album, "Photo_20260101_120000.png"), 3, 0xFFFF0000);
        File second = png(new File(album, "Photo_20260101_120001.png"), 5, 0xFF0000FF);
        Activity albumScreen = open(R.id.photo);
        GridView grid = albumScreen.findViewById(R.id.albumGrid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getChildCount());
        // The names sort alphabetically, so position 1 is the second file.
        Activity full = tap(albumScreen, 1);
        assertEquals(second.getAbsolutePath(), Myphoto.imagePath);
        // Glide fits the 5x2 picture to the 320 px wide view (fitCenter): 320x128.
        Bitmap shown = shown(full);
        assertEquals(320, shown.getWidth());
        assertEquals(128, shown.getHeight());
        // After scaling by 64, x 4 of the top row maps back into the painted row 0, which is blue.
        assertEquals(0xFF0000FF, shown.getPixel(4, 0));
        EditorTest.assertRowFitsTheScreen(full.findViewById(R.id.ba));
    }

    @Test
    public void shareAndSetWallpaperActOnTheShownPhoto() throws Exception {
        File photo = png(new File(album, "Photo_20260101_120000.png"), 3, 0xFFFF0000);
        Activity full = tap(open(R.id.photo), 0);
        full.findViewById(R.id.shareimg).performClick();
        // The chooser must wrap a share of the file itself: an ACTION_SEND whose stream is the
        // file Uri of the tapped photo.
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap shown = shown(full);
        full.findViewById(R.id.wallpaper).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // assertSame: the wallpaper must be the very bitmap the view shows, not a new decode of
        // the file.
        assertSame(shown, wallpaper);
        assertEquals("Set Wallpaper Successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperButtonPicksAPhotoAndShowsIt() throws Exception {
        // The wallpaper button opens a picker that issues the gallery request with code 2000 on
        // creation, before any result comes in.
        Activity picker = open(R.id.wallpaper);
        IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2000, pick.requestCode);
        // A photo of the phone's gallery: Robolectric's FakeMediaProvider serves "media" Uris and
        // chooses the DATA path; the test writes a real PNG there.
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        entry.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The path is read back so the PNG can be written where the provider placed the new row.
        Uri uri = picker.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        String path;
        try (Cursor c = picker.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        png(new File(path), 6, 0xFF00FF00);
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(path, Myphoto.imagePath);
        assertTrue(picker.isFinishing());
        Bitmap shown = shown(next(picker)); // the 6x2 picture fitted to the 320 px wide view
        assertEquals(320, shown.getWidth());
        // Fitting 6x2 to 320 wide scales by 53.33; 2 times that is 106.67, which rounds to 107.
        assertEquals(107, shown.getHeight());
    }

    @Test
    public void cancelledPickGoesBackToMenu() throws Exception {
        Activity picker = open(R.id.wallpaper);
        IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        // A cancelled pick carries no data, yet the picker must still finish and reopen the menu.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertTrue(next(picker) instanceof Next);
    }

    @Test
    public void moreAppsSendsStoreLinkAndReturnsToMenu() throws Exception {
        Activity more = open(R.id.more);
        assertTrue(more.isFinishing());
        Intent store = shadowOf(more).getNextStartedActivity(); // the latest start comes first
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The VIEW intent's data is the more_apps_link string resource.
        assertEquals(Uri.parse("market://search?q=pub:Torriria"), store.getData());
        assertEquals(Next.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
