/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.capture;

import android.view.View;

/** Tells the user of screen readers what the capture screen shows. */
public class AccessibilityHelper {
    public void announce(View view, String text) {
        view.announceForAccessibility(text);
    }
}
