/*
 * Pairs a consent toggle item with its icon and message.
 */
package br.com.daldadex.iti.geolocationconsent.data

data class ConsentPreferenceItem(
    val consentItem: ItemDataUse,
    val info: ItemConsentModalBO
)
