/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.kmc.ken.engines.data.Image;

public class BarCodeFoundEvent {
    private Image image;
    public Image getImage() {
        return image;
    }
    private Object results;
    public Object getResults() {  // FIXME return type Object/*?*/
        return results;
    }
}
