/*
 * Robolectric tests that drive WorkActivity the way a user does, starting from a frame tap in the
 * Splash picker. A faked gallery result supplies the photo; buttons, popups and dialogs then add
 * stickers and text, undo, change opacity and move on to SaveShareActivity. tapFrame must run
 * first because it sets work, and pickPhoto answers the pick request the editor starts at launch.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.photoframe.shared.cache.ImageCache;
import com.photoframe.shared.frames.FrameResources;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor (frame, photo, stickers, text, opacity, go on), from a frame tap in the picker on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Holds the PNG files the tests write; JUnit deletes them after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    WorkActivity work;

    /**
     * These static fields outlive a test. Resetting them means each test starts with no photo, no
     * captured bitmap, the view id counter at 1000, stickers unfrozen and no interstitial calls
     * counted.
     */
    @Before public void reset() {
        AdConfig.adCounter = 0;
        ImageCache.image = null;
        WorkActivity.currentBitmap = null;
        WorkActivity.nextViewId = 1000;
        StickerView.frozen = false;
    }

    /** Taps frame cell pos in the picker and starts the editor with the intent the tap started. */
    Intent tapFrame(int pos) {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        RecyclerView grid = splash.findViewById(R.id.recycler_view);
        // setup has laid out the RecyclerView, so the view holder for pos exists and can be
        // clicked.
        grid.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        work = Robolectric.buildActivity(WorkActivity.class, started).setup().get();
        return started;
    }

    /** Answers the editor's gallery pick with a content Uri whose DATA column is a real PNG. */
    void pickPhoto() throws Exception {
        File png = tmp.newFile("photo.png");
        // Writing a 60x40 image with ImageIO gives a real PNG that the editor can decode from the
        // path.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://gallery/images/7");
        // The shadow resolver answers a query for this Uri with the fake cursor, whose DATA column
        // points at the PNG.
        shadowOf(work.getContentResolver()).setCursor(uri, gallery(true, png.getPath()));
        // The editor started the pick when it was built; receiveResult sends RESULT_OK with the
        // Uri back to that request.
        Intent pick = shadowOf(work).getNextStartedActivityForResult().intent;
        shadowOf(work).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A gallery cursor with one row (or none) whose DATA column holds path. */
    static BaseCursor gallery(boolean hasRow, String path) {
        // Only what the photo lookup uses is overridden. moveToFirst reports whether a row exists,
        // DATA is column 0 and any other column -1, and every getString returns path. close does
        // nothing, so the code under test may close it.
        return new BaseCursor() {
            @Override public boolean moveToFirst() { return hasRow; }
            @Override public int getColumnIndex(String c) { return MediaStore.Images.Media.DATA.equals(c) ? 0 : -1; }
            @Override public String getString(int i) { return path; }
            @Override public void close() {}
        };
    }

    View popup() {
        // The text and sticker pickers open as popup windows; this returns the content of the
        // latest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    void click(int id) {
        work.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each button of the row that holds inRow lies wholly within the screen, with a width. */
    static void assertRowFitsTheScreen(View inRow) {
        // Worked example: on a screen 320 px wide, a button at x 300 that is 30 px wide ends at
        // 330 and fails; a button of width 0 fails too.
        ViewGroup row = (ViewGroup) inRow.getParent();
        int screen = inRow.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < row.getChildCount(); i++) {
            View button = row.getChildAt(i);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue("button " + i + " at " + at[0] + ", " + button.getWidth() + " wide",
                    button.getWidth() > 0 && at[0] >= 0 && at[0] + button.getWidth() <= screen);
        }
    }

    List<StickerView> stickers() {
        List<StickerView> list = new ArrayList<>();
        // mainLayout is static, so this reads the editor built last, in child order, which puts
        // the newest sticker last.
        for (int i = 0; i < WorkActivity.mainLayout.getChildCount(); i++)
            if (WorkActivity.mainLayout.getChildAt(i) instanceof StickerView)
                list.add((StickerView) WorkActivity.mainLayout.getChildAt(i));
        return list;
    }

    @Test public void frameTapOpensEditorWithThatFrame() {
        Intent started = tapFrame(1);
        assertEquals(WorkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("framepos", -1));
        ImageView frame = work.findViewById(R.id.frameIMG);
        // The frame image must come from the drawable at index 1, the same index the tapped cell
        // carried.
        assertEquals(FrameResources.frames[1], shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertRowFitsTheScreen(work.findViewById(R.id.back));
    }

    @Test public void pickedPngBecomesThePhoto() throws Exception {
        tapFrame(0);
        ShadowActivity.IntentForResult pick = shadowOf(work).peekNextStartedActivityForResult();
        assertEquals(2000, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        pickPhoto();
        assertNotNull(ImageCache.image);
        ImageView main = work.findViewById(R.id.mainIMG);
        // assertSame rather than equals: the view must show the very bitmap held in ImageCache.
        assertSame(ImageCache.image, ((BitmapDrawable) main.getDrawable()).getBitmap());
    }

    @Test public void picksWithNoCursorNoRowNoPathOrNoFileLeaveNoPhoto() {
        tapFrame(0);
        // "none" has no cursor registered. The other three give no row, a row with a null path,
        // and a path to a file that was never written.
        String[] cases = {"none", "empty", "nopath", "missing"};
        shadowOf(work.getContentResolver()).setCursor(Uri.parse("content://gallery/empty"), gallery(false, null));
        shadowOf(work.getContentResolver()).setCursor(Uri.parse("content://gallery/nopath"), gallery(true, null));
        shadowOf(work.getContentResolver()).setCursor(Uri.parse("content://gallery/missing"),
                gallery(true, new File(tmp.getRoot(), "gone.png").getPath()));
        for (String c : cases) {
            shadowOf(work).callOnActivityResult(2000, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://gallery/" + c)));
        }
        assertNull(ImageCache.image);
        click(R.id.textIMG);
        assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
    }

    @Test public void stickersAndColouredTextAreAddedAndUndoRemovesTheLast() throws Exception {
        tapFrame(0);
        pickPhoto();
        for (int i = 0; i < 2; i++) {
            click(R.id.quotesIMG);
            GridView grid = popup().findViewById(R.id.gridView1);
            // Each loop reopens the sticker popup and clicks cell i, so stickers 0 and 1 are added
            // in that order.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        click(R.id.textIMG);
        View text = popup();
        EditText edit = text.findViewById(R.id.add_text_edit_text);
        edit.setText("Hello");
        RecyclerView colours = text.findViewById(R.id.add_text_color_picker_recycler_view);
        // The sixth colour cell is expected to give the edit text the red_color_picker colour.
        colours.findViewHolderForAdapterPosition(5).itemView.performClick();
        text.findViewById(R.id.add_text_done_tv).performClick();
        List<StickerView> added = stickers();
        assertEquals(3, added.size());
        // The text sticker, third in order, shows the very bitmap held in
        // WorkActivity.currentBitmap.
        assertSame(WorkActivity.currentBitmap,
                ((BitmapDrawable) ((ImageView) added.get(2).getChildAt(0)).getDrawable()).getBitmap());
        assertEquals(work.getResources().getColor(R.color.red_color_picker), edit.getCurrentTextColor());
        click(R.id.undoIMG);
        // Undo removes only the text sticker; the two image stickers stay, in the same order.
        assertEquals(added.subList(0, 2), stickers());
    }

    @Test public void opacityFiftyPercentSetsAlpha128() throws Exception {
        tapFrame(0);
        pickPhoto();
        click(R.id.opacityIMG);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.opacity_seek)).setProgress(50);
        // Progress 50 of 100 is half of the 0 to 255 alpha range, 127.5. Both the opacity field
        // and the photo's image alpha must read 128.
        assertEquals(128, work.opacity);
        assertEquals(128, ((ImageView) work.findViewById(R.id.mainIMG)).getImageAlpha());
    }

    @Test public void goCapturesMainLayoutAndStartsSaveShare() throws Exception {
        tapFrame(0);
        pickPhoto();
        click(R.id.goIMG);
        View layout = work.findViewById(R.id.mainLayout);
        // A laid-out mainLayout with a real size makes the checks below meaningful: the captured
        // bitmap must match it exactly.
        assertTrue(layout.getWidth() > 0 && layout.getHeight() > 0);
        assertEquals(layout.getWidth(), WorkActivity.currentBitmap.getWidth());
        assertEquals(layout.getHeight(), WorkActivity.currentBitmap.getHeight());
        assertEquals(SaveShareActivity.class.getName(),
                shadowOf(work).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void textOrStickerBeforePhotoToasts() {
        tapFrame(0);
        for (int id : new int[] {R.id.textIMG, R.id.quotesIMG}) {
            ShadowToast.reset();
            click(id);
            assertEquals("Set Image First", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(stickers().isEmpty());
    }
}
