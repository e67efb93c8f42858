package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.core.BackendClient;

/** Ends the backend session when an authentication call failed and the session is no longer valid. */
public final class AuthSessionValidator {

    private AuthSessionValidator() {
    }

    public static void checkSession() {
        if (BackendClient.isValidSession()) {
            return;
        }
        try {
            BackendClient.getInstance().reset();
        } catch (IllegalStateException notInitialized) {
            // no client, no session to end
        }
    }
}
