/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.quickextractor;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

/** Reads the machine-readable zone with the SDK's engine; it runs under the SDK licence only. */
public class MrzExtractor {
    public Document extract(VrsImage vrsImage) {
        throw new KmcRuntimeException(Licensing.check());
    }

    public void release() {
    }
}
