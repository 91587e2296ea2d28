// Replacement, written for this project, of an outside image loader whose real name is hidden
// (stand-in in stubs/): c_2.a(context).a(path).a(imageView) decodes the file and shows it.
package com.b.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class c_2 {
    private String path;

    /** Starts a load request. */
    public static c_2 a(Context context) {
        return new c_2();
    }

    /** Sets the file to load. */
    public c_2 a(String path) {
        this.path = path;
        return this;
    }

    /** Decodes the file and sets it on the view as a bitmap. */
    public void a(ImageView imageView) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
