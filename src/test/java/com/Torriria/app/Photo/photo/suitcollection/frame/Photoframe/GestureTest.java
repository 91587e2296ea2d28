/*
 * Sends hand-built MotionEvents to a TouchImageView and a StickerView, both laid out at 200x100.
 * Each view's image matrix is compared with the Matrix a drag, pinch or rotation should produce.
 * The same events go to both views, so both must turn them into the same transform.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static android.view.MotionEvent.*;
import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drag, pinch and rotate of the photo (TouchImageView) and of a sticker (StickerView). */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    /**
     * Places pointer index 1 in the action's index bits, so ACTION_POINTER_DOWN | TWO reports that
     * the second finger went down.
     */
    static final int TWO = 1 << ACTION_POINTER_INDEX_SHIFT;
    TouchImageView photo;
    StickerView sticker;

    @Before public void views() {
        StickerView.frozen = false;
        Context c = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo = new TouchImageView(c);
        photo.setImageBitmap(bitmap);
        sticker = new StickerView(c, new BitmapDrawable(c.getResources(), bitmap));
        // A newer sticker must not take the gestures made on the first one.
        new StickerView(c, new BitmapDrawable(c.getResources(), bitmap));
        for (View v : new View[] {photo, sticker}) {
            v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            // The 200x100 layout puts the view centre at 100,50, the pivot the rotation test
            // expects.
            v.layout(0, 0, 200, 100);
        }
    }

    /** Event with pointers at x0,y0, x1,y1, ... */
    static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Feeds the events to both views and checks each image matrix against expected. */
    void check(Matrix expected, MotionEvent... events) {
        for (View v : new View[] {photo, sticker}) {
            for (MotionEvent e : events) v.dispatchTouchEvent(e);
            ImageView image = v == photo ? photo : (ImageView) sticker.findViewById(R.id.clipart);
            // The sticker's transform is read from its clipart child; 1e-3 absorbs float rounding
            // from angles and square roots.
            assertArrayEquals(values(expected), values(image.getImageMatrix()), 1e-3f);
        }
    }

    static float[] values(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }

    @Test public void dragTranslatesByTheFingersDeltaFromDown() {
        Matrix m = new Matrix();
        m.setTranslate(40, 50);
        // Translation is the last point minus the down point: 50-10 and 70-20 give 40,50. The
        // middle move must not be added on top of the last.
        check(m, ev(ACTION_DOWN, 10, 20), ev(ACTION_MOVE, 40, 60), ev(ACTION_MOVE, 50, 70));
    }

    @Test public void pinch100To150ScalesBy1_5AboutTheMidpoint() {
        Matrix m = new Matrix();
        m.setScale(1.5f, 1.5f, 150, 100);
        // The fingers start 100 apart and end 150 apart, 75 to 225, so the scale is 150/100 and
        // the midpoint 150,100 stays in place.
        check(m, ev(ACTION_DOWN, 100, 100), ev(ACTION_POINTER_DOWN | TWO, 100, 100, 200, 100),
                ev(ACTION_MOVE, 75, 100, 225, 100));
    }

    @Test public void twoFingerTurnRotatesByTheAngleChange() {
        // 0 degrees to 90 degrees at equal spacing; the pivot is the view centre (200x100).
        Matrix m = new Matrix();
        m.setRotate(90, 100, 50);
        // The line from the first to the second finger turns from pointing left, -100,0, to
        // pointing up, 0,-100. It keeps the same length of 100, so this is a 90 degree turn with
        // no scaling.
        check(m, ev(ACTION_DOWN, 200, 100), ev(ACTION_POINTER_DOWN | TWO, 200, 100, 100, 100),
                ev(ACTION_MOVE, 150, 150, 150, 50));
    }

    @Test public void fingersWithin5pxDoNotZoom() {
        // The fingers start 3 px apart, under the 5 px limit, so even a later spread to 100 px
        // must leave the matrix at identity.
        check(new Matrix(), ev(ACTION_DOWN, 100, 100), ev(ACTION_POINTER_DOWN | TWO, 100, 100, 103, 100),
                ev(ACTION_MOVE, 100, 100, 200, 100));
    }

    @Test public void frozenStickerIgnoresGestures() {
        sticker.setFreeze(true);
        sticker.dispatchTouchEvent(ev(ACTION_DOWN, 10, 20));
        sticker.dispatchTouchEvent(ev(ACTION_MOVE, 40, 60));
        // Zero tolerance: a frozen sticker must not change its matrix at all.
        assertArrayEquals(values(new Matrix()), values(sticker.matrix), 0f);
    }
}
