/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.impl.event.ImageCapturedWrapper;

public class ImageCapturedEvent {
    private final ImageCapturedWrapper thisValue;
    private final Image image;
    public ImageCapturedEvent(ImageCapturedWrapper thisValue, Image image) {
        this.thisValue = thisValue;
        this.image = image;
    }
}
