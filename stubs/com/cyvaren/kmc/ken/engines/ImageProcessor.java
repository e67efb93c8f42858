/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines;

import com.cyvaren.kmc.ken.engines.data.Image;

public class ImageProcessor {
    public void processImage(Image image) {
        // FIXME body
        
    }
    public void removeImageOutEventListeners() {
        // FIXME body
        
    }
}
