package com.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checks that every filter of the stand-in com.a.a.b changes pixels the way its operation says. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private static Bitmap bmp(int w, int h, int... colors) {
        return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One opaque pixel. */
    private static Bitmap one(int color) {
        return bmp(1, 1, color);
    }

    private static int px(Bitmap bitmap) {
        return bitmap.getPixel(0, 0);
    }

    /** 3x3 grey image: 100 everywhere, 120 in the centre. */
    private static Bitmap spot() {
        int o = 0xFF646464;
        return bmp(3, 3, o, o, o, o, 0xFF787878, o, o, o, o);
    }

    @Test
    public void colourMapsRecolourEachPixel() {
        Bitmap src = one(0xFF102030);
        Bitmap grey = b.a(src);
        assertNotSame(src, grey);
        assertEquals(0xFF1D1D1D, px(grey));
        assertEquals(0xFFEFDFCF, px(b.b(src)));
        assertEquals(0xFF87785E, px(b.c(one(0xFF646464))));
        assertEquals(0xFFFFFFEF, px(b.c(one(0xFFFFFFFF))));
        assertEquals(0xFF000000, px(b.g(src)));
        assertEquals(0xFFFFFFFF, px(b.g(one(0xFFC8C8C8))));
        assertEquals(0xFF100030, px(b.d(src, 0xFFFF00FF)));
    }

    @Test
    public void toneAdjustmentsWorkPerChannel() {
        assertEquals(0xFF804010, px(b.a(one(0xFF404040), 2.0, 1.0, 0.5)));
        assertEquals(0xFF40C000, px(b.a(one(0xFF64C81E), 64)));
        assertEquals(0xFFFF8010, px(b.a(one(0xFFFA8032), 20.0)));
        assertEquals(0xFF46A0FF, px(b.b(one(0xFF0A64DC), 60)));
        assertEquals(0xFF0050C8, px(b.b(one(0xFF0A64DC), -20)));
        assertEquals(0xFF826464, px(b.a(one(0xFF646464), 1, 30.0F)));
        assertEquals(0xFF6464FF, px(b.a(one(0xFF6464C8), 3, 50.0F)));
    }

    @Test
    public void convolutionsUseTheNeighbourhood() {
        assertEquals(0xFFF8F8F8, b.d(spot()).getPixel(1, 1));
        assertEquals(0xFFD0D0D0, b.d(spot()).getPixel(2, 2));
        assertEquals(0xFFA0A0A0, b.b(spot(), 12.0).getPixel(1, 1));
        assertEquals(0xFF5A5A5A, b.b(spot(), 12.0).getPixel(1, 0));
        assertEquals(0xFF6C6C6C, b.c(spot(), 5.0).getPixel(1, 1));
        assertEquals(0xFF878787, b.e(spot()).getPixel(1, 1));
        assertEquals(0xFF373737, b.e(spot()).getPixel(2, 2));
        assertEquals(0xFF696969, b.f(spot()).getPixel(1, 1));
    }

    @Test
    public void hueAndSaturationKeepGreysGrey() {
        assertEquals(0xFFC80000, px(b.e(one(0xFFC86464), 40)));
        assertEquals(0xFF808080, px(b.e(one(0xFF808080), 40)));
        assertEquals(0xFF00FF00, px(b.f(one(0xFFFF0000), 120)));
        assertEquals(0xFFFFAA00, px(b.f(one(0xFFFF0000), 40)));
        assertEquals(0xFF808080, px(b.f(one(0xFF808080), 40)));
    }

    @Test
    public void geometryMovesOrMasksPixels() {
        int a = 0xFF110000, c = 0xFF002200, d = 0xFF000033, e = 0xFF444444;
        Bitmap flipH = b.c(bmp(2, 2, a, c, d, e), 2);
        assertEquals(c, flipH.getPixel(0, 0));
        assertEquals(d, flipH.getPixel(1, 1));
        Bitmap flipV = b.c(bmp(2, 2, a, c, d, e), 1);
        assertEquals(d, flipV.getPixel(0, 0));
        assertEquals(c, flipV.getPixel(1, 1));

        int[] fill = new int[100];
        java.util.Arrays.fill(fill, 0xFF336699);
        Bitmap round = b.a(bmp(10, 10, fill), 4.0F);
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(0, Color.alpha(round.getPixel(9, 9)));
        assertEquals(0xFF336699, round.getPixel(5, 5));
        assertEquals(0xFF336699, round.getPixel(4, 0));

        Bitmap refl = b.h(bmp(2, 3, a, a, c, c, d, d));
        assertEquals(2, refl.getWidth());
        assertEquals(10, refl.getHeight());
        assertEquals(d, refl.getPixel(1, 2));
        assertEquals(0, Color.alpha(refl.getPixel(0, 4)));
        assertEquals(0x90, Color.alpha(refl.getPixel(0, 7)));
        assertEquals(0x48, Color.alpha(refl.getPixel(0, 8)));
        assertEquals(0, Color.alpha(refl.getPixel(0, 9)));
    }
}
