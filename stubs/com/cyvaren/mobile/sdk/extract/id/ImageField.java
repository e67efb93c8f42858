/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;

/** A field whose value is a picture cut from the document (the holder's photo, the signature). */
public class ImageField extends DataField {
    private final transient Bitmap image;

    public ImageField(DataField field, Bitmap image) {
        super(field.getName(), field.getValue(), field.getConfidence(), field.getLocation());
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    /** The fields of a picture: the one image field. */
    public static List<DataField> create(DataField dataField, Bitmap image) {
        return Collections.singletonList(new ImageField(dataField, image));
    }
}
