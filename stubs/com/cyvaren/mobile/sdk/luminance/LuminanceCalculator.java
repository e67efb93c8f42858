/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.luminance;

/** The mean luma (0-255) of a YUV frame: its first width x height bytes. */
public class LuminanceCalculator {
    public int calculateLuminance(byte[] data, int width, int height) {
        int count = Math.min(width * height, data.length);
        if (count == 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < count; i++) {
            sum += data[i] & 0xFF;
        }
        return (int) (sum / count);
    }
}
