/*
 * Server operations called by the extractor's tasks: log in with credentials, get a session id,
 * and start an extraction.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk.extract.server.LoginCredentials;
import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;

public interface KtaService {

    String login(LoginCredentials credentials);

    String getSessionId();

    void startExtraction(ServerExtractionParameters parameters);
}
