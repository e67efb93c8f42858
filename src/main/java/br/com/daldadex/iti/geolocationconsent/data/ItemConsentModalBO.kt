/*
 * Icon text and message stored as the info of a ConsentPreferenceItem.
 */
package br.com.daldadex.iti.geolocationconsent.data

data class ItemConsentModalBO(
    val icon: String,
    val message: String
)
