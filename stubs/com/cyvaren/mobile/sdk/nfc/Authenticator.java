/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.nfc;

import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;
import java.util.List;
public interface Authenticator {
    List<byte[]> doAuthentication();
    void setTagParameters(NFCTagParameters params);
}
