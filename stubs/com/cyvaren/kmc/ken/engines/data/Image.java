/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

import android.graphics.Bitmap;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

import java.io.Serializable;

/** A captured or loaded image: held as a bitmap, or stored in a file. */
public class Image implements Serializable {
    /** Whether the image is stored in a file. */
    public enum ImageFileRep { FILE_NONE, FILE_STORED }

    /** The colour depth the image is kept in. */
    public enum OutputColor { BITDEPTH_BITONAL, BITDEPTH_GRAYSCALE, BITDEPTH_COLOR }

    /** The file type the image is written as. */
    public enum ImageMimeType { MIMETYPE_JPEG, MIMETYPE_PNG, MIMETYPE_TIFF }

    private transient Bitmap bitmap;
    private String filePath;
    private Integer dpi;
    private OutputColor outputColor = OutputColor.BITDEPTH_COLOR;
    private ImageMimeType mimeType = ImageMimeType.MIMETYPE_JPEG;
    private float levelX;
    private float levelY;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** An image stored in the file at filePath; its bitmap is read by whoever loads the file. */
    public Image(String filePath) {
        this.filePath = filePath;
    }

    public ImageFileRep getImageRep() {
        return filePath != null ? ImageFileRep.FILE_STORED : ImageFileRep.FILE_NONE;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getDpi() {
        return dpi;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getLevelX() {
        return levelX;
    }

    public float getLevelY() {
        return levelY;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImageOutputColor(OutputColor outputColor) {
        this.outputColor = outputColor;
    }

    public OutputColor getImageOutputColor() {
        return outputColor;
    }

    public void setMimeType(ImageMimeType mimeType) {
        this.mimeType = mimeType;
    }

    public ImageMimeType getMimeType() {
        return mimeType;
    }

    /** Writes the bitmap to the file path in the mime type; the platform writes no TIFF. */
    public void writeToFile() throws KmcException {
        if (bitmap == null || filePath == null || mimeType == ImageMimeType.MIMETYPE_TIFF) {
            throw new KmcException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION);
        }
        Bitmap.CompressFormat format = mimeType == ImageMimeType.MIMETYPE_PNG
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(filePath)) {
            bitmap.compress(format, 100, out);
        } catch (java.io.IOException e) {
            throw new KmcException(ErrorInfo.KMC_GN_UNKNOWN_ERROR);
        }
    }

    /** Lets the bitmap go; a stored image keeps its file. */
    public void clearBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /** Lets the SDK's own UI package set what only it may set; any other package is refused. */
    public class FriendI {
        public FriendI(String packageName) throws KmcException {
            if (!"com.cyvaren.kmc.kui.uicontrols".equals(packageName)) {
                throw new KmcException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION);
            }
        }

        public void setLevelX(float level) {
            levelX = level;
        }

        public void setLevelY(float level) {
            levelY = level;
        }
    }
}
