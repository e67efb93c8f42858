/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;

/**
 * The SDK's licence state. A licence comes only from the vendor, and none is ever set here, so every
 * check refuses with {@link ErrorInfo#KMC_UT_LICENSE_NOT_SET}.
 */
public final class Licensing {
    private Licensing() {
    }

    /** KMC_SUCCESS when a licence is in force; here always the licence error. */
    public static ErrorInfo check() {
        return ErrorInfo.KMC_UT_LICENSE_NOT_SET;
    }
}
