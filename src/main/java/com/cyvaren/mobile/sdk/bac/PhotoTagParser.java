/*
 * Pulls a face photo out of a tagged biometric buffer and decodes it into an Android Bitmap. parse
 * walks a fixed nesting of tags (0x7F61, 0x02, 0x7F60, 0xA1, then 0x5F2E or 0x7F2E) and throws
 * KMC_NFC_EXCEPTION at the first mismatch. It passes the last element's bytes to readImage, which
 * skips fixed-size header fields by advancing offset, reads the image type byte and decodes the
 * remaining bytes as JPEG or JPEG 2000. getImage wraps whatever Bitmap was stored, so it belongs
 * after parse.
 */
package com.cyvaren.mobile.sdk.bac;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gemalto.jp2.JP2Decoder;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Log2;

import java.util.Arrays;

public class PhotoTagParser extends BufferReader {

    private static final String TAG = "";

    private static final byte[] jpegSignature = new byte[]{};
    private static final byte[] jpeg2000BoxSignature = new byte[]{};
    private static final byte[] jpeg2000CodestreamSignature = new byte[]{};
    private static final byte[] jpeg2000ShortSignature = new byte[]{};
    private static final byte[] jpeg2000RawSignature = new byte[]{};

    private Bitmap image;
    /**
     * Position inside the photo block. It starts at 0 and only ever grows, so readImage gives
     * correct positions once per instance.
     */
    private int offset = 0;

    public PhotoTagParser(byte[] buffer) {
        super(buffer, 117);
    }

    @Override
    public void parse() {
        if (readLength() != 0x7F61) {
            Log2.error(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }

        // No need for the value
        readValue();

        if (readLength() != 0x02) {
            Log2.error(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }
        // No need for image count
        byte value1 = readBytes()[0];

        if (readLength() != 0x7F60) {
            Log2.error(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }
        // No need for value
        readValue();

        if (readLength() != 0xA1) {
            Log2.error(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }
        // No need for value
        readBytes();

        // Either tag is accepted for the element that carries the image record.
        int possibleLengths = readLength();
        if ((possibleLengths != 0x5F2E) && (possibleLengths != 0x7F2E)) {
            Log2.error(TAG, "TagError InvalidResponse");
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidResponse"));
        }
        byte[] photo = readBytes();
        readImage(photo);

    }

    public Image getImage() {
        return new Image(image);
    }

    private void readImage(byte[] imageBuffer) {
        // Skips 4+4+4+2+4 = 18 bytes, so the two-byte feature point count is read at indexes
        // 18–19.
        offset = offset + 4 + 4 + 4 + 2 + 4;
        int numberOfFeaturePoints = decoder.readUnsignedShort(Arrays.copyOfRange(imageBuffer, offset, offset + 2));
        Log2.debug(TAG, "Number of feature points: " + String.valueOf(numberOfFeaturePoints));
        // Skips 16 bytes (the count itself plus 14 more), then 8 bytes per feature point; with no
        // feature points offset becomes 34.
        offset = offset + 2 + 1 + 1 + 1 + 3 + 2 + 3 + 3;
        for (int fpx = 0; fpx < numberOfFeaturePoints; ++fpx) {
            offset += 8;
        }
        // The pre-increment reads one byte past offset: with no feature points that is index 35,
        // the byte passed to imageFormatName.
        int image_format = imageBuffer[++offset];
        // &0xFF turns the signed byte into 0–255; any value other than 0 (JPEG) or 1 (JPEG 2000)
        // throws.
        String myImageFormat = imageFormatName(image_format&0xFF);
        // Skips the remaining 11 header bytes, so in the no-feature-point case the image data
        // starts at index 46.
        offset = offset + 1 + 2+ 2+ 1+ 1+ 2+ 2;
        detectImageFormat(imageBuffer);
        byte[] jpegBuffer = Arrays.copyOfRange(imageBuffer, offset, imageBuffer.length);
        // Decode the image data
        if (myImageFormat.equalsIgnoreCase("JPEG")) {
            image = BitmapFactory.decodeByteArray(jpegBuffer, 0, jpegBuffer.length);
        } else {
            image = (new JP2Decoder(jpegBuffer)).decode();
        }
    }

    /**
     * Compares the bytes at offset with each signature in turn and returns the first match's
     * format name; if none matches, it logs the failure and throws KMC_NFC_EXCEPTION.
     */
    private String detectImageFormat(byte[] imageBuffer) {
        boolean imageHeader;
        imageHeader = Arrays.equals(Arrays.copyOfRange(imageBuffer, offset, offset + jpegSignature.length), jpegSignature);
        if (imageHeader) {
            return "JPEG";
        }
        imageHeader = Arrays.equals(Arrays.copyOfRange(imageBuffer, offset, offset + jpeg2000BoxSignature.length), jpeg2000BoxSignature);
        if (imageHeader) {
            return "JPEG_2000";
        }
        imageHeader = Arrays.equals(Arrays.copyOfRange(imageBuffer, offset, offset + jpeg2000CodestreamSignature.length), jpeg2000CodestreamSignature);
        if (imageHeader) {
            return "JPEG_2000";
        }
        imageHeader = Arrays.equals(Arrays.copyOfRange(imageBuffer, offset, offset + jpeg2000RawSignature.length), jpeg2000RawSignature);
        if (imageHeader) {
            return "JPEG_2000";
        }
        imageHeader = Arrays.equals(Arrays.copyOfRange(imageBuffer, offset, offset + jpeg2000ShortSignature.length), jpeg2000ShortSignature);
        if (imageHeader) {
            return "JPEG_2000";
        }
        Log2.error(TAG, "TagError InvalidImageFormat");
        throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("TagError InvalidImageFormat"));
    }

    private String imageFormatName(int imageFormat) {
        switch (imageFormat) {
            case 0:
                return "JPEG";
            case 1:
                return "JPEG_2000";
            default:
                Log2.error(TAG, "UnSupported Image Format");
                throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, new Exception("UnSupported Image Format: " + imageFormat));
        }
    }

}
