/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.mobile.sdk.bac.ApduCommand;
import com.cyvaren.mobile.sdk.bac.ApduResponse;

/** Secure messaging over the chip; no session keys are ever agreed here, so commands travel plain. */
public class SecureMessenger {
    public boolean isEnabled() {
        return false;
    }

    public ApduCommand wrap(ApduCommand command) {
        throw new IllegalStateException("no secure-messaging session");
    }

    public ApduResponse unwrap(ApduResponse response) {
        throw new IllegalStateException("no secure-messaging session");
    }
}
