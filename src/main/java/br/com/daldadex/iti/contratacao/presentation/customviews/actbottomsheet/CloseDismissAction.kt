/*
 * Wraps dismissing the given bottom sheet dialog as a no-argument callback; invoke delegates to
 * dismissDialog.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actbottomsheet

/**
 * Ação para hide do bottom sheet.
 */
private class CloseDismissAction(private val dialog: SimpleBottomSheetDialog) : () -> Unit {
    fun dismissDialog() {
        dialog.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
