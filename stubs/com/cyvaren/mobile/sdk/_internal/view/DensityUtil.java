/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.content.Context;

public class DensityUtil {
    public static int dpToPx(Context context, float floatValue) {
        // FIXME body
        return 0;
    }
    public static int dpToPx(Context context, int thickness) {
        // FIXME body
        return 0;
    }
}
