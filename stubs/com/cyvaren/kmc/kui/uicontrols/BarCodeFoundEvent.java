/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.kmc.ken.engines.data.Image;

import java.util.EventObject;

/** Bar codes read from a camera frame: the frame and the decoded texts. */
public class BarCodeFoundEvent extends EventObject {
    private final Image image;
    private final String[] results;

    public BarCodeFoundEvent(Object source, Image image, String[] results) {
        super(source);
        this.image = image;
        this.results = results;
    }

    public Image getImage() {
        return image;
    }

    public String[] getResults() {
        return results;
    }
}
