/*
 * Immutable title and message strings, compared by value as a data class.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.presentation.model

data class ExitActionSheetViewData(
    val title: String,
    val message: String
)
