// Replacement, written for this project, of an outside image filter library whose real name is hidden (stand-in in stubs/).
package com.a.a;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.function.IntUnaryOperator;

/**
 * Image filters used by BitmapLoadTask. Every method returns a new ARGB_8888 bitmap and leaves
 * the input untouched. All work is plain pixel math over getPixels/setPixels.
 */
public final class b {
    private b() {
    }

    /** Greyscale: each pixel becomes its luma (0.299 R + 0.587 G + 0.114 B). */
    public static Bitmap a(Bitmap src) {
        return map(src, p -> {
            double l = luma(p);
            return argb(Color.alpha(p), l, l, l);
        });
    }

    /** Invert: each colour channel becomes 255 minus itself. */
    public static Bitmap b(Bitmap src) {
        return map(src, p -> p ^ 0x00FFFFFF);
    }

    /** Sepia: the standard sepia colour matrix, clamped to 0..255. */
    public static Bitmap c(Bitmap src) {
        return map(src, p -> {
            int r = Color.red(p), g = Color.green(p), bl = Color.blue(p);
            return argb(Color.alpha(p),
                    0.393 * r + 0.769 * g + 0.189 * bl,
                    0.349 * r + 0.686 * g + 0.168 * bl,
                    0.272 * r + 0.534 * g + 0.131 * bl);
        });
    }

    /** Gamma per channel: c' = 255 * (c / 255) ^ (1 / gamma), with one gamma for each of R, G, B. */
    public static Bitmap a(Bitmap src, double red, double green, double blue) {
        return map(src, p -> argb(Color.alpha(p),
                gamma(Color.red(p), red), gamma(Color.green(p), green), gamma(Color.blue(p), blue)));
    }

    /** Colour depth reduction: each channel rounded down to a multiple of bitOffset (at least 1). */
    public static Bitmap a(Bitmap src, int bitOffset) {
        int step = Math.max(1, bitOffset);
        return map(src, p -> argb(Color.alpha(p),
                Color.red(p) / step * step, Color.green(p) / step * step, Color.blue(p) / step * step));
    }

    /** Contrast: factor ((100 + value) / 100)^2 applied around mid grey, clamped. */
    public static Bitmap a(Bitmap src, double value) {
        double f = Math.pow((100 + value) / 100, 2);
        return map(src, p -> argb(Color.alpha(p),
                contrast(Color.red(p), f), contrast(Color.green(p), f), contrast(Color.blue(p), f)));
    }

    /** Brightness: adds value to each colour channel, clamped. */
    public static Bitmap b(Bitmap src, int value) {
        return map(src, p -> argb(Color.alpha(p),
                Color.red(p) + value, Color.green(p) + value, Color.blue(p) + value));
    }

    /** Emboss: kernel {-1,0,0; 0,1,0; 0,0,1} plus 128, clamped. */
    public static Bitmap d(Bitmap src) {
        return convolve(src, new double[] {-1, 0, 0, 0, 1, 0, 0, 0, 1}, 1, 128);
    }

    /** Sharpen: kernel {0,-2,0; -2,weight,-2; 0,-2,0} divided by (weight - 8), clamped. */
    public static Bitmap b(Bitmap src, double weight) {
        return convolve(src, new double[] {0, -2, 0, -2, weight, -2, 0, -2, 0}, weight - 8, 0);
    }

    /** Smooth: kernel of ones with centre value, divided by (value + 8). */
    public static Bitmap c(Bitmap src, double value) {
        return convolve(src, new double[] {1, 1, 1, 1, value, 1, 1, 1, 1}, value + 8, 0);
    }

    /** Engrave: kernel {-2,0,0; 0,2,0; 0,0,0} plus 95, clamped. */
    public static Bitmap e(Bitmap src) {
        return convolve(src, new double[] {-2, 0, 0, 0, 2, 0, 0, 0, 0}, 1, 95);
    }

