/*
 * Builds a chain that first reads the session id from the parameters and asks the server, with the
 * given certificate listener, only when that id is null or empty.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import javax.inject.Inject;

public class SessionIdProviderFactory implements IKtaSessionIdProviderFactory {

    @Inject
    public SessionIdProviderFactory() {
    }

    @Override
    public SessionIdProvider createProvider(ExtractionParameters parameters, CertificateValidatorListener validatorListener) {
        return new ChainedSessionIdProvider(new ParameterSessionIdProvider(parameters), new ServerSessionIdProvider(parameters, validatorListener));
    }
}
