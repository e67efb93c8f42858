/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import android.util.Pair;

public interface ApduCodec {
    int toInt(byte[] bytes);
    Pair<Integer, Integer> decodeLength(byte[] bytes);
    int decodeUnsigned(byte[] bytes);
    Object pad(byte[] inputData, int intValue, int length, int intValue2);  // FIXME return type Object/*?*/
    byte[] encodeLength(byte[] incomingData);
    byte[] addOffset(byte[] data);
    byte[] padIso9797(byte[] buf, int bufOffset, int bufLen, int blockSize);
    byte[] unpadIso9797(byte[] data);
    int readUnsignedShort(byte[] array);
}
