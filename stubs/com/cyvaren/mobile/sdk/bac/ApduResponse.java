/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.bac;

import java.util.Arrays;

/** A card's answer: the data, then the status bytes SW1 SW2. */
public class ApduResponse {
    private final byte[] bytes;

    public ApduResponse(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public byte[] getData() {
        return Arrays.copyOf(bytes, Math.max(bytes.length - 2, 0));
    }

    public int getSw1() {
        return bytes.length >= 2 ? bytes[bytes.length - 2] & 0xFF : 0;
    }

    public int getSw2() {
        return bytes.length >= 1 ? bytes[bytes.length - 1] & 0xFF : 0;
    }
}
