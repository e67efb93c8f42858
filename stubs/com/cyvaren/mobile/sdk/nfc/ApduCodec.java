/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import android.util.Pair;

/** Encodes and decodes the BER-TLV lengths and paddings of card data. */
public interface ApduCodec {
    byte[] encodeLength(byte[] incomingData);
    Pair<Integer, Integer> decodeLength(byte[] bytes);
    byte[] addOffset(byte[] data);
    byte[] padIso9797(byte[] buf, int bufOffset, int bufLen, int blockSize);
    byte[] unpadIso9797(byte[] data);
    int readUnsignedShort(byte[] array);

}
