/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

import android.graphics.Bitmap;

public class Image {
    private Object imageRep;
    public Object getImageRep() {  // FIXME return type Object/*?*/
        return imageRep;
    }
    public static Object ImageFileRep;  // Object/*chained*/
    private Object filePath;
    public Object getFilePath() {  // FIXME return type Object/*?*/
        return filePath;
    }
    private Integer dpi;
    public Integer getDpi() {
        return dpi;
    }
    private Object bitmap;
    public Object getBitmap() {  // FIXME return type Object/*?*/
        return bitmap;
    }
    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
