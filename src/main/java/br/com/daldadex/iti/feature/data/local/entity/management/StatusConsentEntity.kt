/*
 * Wraps a single hasConsent flag as an immutable data class value.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class StatusConsentEntity(
    val hasConsent: Boolean,
)