    /** Gaussian blur: kernel {1,2,1; 2,4,2; 1,2,1} divided by 16. */
    public static Bitmap f(Bitmap src) {
        return convolve(src, new double[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 16, 0);
    }

    /** Channel boost: type 1 red, 2 green, 3 blue multiplied by (1 + percent / 100), clamped. */
    public static Bitmap a(Bitmap src, int type, float percent) {
        double f = 1 + percent / 100.0;
        return map(src, p -> argb(Color.alpha(p),
                Color.red(p) * (type == 1 ? f : 1),
                Color.green(p) * (type == 2 ? f : 1),
                Color.blue(p) * (type == 3 ? f : 1)));
    }

    /** Round corners: pixels outside a quarter circle of the given radius in each corner become transparent. */
    public static Bitmap a(Bitmap src, float radius) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = pixels(src);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = Math.max(0, Math.max(radius - (x + 0.5), x + 0.5 - (w - radius)));
                double dy = Math.max(0, Math.max(radius - (y + 0.5), y + 0.5 - (h - radius)));
                if (dx * dx + dy * dy > (double) radius * radius) {
                    px[y * w + x] = 0;
                }
            }
        }
        return create(px, w, h);
    }

    /** Flip: type 1 swaps top and bottom, type 2 swaps left and right; other types copy. */
    public static Bitmap c(Bitmap src, int type) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = pixels(src), out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = type == 2 ? w - 1 - x : x, sy = type == 1 ? h - 1 - y : y;
                out[y * w + x] = in[sy * w + sx];
            }
        }
        return create(out, w, h);
    }

    /** Black and white: luma above 128 becomes white, otherwise black; alpha kept. */
    public static Bitmap g(Bitmap src) {
        return map(src, p -> (p & 0xFF000000) | (luma(p) > 128 ? 0xFFFFFF : 0));
    }

    /** Shading: each colour channel multiplied by the matching channel of shadingColor / 255. */
    public static Bitmap d(Bitmap src, int shadingColor) {
        return map(src, p -> argb(Color.alpha(p),
                Color.red(p) * Color.red(shadingColor) / 255.0,
                Color.green(p) * Color.green(shadingColor) / 255.0,
                Color.blue(p) * Color.blue(shadingColor) / 255.0));
    }

    /** Saturation: HSV saturation multiplied by level / 10 (10 keeps it, 40 is four times), capped at 1; greys stay grey. */
    public static Bitmap e(Bitmap src, int level) {
        return map(src, p -> {
            double[] hsv = toHsv(p);
            hsv[1] = Math.min(1, hsv[1] * level / 10.0);
            return fromHsv(Color.alpha(p), hsv);
        });
    }

    /** Hue: rotates the HSV hue by level degrees. */
    public static Bitmap f(Bitmap src, int level) {
        return map(src, p -> {
            double[] hsv = toHsv(p);
            hsv[0] = ((hsv[0] + level) % 360 + 360) % 360;
            return fromHsv(Color.alpha(p), hsv);
        });
    }

    /** Reflection: the image, a 4px transparent gap, then the image mirrored with alpha fading from 0x90 to 0. */
    public static Bitmap h(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight(), gap = 4;
        int[] in = pixels(src), out = new int[w * (h * 2 + gap)];
        System.arraycopy(in, 0, out, 0, in.length);
        for (int i = 0; i < h; i++) {
            double fade = h > 1 ? 0x90 * (h - 1 - i) / (double) (h - 1) : 0x90;
            for (int x = 0; x < w; x++) {
                int p = in[(h - 1 - i) * w + x];
                int a = (int) Math.round(Color.alpha(p) * fade / 255);
                out[(h + gap + i) * w + x] = (a << 24) | (p & 0xFFFFFF);
            }
        }
        return create(out, w, h * 2 + gap);
    }

    private static int[] pixels(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    private static Bitmap create(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static Bitmap map(Bitmap src, IntUnaryOperator op) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            px[i] = op.applyAsInt(px[i]);
        }
        return create(px, src.getWidth(), src.getHeight());
    }

    /** 3x3 convolution per colour channel with edge pixels repeated; alpha of the centre pixel kept. */
    private static Bitmap convolve(Bitmap src, double[] k, double div, double offset) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = pixels(src), out = new int[in.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double r = 0, g = 0, bl = 0;
                for (int j = 0; j < 9; j++) {
                    int sx = Math.min(w - 1, Math.max(0, x + j % 3 - 1));
                    int sy = Math.min(h - 1, Math.max(0, y + j / 3 - 1));
                    int p = in[sy * w + sx];
                    r += k[j] * Color.red(p);
                    g += k[j] * Color.green(p);
                    bl += k[j] * Color.blue(p);
                }
                out[y * w + x] = argb(Color.alpha(in[y * w + x]), r / div + offset, g / div + offset, bl / div + offset);
            }
        }
        return create(out, w, h);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    private static int argb(int a, double r, double g, double bl) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(bl);
    }

    private static double luma(int p) {
        return 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
    }

    private static double gamma(int c, double gamma) {
        return 255 * Math.pow(c / 255.0, 1 / gamma);
    }

    private static double contrast(int c, double factor) {
        return ((c / 255.0 - 0.5) * factor + 0.5) * 255;
    }

    /** RGB to {hue 0..360, saturation 0..1, value 0..1}. */
    private static double[] toHsv(int p) {
        double r = Color.red(p) / 255.0, g = Color.green(p) / 255.0, bl = Color.blue(p) / 255.0;
        double max = Math.max(r, Math.max(g, bl)), d = max - Math.min(r, Math.min(g, bl));
        double hue = d == 0 ? 0 : max == r ? 60 * (((g - bl) / d) % 6) : max == g ? 60 * ((bl - r) / d + 2) : 60 * ((r - g) / d + 4);
        return new double[] {hue < 0 ? hue + 360 : hue, max == 0 ? 0 : d / max, max};
    }

    /** {hue, saturation, value} back to a colour with the given alpha. */
    private static int fromHsv(int a, double[] hsv) {
        double c = hsv[2] * hsv[1], hp = hsv[0] / 60, x = c * (1 - Math.abs(hp % 2 - 1)), m = hsv[2] - c;
        int sector = (int) hp % 6;
        double[] rgb = sector == 0 ? new double[] {c, x, 0} : sector == 1 ? new double[] {x, c, 0}
                : sector == 2 ? new double[] {0, c, x} : sector == 3 ? new double[] {0, x, c}
                : sector == 4 ? new double[] {x, 0, c} : new double[] {c, 0, x};
        return argb(a, (rgb[0] + m) * 255, (rgb[1] + m) * 255, (rgb[2] + m) * 255);
    }
}
