/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;

public class SessionRequest {
    private final Object serverUrl;
    private final CertificateValidatorListener listener;
    public SessionRequest(Object serverUrl, CertificateValidatorListener listener) {
        this.serverUrl = serverUrl;
        this.listener = listener;
    }
}
