package br.com.daldadex.sdk.android.authcore.iti;

/** The pre-login of the iti flow; its calls come with their callers. */
public final class PreLoginController {
}
