/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;

public class OverlayPresenter {
    private Object message;
    public Object getMessage() {  // FIXME return type Object/*?*/
        return message;
    }
    private Rect drawRect;
    public void setDrawRect(Rect bitmapRect) {
        this.drawRect = bitmapRect;
    }
    public void setMessage(CaptureMessage msg) {
        this.message = msg;
    }
    public void onLayout(int left, int top, int right, int bottom) {
        // FIXME body
        
    }
    private float alpha;
    public void setAlpha(float floatValue) {
        this.alpha = floatValue;
    }
    public void draw(Canvas canvas, Rect bitmapRect) {
        // FIXME body
        
    }
}
