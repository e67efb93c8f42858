/*
 * Dismisses the help bottom sheet captured at construction on every invocation.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class HelpDismissAction(private val sheet: BottomSheetView): () -> Unit {

    override fun invoke() {
        sheet.dismiss()
    }

}
