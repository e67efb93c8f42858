/*
 * Looks up the auth token and the site token in a response's header list through one shared
 * search, and reads the current auth token from the session singleton.
 */
package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.core.SessionManager;
import br.com.daldadex.sdk.android.core.model.KeyValue;

import java.util.List;

/** Reads the tokens a logon answer carries in its headers, and the session's auth token. */
public final class AuthenticationUtils {

    private AuthenticationUtils() {
    }

    public static String getTokenValueFromHeaders(List<KeyValue> headers) {
        return headerValue(headers, SessionManager.X_AUTH_TOKEN);
    }

    public static String getSiteTokenValueFromHeaders(List<KeyValue> headers) {
        return headerValue(headers, SessionManager.X_SITE_TOKEN_ROUTER_MOBILE);
    }

    public static String getAuthToken() {
        return SessionManager.getInstance().getAuthToken();
    }

    private static String headerValue(List<KeyValue> headers, String name) {
        if (headers != null) {
            for (KeyValue header : headers) {
                // Names are compared ignoring case, so a header sent in lower case still matches.
                // The first match wins, and a null list or no match gives null.
                if (name.equalsIgnoreCase(header.getKey())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }
}
