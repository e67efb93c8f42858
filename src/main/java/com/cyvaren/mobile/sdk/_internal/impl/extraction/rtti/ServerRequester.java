package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;

public interface ServerRequester {

    /**
     * Sends the extraction request to the server.
     *
     * @param parameters Parameters for extraction request
     * @return Resulting JSON
     */
    String request(ServerExtractionParameters parameters);
}
