/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.kmc.ken.engines.data.Image;

import java.util.EventObject;

/** A picture taken by a capture view. */
public class ImageCapturedEvent extends EventObject {
    private final Image image;

    public ImageCapturedEvent(Object source, Image image) {
        super(source);
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
