package br.com.daldadex.security.middlewarechannel;

/**
 * One request to the middleware channel: the path under the base URL, the body, the client's header
 * value, an optional extra header value and the read and connect timeouts in milliseconds.
 */
public final class RequestProperties {

    private final String path;
    private final String body;
    private final String clientHeader;
    private final String extraHeader;
    private final int readTimeout;
    private final int connectTimeout;

    public RequestProperties(String path, String body, String clientHeader, String extraHeader,
                             int readTimeout, int connectTimeout) {
        this.path = path;
        this.body = body;
        this.clientHeader = clientHeader;
        this.extraHeader = extraHeader;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    /** The path under the base URL. */
    public String getPath() {
        return path;
    }

    /** The body. */
    public String getBody() {
        return body;
    }

    /** The client's header value. */
    public String getClientHeader() {
        return clientHeader;
    }

    /** The optional extra header value, or null. */
    public String getExtraHeader() {
        return extraHeader;
    }

    /** The read timeout in milliseconds. */
    public int getReadTimeout() {
        return readTimeout;
    }

    /** The connect timeout in milliseconds. */
    public int getConnectTimeout() {
        return connectTimeout;
    }
}
