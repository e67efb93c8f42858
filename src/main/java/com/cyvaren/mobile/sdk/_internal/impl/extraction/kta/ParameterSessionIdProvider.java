/*
 * Makes no server call. In the chain built by SessionIdProviderFactory this provider is asked
 * first, so an id already set in the parameters means the server request is skipped.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

/**
 * SessionIdProvider that returns the session Id from the extraction parameters.
 */
public class ParameterSessionIdProvider implements SessionIdProvider {
    private final ExtractionParameters parameters;

    public ParameterSessionIdProvider(ExtractionParameters parameters){
        if(parameters == null){
            throw new IllegalArgumentException("parameters may not be null");
        }

        this.parameters = parameters;
    }

    @Override
    public String getSessionId() {
        // A null or empty value here lets the chain move on to the next provider.
        return this.parameters.serverParameters.sessionId;
    }
}
