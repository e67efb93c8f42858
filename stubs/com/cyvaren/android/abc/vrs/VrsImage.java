/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.vrs;

public class VrsImage {
    public void release() {
        // FIXME body
        
    }
    public void loadFile(Object filePath) {
        // FIXME body
        
    }
    public void loadBitmap(Object bitmap, int intValue) {
        // FIXME body
        
    }
}
