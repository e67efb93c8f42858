/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.bac.ApduCommand;
import com.cyvaren.mobile.sdk.bac.ApduResponse;

public interface CardCommands {
    Object getChallenge();  // FIXME return type Object/*chained*/
    ApduResponse transmit(ApduCommand mutualAuthCommand, String string);
    void selectFile(byte byteValue, byte byteValue2, byte[] selectCommand, byte byteValue3, boolean falseValue);
    ApduResponse readBinary(byte[] bytes, byte chunkSize, boolean trueValue);
    ApduResponse selectFile(byte firstParameter, byte secondParameter, byte[] data, byte Le, boolean isSecured);
}
