/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import android.graphics.Bitmap;

public class ImageField {
    public static Object create(DataField dataField, Bitmap image) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
}
