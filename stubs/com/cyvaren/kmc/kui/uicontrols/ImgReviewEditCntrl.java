/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyvaren.kmc.ken.engines.data.Image;

/** Shows a captured image for the user to review. */
public class ImgReviewEditCntrl extends ImageView {
    private Image image;

    public ImgReviewEditCntrl(Context context) {
        super(context);
    }

    public ImgReviewEditCntrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Image image) {
        this.image = image;
        setImageBitmap(image.getBitmap());
    }

    public Image getImage() {
        return image;
    }
}
