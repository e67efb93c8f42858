/*
 * Holds the texts and callbacks for a bottom sheet that edits one field; saving passes the entered
 * String.
 */
package br.com.daldadex.iti.receivepix.extensions

data class UpdateFieldBottomSheetProperty(
    val tag: String,
    val titleText: String,
    val hintText: String,
    val defaultText: String,
    val topArrowIconAction: () -> Unit,
    val textFocusAction: () -> Unit,
    val saveButtonAction: (String) -> Unit,
)
