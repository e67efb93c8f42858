/*
 * Sends an event and its parameters to Firebase Analytics.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.repository

internal interface IFirebaseRepository {
    /**
     * JvmSuppressWildcards keeps the Java signature as Map<String, Object>.
     */
    fun logEvent(
        eventName: String,
        params: Map<String, @JvmSuppressWildcards Any?>
    )
}
