package br.com.daldadex.sdk.android.authcore.iti

/** Told when the authenticated session has expired (the app sends the user back to its sign-in). */
interface AuthSessionTimeoutListener {
    fun onSessionExpired()
}
