/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** The SDK's pictures, read from the application's drawables by name. */
public class Strings {
    /** The drawable of that name as a bitmap; null when the application has no such picture. */
    public static Bitmap getBitmap(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? BitmapFactory.decodeResource(context.getResources(), id) : null;
    }
}
