/*
 * Gets a session id from the server by sending the parameters' username and password through a
 * SessionRequest to the parameters' server URL, passing the certificate listener along. JSON and
 * I/O failures become an ExtractionException whose error holds a JSON Type and Message.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionError;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionException;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd.SessionRequest;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import java.io.IOException;

import org.json.JSONException;

public class ServerSessionIdProvider implements SessionIdProvider {
    private final ExtractionParameters parameters;
    private final CertificateValidatorListener listener;

    public ServerSessionIdProvider(ExtractionParameters parameters, CertificateValidatorListener listener) {
        if(parameters == null)
            throw new IllegalArgumentException("parameters may not be null");
        this.parameters = parameters;
        this.listener = listener;
    }

    @Override
    public String getSessionId() throws ExtractionException {
        // A new request is built on every call, so no session id is kept between calls.
        SessionRequest request = new SessionRequest(this.parameters.serverUrl, this.listener);
        try {
            return request.requestSession(parameters.serverParameters.username, parameters.serverParameters.password).getSessionId();
        } catch(JSONException e) {
            // Only JSON and I/O failures are wrapped; runtime exceptions reach the caller
            // unchanged.
            throw wrapException(e);
        }
        catch (IOException e){
            throw wrapException(e);
        }
    }

    private static ExtractionException wrapException(Exception e){
        ExtractionError error = KtaExceptionResponse.fromException(e);
        ExtractionException ex = new ExtractionException(error);
        return ex;
    }
}
