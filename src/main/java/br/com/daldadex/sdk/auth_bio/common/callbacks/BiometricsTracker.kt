/*
 * Callback that takes action and state events as key-to-value maps.
 */
package br.com.daldadex.sdk.auth_bio.common.callbacks

interface BiometricsTracker {

    fun trackAction(contextData: Map<String, Any>)
    fun trackState(contextData: Map<String, Any>)
}
