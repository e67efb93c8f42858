package br.com.daldadex.sdk.android.authcore.iti;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.daldadex.sdk.android.core.BackendClient;

/**
 * The authentication's own preferences: the key access (fingerprint logon) kept for a person, and the
 * flag that asks for the key access to be registered again with the password of the next logon.
 */
public final class AuthPreferencesUtil {

    private static final String PREFERENCES = "br.com.daldadex.sdk.android.authcore";
    private static final String FLAG_UPDATE_KEY_ACCESS = "flag_update_key_access";
    private static final String KEY_ACCESS_PREFIX = "key_access_";
    private static final String IDENTIFIER = "identifier";

    private AuthPreferencesUtil() {
    }

    public static boolean hasKeyAccess(String personKey) {
        return preferences().contains(KEY_ACCESS_PREFIX + personKey);
    }

    public static boolean needUpdateKeyAccess() {
        return preferences().getBoolean(FLAG_UPDATE_KEY_ACCESS, false);
    }

    public static void removeFlagUpdateKeyAccess() {
        preferences().edit().remove(FLAG_UPDATE_KEY_ACCESS).apply();
    }

    /** The identifier the pre-login keyboard is asked for; null till one is kept. */
    public static String getIdentifier() {
        return preferences().getString(IDENTIFIER, null);
    }

    private static SharedPreferences preferences() {
        return BackendClient.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
