/*
 * Consent kinds with display names; ConsentBO.create accepts only GEOLOCATION.
 */
package br.com.daldadex.iti.geolocationconsent.data

enum class ConsentType(val consentName: String) {
    GEOLOCATION(consentName = "Geolocalização"),
    DEFAULT(consentName = "default")
}
