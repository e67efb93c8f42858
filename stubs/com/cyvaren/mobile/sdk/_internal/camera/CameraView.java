/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.cyvaren.kmc.ken.engines.data.Image;

/**
 * The camera preview. The camera is a device; this stand-in shows a dark preview and its pictures
 * are frames of the preview's size with nothing in them.
 */
public class CameraView extends FrameLayout {
    /** Receives a picture taken with takePicture. */
    public interface PictureCallback {
        void onPictureTaken(Image image);
    }

    public CameraView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public android.view.View getView() {
        return this;
    }

    public void takePicture(PictureCallback callback) {
        Bitmap frame = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        callback.onPictureTaken(new Image(frame));
    }
}
