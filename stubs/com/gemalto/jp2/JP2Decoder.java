/* Stand-in for the JPEG 2000 decoder library (a native OpenJPEG wrapper no registry serves): only the members this project's files call. */
package com.gemalto.jp2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image held in memory. The platform has no JPEG 2000 codec, so this reads what the
 * platform's decoder reads; JPEG 2000 data gives null, as an unreadable image does.
 */
public class JP2Decoder {
    private final byte[] data;

    public JP2Decoder(byte[] data) {
        this.data = data;
    }

    public Bitmap decode() {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
