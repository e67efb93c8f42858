/*
 * Pairs a DataHomeCentralUI with a consent flag; both properties are var, so they can be
 * reassigned after construction.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.model

data class HomeCentralUI(
    var dataHomeCentral: DataHomeCentralUI,
    var hasConsent: Boolean
)
