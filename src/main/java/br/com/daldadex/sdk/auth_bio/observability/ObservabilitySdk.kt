/*
 * Holds one shared observability data instance that the log extensions overwrite before each send.
 */
package br.com.daldadex.sdk.auth_bio.observability

object ObservabilitySdk {

    val observabilityData: ObservabilityData = ObservabilityData()
}
