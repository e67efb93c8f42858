/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.error;

public class IllegalArgumentException extends KmcRuntimeException {
    public IllegalArgumentException(String message) {
        super(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION, new java.lang.IllegalArgumentException(message));
    }
}
