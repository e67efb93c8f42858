/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.bac.ApduCommand;
import com.cyvaren.mobile.sdk.bac.ApduResponse;

/** The card commands the passport chip is read with. */
public interface CardCommands {
    ApduResponse getChallenge();
    ApduResponse transmit(ApduCommand command, String name);
    ApduResponse selectFile(byte firstParameter, byte secondParameter, byte[] data, byte Le, boolean isSecured);
    ApduResponse readBinary(byte[] data, byte Le, boolean isSecured);
}
