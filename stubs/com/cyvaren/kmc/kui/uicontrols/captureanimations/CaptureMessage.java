/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A message a capture experience shows over the camera: text, its look, an icon and a background.
 * The text, colours, size and orientation are those of the overlay message it wraps.
 */
public class CaptureMessage {
    /** How the message is turned on the screen. */
    public enum KUIMessageOrientation { PORTRAIT, LANDSCAPE, REVERSEPORTRAIT, REVERSELANDSCAPE, UNKNOWN }

    public final com.cyvaren.mobile.sdk._internal.capture.CaptureMessage internalMessage =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private KUIMessageOrientation orientation = KUIMessageOrientation.PORTRAIT;
    private Typeface typeface;
    private Bitmap icon;
    private Drawable background;

    public void setOrientation(KUIMessageOrientation orientation) {
        this.orientation = orientation;
        internalMessage.setOrientation(
                com.cyvaren.mobile.sdk._internal.capture.CaptureMessage.KUIMessageOrientation.valueOf(orientation.name()));
    }

    public KUIMessageOrientation getOrientation() {
        return orientation;
    }

    public void setMessage(String message) {
        internalMessage.setMessage(message);
    }

    public String getMessage() {
        return internalMessage.getMessage();
    }

    public void setTextColor(int color) {
        internalMessage.setTextColor(color);
    }

    public void setTextSize(int size) {
        internalMessage.setTextSize(size);
    }

    public void setBackgroundColor(int color) {
        internalMessage.setBackgroundColor(color);
    }

    public void setWidth(int width) {
        internalMessage.setWidth(width);
    }

    public void setHeight(int height) {
        internalMessage.setHeight(height);
    }

    public void setVisible(boolean visible) {
        internalMessage.setVisible(visible);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }
}
