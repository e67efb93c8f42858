/*
 * Holds a bottom sheet's texts and an optional primary-action callback.
 */
package br.com.daldadex.iti.mygoals.customview.data

data class MyGoalsBottomSheetData(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val primaryAction: (() -> Unit)?,
)
