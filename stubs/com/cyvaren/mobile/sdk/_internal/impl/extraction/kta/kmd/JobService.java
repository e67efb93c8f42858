/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;

public class JobService {
    private final String serverUrl;
    private final CertificateValidatorListener validatorListener;
    public JobService(String serverUrl, CertificateValidatorListener validatorListener) {
        this.serverUrl = serverUrl;
        this.validatorListener = validatorListener;
    }
    public void configure(String sessionId, String serviceUrl, String mimeType, byte[] front, byte[] back) {
        // FIXME body
        
    }
    private String response;
    public String getResponse() {
        return response;
    }
    public void addParameter(String string, String string2) {
        // FIXME body
        
    }
}
