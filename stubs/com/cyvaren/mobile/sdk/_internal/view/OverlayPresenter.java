/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;

/** Draws the capture message over the overlay, centred in the rect it is given. */
public class OverlayPresenter {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final Rect bounds = new Rect();
    private CaptureMessage message;
    private Rect drawRect;
    private float alpha = 1f;

    public CaptureMessage getMessage() {
        return message;
    }

    public void setMessage(CaptureMessage message) {
        this.message = message;
    }

    public void setDrawRect(Rect drawRect) {
        this.drawRect = drawRect;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** The overlay's bounds changed; the draw rect comes again with the next message. */
    public void onLayout(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    public void draw(Canvas canvas, Rect bitmapRect) {
        if (message == null || !message.isVisible() || message.getMessage() == null) {
            return;
        }
        Rect rect = drawRect != null ? drawRect : bitmapRect;
        int alphaValue = Math.round(alpha * 255);
        backgroundPaint.setColor(message.getBackgroundColor());
        backgroundPaint.setAlpha(Math.min(alphaValue, backgroundPaint.getAlpha()));
        canvas.drawRect(rect, backgroundPaint);
        textPaint.setColor(message.getTextColor());
        textPaint.setAlpha(alphaValue);
        textPaint.setTextSize(message.getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(message.getMessage(), rect.exactCenterX(),
                rect.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
