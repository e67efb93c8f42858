/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.capture;

import android.graphics.Color;

/** A message shown over the camera preview: text, colours, size, orientation and visibility. */
public class CaptureMessage {
    public enum KUIMessageOrientation { PORTRAIT, LANDSCAPE, REVERSEPORTRAIT, REVERSELANDSCAPE, UNKNOWN }

    private String message = "";
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.TRANSPARENT;
    private float textSize = 18;
    private int width;
    private int height;
    private boolean visible = true;
    private KUIMessageOrientation orientation = KUIMessageOrientation.PORTRAIT;

    public CaptureMessage copy() {
        CaptureMessage copy = new CaptureMessage();
        copy.message = message;
        copy.textColor = textColor;
        copy.backgroundColor = backgroundColor;
        copy.textSize = textSize;
        copy.width = width;
        copy.height = height;
        copy.visible = visible;
        copy.orientation = orientation;
        return copy;
    }

    /** The text shown. */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** A message with its own width and height covers the whole overlay. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public KUIMessageOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(KUIMessageOrientation orientation) {
        this.orientation = orientation;
    }
}
