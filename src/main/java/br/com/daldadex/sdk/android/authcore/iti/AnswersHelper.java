package br.com.daldadex.sdk.android.authcore.iti;

import br.com.daldadex.sdk.android.log.SDKLog;

/** Records the authentication's answers (a successful logon and its method) in the SDK log. */
public final class AnswersHelper {

    private AnswersHelper() {
    }

    public static void logLoginSuccess(String method) {
        SDKLog.INSTANCE.i("login success: " + method, "");
    }

    public static void logLoginError(String error) {
        SDKLog.INSTANCE.i("login error: " + error, "");
    }
}
