/*
 * Runs one bitmap transformation on an AsyncTask worker thread and hands the result to a
 * FilterCallback. The caller constructs the task with a source bitmap and a callback, then calls
 * execute with an index. doInBackground passes that index to applyFilter, which picks one call on
 * b for it. onPostExecute then forwards the result through deliverResult to the callback on the
 * main thread.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.a.a.b;

public class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
    Bitmap bitmap;

    FilterCallback callback;
    Context context;

    public BitmapLoadTask(Context context, Bitmap bitmap, FilterCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    /**
     * Only filterIndex[0] is read: an empty call throws ArrayIndexOutOfBoundsException, and a null
     * element throws when it is unboxed. Indices 1, 5, 6, 9, 13, 19, 21 to 23, 25, 30 and 31 break
     * out of the switch, and any index outside 0 to 31 matches no case, so both reach the final
     * return null; execute(5), for example, delivers null to the callback.
     */
    protected Bitmap applyFilter(Integer... filterIndex) {
        switch (filterIndex[0]) {
            case 0:
                return b.a(bitmap);
            case 1:
                break;
            case 2:
                return b.b(bitmap);
            case 3:
                return b.c(bitmap);
            case 4:
                return b.a(bitmap, 1.8, 1.8, 0.6);
            case 5:
                break;
            case 6:
                break;
            case 7:
                return b.a(bitmap, 64);
            case 8:
                return b.a(bitmap, 20.0);
            case 9:
                break;
            case 10:
                return b.b(bitmap, 60);
            case 11:
                return b.d(bitmap);
            case 12:
                return b.b(bitmap, 12.0);
            case 13:
                break;
            case 14:
                return b.c(bitmap, 5.0);
            case 15:
                return b.e(bitmap);
            case 16:
                return b.f(bitmap);
            case 17:
                return b.a(bitmap, 1, 30.0F);
            case 18:
                return b.a(bitmap, 25.0F);
            case 19:
                break;
            case 20:
                return b.c(bitmap, 2);
            case 21:
                break;
            case 22:
                break;
            case 23:
                break;
            case 24:
                return b.g(bitmap);
            case 25:
                break;
            case 26:
                return b.d(bitmap, 0xFFFF00FF);
            case 27:
                return b.e(bitmap, 40);
            case 28:
                return b.f(bitmap, 40);
            case 29:
                return b.h(bitmap);
            case 30:
                break;
            case 31:
                break;
        }
        return null;
    }

    /**
     * Runs the base onPostExecute before the callback, which receives the result unchanged, null
     * included.
     */
    protected void deliverResult(Bitmap outputBitmap) {
        super.onPostExecute(outputBitmap);
        callback.onFilterDone(outputBitmap);
    }

    @Override
    protected Bitmap doInBackground(Integer... filterIndex) {
        return applyFilter(filterIndex);
    }

    @Override
    protected void onPostExecute(Bitmap outputBitmap) {
        deliverResult(outputBitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public interface FilterCallback {
        void onFilterDone(Bitmap outputBitmap);
    }
}
