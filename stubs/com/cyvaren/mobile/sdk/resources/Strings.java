/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.resources;

import android.content.Context;
import android.graphics.Bitmap;

public class Strings {
    public static Bitmap getBitmap(Context context, String string) {
        // FIXME body
        return null;
    }
}
