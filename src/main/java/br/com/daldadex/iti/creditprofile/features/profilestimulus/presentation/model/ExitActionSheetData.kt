/*
 * Holds the title and message text for an exit action sheet.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.model

data class ExitActionSheetData(
    val title: String,
    val message: String,
)
