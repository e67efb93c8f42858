/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.inject.Inject;

/** A stored image is sent as its file's bytes, a bitmap as JPEG. */
public class ImageToByteArray implements IImageToByteArray {
    @Inject
    public ImageToByteArray() {
    }

    @Override
    public byte[] convert(Image image) {
        if (image.getImageRep() == Image.ImageFileRep.FILE_STORED) {
            try {
                return Files.readAllBytes(new File(image.getFilePath()).toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
