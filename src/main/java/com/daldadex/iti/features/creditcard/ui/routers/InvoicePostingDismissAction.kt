/*
 * Dismisses the bottom sheet it holds each time it is invoked.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class InvoicePostingDismissAction(private val sheet: BottomSheetView): () -> Unit {

    override fun invoke() {
        sheet.dismiss()
    }

}
