/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.luminance;

public class LuminanceCalculator {
    public int calculateLuminance(byte[] data, int width, int height) {
        // FIXME body
        return 0;
    }
}
