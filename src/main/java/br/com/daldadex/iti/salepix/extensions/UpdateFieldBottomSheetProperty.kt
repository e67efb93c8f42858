/*
 * Carries the texts and three callbacks for an update-field sheet; saving passes a String.
 */
package br.com.daldadex.iti.salepix.extensions

data class UpdateFieldBottomSheetProperty(
    val tag: String,
    val titleText: String,
    val hintText: String,
    val defaultText: String,
    val topArrowIconAction: () -> Unit,
    val textFocusAction: () -> Unit,
    val saveButtonAction: (String) -> Unit
)
