// Stand-in for the vendor's feedback overlay view (com.aware.face_liveness, not served by any registry):
// an ImageView holding a canvas the size of the view on which the host draws its feedback, and the
// face region of interest mapped from the camera frame onto the view.
package com.aware.face_liveness.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FeedbackImageView extends ImageView {

    /** Told when the overlay's canvas changes. */
    public interface a {
    }

    /** Frame size the region of interest is given in. */
    public int width = 480;
    public int height = 640;
    /** Face image size. */
    public int e;
    public int f;
    public Bitmap a_3;
    public Canvas j;
    public a v;
    private final RectF prefaceRoi = new RectF();
    private float scaleFactor = 1f;

    public FeedbackImageView(Context context) {
        super(context);
    }

    public FeedbackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanvasUpdateListener(a listener) {
        v = listener;
    }

    public void setScaleFactor(float scale) {
        scaleFactor = scale;
    }

    public void setPrefaceROI(RectF roi) {
        prefaceRoi.set(roi);
    }

    /** View width over frame width, times the zoom. */
    public float getDispayWidthScale() {
        return width > 0 ? getWidth() * scaleFactor / width : 0f;
    }

    /** The face region in view coordinates, zoomed about the view's centre. */
    public RectF getRegionOfInterest() {
        float sx = width > 0 ? (float) getWidth() / width : 0f;
        float sy = height > 0 ? (float) getHeight() / height : 0f;
        RectF roi = new RectF(prefaceRoi.left * sx, prefaceRoi.top * sy, prefaceRoi.right * sx, prefaceRoi.bottom * sy);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        return new RectF(cx + (roi.left - cx) * scaleFactor, cy + (roi.top - cy) * scaleFactor,
                cx + (roi.right - cx) * scaleFactor, cy + (roi.bottom - cy) * scaleFactor);
    }

    /** Makes a fresh bitmap and canvas the size of the view and shows it. */
    public void a() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        a_3 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        j = new Canvas(a_3);
        setImageBitmap(a_3);
    }
}
