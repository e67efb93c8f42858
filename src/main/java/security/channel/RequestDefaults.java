package security.channel;

/**
 * Values every channel request carries.
 */
final class RequestDefaults {

    /** The platform's HTTP agent string. */
    static final String headerValue = System.getProperty("http.agent");

    private RequestDefaults() {
    }
}
