/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.parameter;

import java.io.Serializable;

/** Where and how captured images are extracted: the server kind, its address and credentials. */
public class ExtractionParameters implements Serializable {
    /** The protocol of a remote extraction server. */
    public enum ExtractionType { RTTI, KTA }

    /** Which server extracts: a remote one or the device itself. */
    public enum ServerType { KTA, RTTI, ON_DEVICE }

    /** Credentials for the server: a user and password, or a session already opened. */
    public static class ServerParameters implements Serializable {
        public String username;
        public String password;
        public String sessionId;
    }

    public String serverUrl;
    public ServerParameters serverParameters = new ServerParameters();
    private final ExtractionType extractionType;
    private final ServerType serverType;

    public ExtractionParameters(ExtractionType extractionType, ServerType serverType) {
        this.extractionType = extractionType;
        this.serverType = serverType;
    }

    public ExtractionType getExtractionType() {
        return extractionType;
    }

    public ServerType getServerType() {
        return serverType;
    }
}
