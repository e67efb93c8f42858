/*
 * Immutable pairing of action type and link strings with screen content; all properties are
 * private.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class SuccessViewData(
    private val actionType: String,
    private val link: String,
    private val screenContent: ScreenContentViewData
)
