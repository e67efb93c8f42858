// Stand-in for the vendor's camera preview view (com.aware.cameracommon, not served by any registry):
// a TextureView that keeps the preview's aspect ratio, rotation and scale and lays itself out by them.
package com.aware.cameracommon.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class AspectTextureView extends TextureView {
    public int ratioWidth;
    public int ratioHeight;
    public int aspectWidth;
    public int aspectHeight;
    public int originalWidth;
    public int originalHeight;
    public int offsetX;
    public int offsetY;
    private int rotationAngle;
    private float scaleFactor = 1f;

    public AspectTextureView(Context context) {
        super(context);
    }

    public AspectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationAngle(int angle) {
        rotationAngle = angle;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setScaleFactor(float scale) {
        scaleFactor = scale;
    }

    /** Remembers the size the view had before it was fitted to the preview's aspect ratio. */
    public void resize(int width, int height) {
        originalWidth = width;
        originalHeight = height;
        requestLayout();
    }

    /** Scales the preview about the view's centre by the scale factor. */
    public void configureTransform(int width, int height) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleFactor, scaleFactor, width / 2f, height / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = ratioWidth > 0 ? ratioWidth : aspectWidth;
        int h = ratioWidth > 0 ? ratioHeight : aspectHeight;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (w > 0 && h > 0 && width > 0 && height > 0) {
            // Fills the width and keeps the ratio: a 3:4 preview in 480 wide is 640 high.
            setMeasuredDimension(width, width * h / w);
        }
    }
}
