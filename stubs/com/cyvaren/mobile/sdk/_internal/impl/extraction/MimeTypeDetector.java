/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

/** The image type of data, by its first byte (JPEG, PNG, GIF, BMP, TIFF). */
public class MimeTypeDetector {
    public static String detect(byte firstByte) {
        switch (firstByte & 0xFF) {
            case 0xFF: return "image/jpeg";
            case 0x89: return "image/png";
            case 0x47: return "image/gif";
            case 0x42: return "image/bmp";
            case 0x49:
            case 0x4D: return "image/tiff";
            default: return "application/octet-stream";
        }
    }
}
