/*
 * Tests SaveShareActivity against shared static state that setUp resets before every test. That
 * state is the ad counter, the image path, and WorkActivity.currentBitmap, a 4×3 bitmap of
 * 0xFF3366CC whose filtered copies the tests check pixel by pixel. setUp also empties the album
 * folder. The filter executor is replaced so filter work runs at once, and each result is
 * delivered by idling the main looper. Save, remove and album checks read the next started
 * activity and launch it with that intent.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import com.photo.effects.EffectList;
import com.photoframe.shared.frames.FrameResources;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The save screen: the filter strip, the filtered preview, save to the album and remove (SaveShareActivity). */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * The "Photo Frame" folder on external storage that saves write into.
     */
    private File album;

    @Before
    public void setUp() {
        // Both statics persist across tests in the same JVM, so they are reset to the same
        // starting values here.
        AdConfig.adCounter = 0;
        Myphoto.imagePath = null;
        // Filters run on the calling thread; their results still arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 12 = 4 × 3, one ARGB value for each pixel of the captured bitmap.
        int[] px = new int[12];
        Arrays.fill(px, 0xFF3366CC);
        WorkActivity.currentBitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        WorkActivity.currentBitmap.setPixels(px, 0, 4, 0, 0, 4, 3);
        album = new File(Environment.getExternalStorageDirectory(), "Photo Frame");
        // listFiles gives null when the folder is missing, hence the empty-array fallback. Only
        // files directly inside the folder are deleted.
        File[] old = album.listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
    }

    private SaveShareActivity start() {
        return Robolectric.buildActivity(SaveShareActivity.class).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not an ImageView or its drawable is not a
     * BitmapDrawable.
     */
    private static Bitmap shown(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private static Intent started(Activity a, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be checked only once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void stripShowsOneThumbnailPerEffect() {
        HorizontalListView strip = start().findViewById(R.id.horlist);
        assertEquals(20, EffectList.effects.size());
        assertEquals(20, strip.getCount());
        // The strip lays out only the rows that fit (2 at 320 px); it gets the others the same way.
        for (int i = 0; i < strip.getCount(); i++) {
            // A null convertView builds a fresh row. Idling then delivers that row's filtered
            // thumbnail.
            View row = strip.getAdapter().getView(i, null, strip);
            shadowOf(getMainLooper()).idle();
            // The thumbnail is 150 px wide although the source is 4 px wide, so rows scale their
            // result.
            assertEquals(150, shown(row.findViewById(R.id.image_effect)).getWidth());
            // The progress bar is hidden once the result has arrived.
            assertEquals(View.GONE, row.findViewById(R.id.progBar).getVisibility());
        }
    }

    @Test
    public void aRecycledRowKeepsItsNewEffectWhenTheOldFilterEndsLater() {
        HorizontalListView strip = start().findViewById(R.id.horlist);
        List<Runnable> filters = new ArrayList<>();
        // Filter runnables are collected here instead of run, so the test controls their finishing
        // order.
        ShadowPausedAsyncTask.overrideExecutor(filters::add);
        View row = strip.getAdapter().getView(0, null, strip);
        // Row 0's view is reused for position 1, so two filters now target the same row.
        strip.getAdapter().getView(1, row, strip);
        // Reversing the list makes the older position-0 filter finish last.
        Collections.reverse(filters);
        filters.forEach(Runnable::run);
        shadowOf(getMainLooper()).idle();
        // Inverting 0x3366CC flips each channel: 0x33→0xCC, 0x66→0x99, 0xCC→0x33.
        assertEquals(0xFFCC9933, shown(row.findViewById(R.id.image_effect)).getPixel(0, 0)); // effect 2, invert
    }

    @Test
    public void twoEffectsShowTwoFilteredPreviewsOfTheCapturedBitmap() {
        SaveShareActivity a = start();
        // 0.299·51 + 0.587·102 + 0.114·204 = 98.38, which rounds to 98 = 0x62 in each channel.
        assertEquals(0xFF626262, tap(a, 0)); // effect 0, greyscale: luma of 0x3366CC is 98
        assertEquals(0xFFCC9933, tap(a, 1)); // effect 2, invert
    }

    private int tap(SaveShareActivity a, int position) {
        HorizontalListView strip = a.findViewById(R.id.horlist);
        strip.performItemClick(strip.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
        Bitmap preview = shown(a.findViewById(R.id.finalIMG));
        // The preview keeps the captured bitmap's 4×3 size rather than the thumbnail's size.
        assertEquals(4, preview.getWidth());
        assertEquals(3, preview.getHeight());
        return preview.getPixel(2, 1);
    }

    @Test
    public void savesWritePngsTheAlbumLists() throws Exception {
        SaveShareActivity a = start();
        View captured = a.findViewById(R.id.llayout);
        // A save starts MyAlbumActivity, and albumCount consumes that intent.
        a.findViewById(R.id.saveIMG).performClick();
        assertEquals(1, albumCount(a));
        // Time.setToNow reads Robolectric's clock (SystemClock in paused looper mode), so the next
        // name is a second later.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.saveIMG).performClick();
        assertEquals(2, albumCount(a));
        // Each save creates a distinct file because the timestamped names differ by the one second
        // idled above.
        assertEquals(2, album.listFiles().length);
        // Legacy graphics draw nothing, so the PNG is blank; it decodes at the captured size.
        for (File f : album.listFiles()) {
            // The name must be "Photo_", 8 digits, "_", 6 digits, ".png".
            assertTrue(f.getName(), f.getName().matches("Photo_\\d{8}_\\d{6}\\.png"));
            BufferedImage png = ImageIO.read(f);
            // The PNG's size matches the llayout view that is saved.
            assertEquals(captured.getWidth(), png.getWidth());
            assertEquals(captured.getHeight(), png.getHeight());
        }
    }

    @Test
    public void aFailedSaveStaysOnTheScreenAndSaysSo() throws Exception {
        SaveShareActivity a = start();
        album.delete();
        assertTrue(album.createNewFile()); // a file where the folder should be: no PNG can be written
        a.findViewById(R.id.saveIMG).performClick();
        // The blocking file is removed so later tests can recreate the folder. If it stayed,
        // setUp's listFiles would give null and saves would keep failing.
        album.delete();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Launches the album with the intent the save started and counts its grid entries. The
     * started() call fails first if the save did not open MyAlbumActivity.
     */
    private int albumCount(Activity a) {
        Intent album = started(a, MyAlbumActivity.class);
        GridView grid = Robolectric.buildActivity(MyAlbumActivity.class, album).setup().get().findViewById(R.id.albumGrid);
        return grid.getAdapter().getCount();
    }

    @Test
    public void removeOpensFramePicker() {
        SaveShareActivity a = start();
        a.findViewById(R.id.removeIMG).performClick();
        // Remove starts Splash, not SplashActivity, and Splash's recycler lists every entry of
        // FrameResources.frames.
        Splash picker = Robolectric.buildActivity(Splash.class, started(a, Splash.class)).setup().get();
        RecyclerView frames = picker.findViewById(R.id.recycler_view);
        assertEquals(FrameResources.frames.length, frames.getAdapter().getItemCount());
    }
}
