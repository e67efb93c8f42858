/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.vrs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image handed to the recognition engine, from a file or a bitmap at a resolution (dpi). */
public class VrsImage {
    private Bitmap bitmap;
    private int dpi;

    public void loadFile(String filePath) {
        bitmap = BitmapFactory.decodeFile(filePath);
    }

    public void loadBitmap(Bitmap bitmap, int dpi) {
        this.bitmap = bitmap;
        this.dpi = dpi;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDpi() {
        return dpi;
    }

    public void release() {
        bitmap = null;
    }
}
