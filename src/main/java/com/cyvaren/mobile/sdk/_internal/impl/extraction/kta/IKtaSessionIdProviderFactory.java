/*
 * Builds the session id provider for one extraction from its parameters and the certificate
 * validator listener currently in effect.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

public interface IKtaSessionIdProviderFactory {

    SessionIdProvider createProvider(ExtractionParameters parameters, CertificateValidatorListener validatorListener);
}
