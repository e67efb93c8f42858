/*
 * Pairs a show flag with a list of consent strings.
 */
package br.com.daldadex.iti.feature.domain.model

data class RedirectAnimData(
    val show: Boolean,
    val sharedUserInfoConsent: List<String>,
)
