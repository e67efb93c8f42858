/*
 * Wraps a bottom sheet as a zero-argument function, so invoking it dismisses the sheet through
 * dismissAllowingStateLoss.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import com.elrerix.bottomsheet.BottomSheetView

internal class AccreditationCardTapOnPhoneDismissDialog(private val bottomSheetView: BottomSheetView) :
    () -> Unit {
    fun dismissDialog() {
        bottomSheetView.dismissAllowingStateLoss()
    }
    override fun invoke() = dismissDialog()
}
