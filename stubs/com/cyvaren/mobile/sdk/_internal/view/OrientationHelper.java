/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.content.Context;
import android.graphics.Matrix;

public class OrientationHelper {
    public void setupMatrix(Matrix matrix, int width, int height, KUIMessageOrientation orientation) {
        // FIXME body
        
    }
    public void update(Context context) {
        // FIXME body
        
    }
}
