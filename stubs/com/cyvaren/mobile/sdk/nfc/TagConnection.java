/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import android.nfc.tech.IsoDep;
import com.cyvaren.mobile.sdk.bac.ApduCommand;
import com.cyvaren.mobile.sdk.bac.ApduResponse;

public interface TagConnection {
    ApduResponse transceive(ApduCommand command) throws java.io.IOException;
    void setTag(IsoDep tag);
    void connect();
    void close();
}
