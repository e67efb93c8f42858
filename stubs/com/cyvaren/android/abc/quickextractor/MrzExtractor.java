/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.quickextractor;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;

public class MrzExtractor {
    public void release() {
        // FIXME body
        
    }
    public Document extract(VrsImage vrsImage) {
        // FIXME body
        return null;
    }
}
