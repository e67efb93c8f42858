/*
 * Lists the success outcomes that a Complete consent result can carry.
 */
package br.com.daldadex.iti.consent.support.result

sealed class ConsentSuccess {
    object CommunicationPreferenceUpdated : ConsentSuccess()
    object CommunicationPreferenceRegistered : ConsentSuccess()
    /**
     * Nested here but does not extend ConsentSuccess, and either coordinate may be null.
     */
    data class LocationForFraud(
        val latitude: Double?,
        val longitude: Double?
    )
    object Consented : ConsentSuccess()
    /**
     * Unlike LocationForFraud, it holds the coordinates as non-null Strings.
     */
    data class LocationSuccess(
        val lat: String,
        val lng: String
    ) : ConsentSuccess()
}
