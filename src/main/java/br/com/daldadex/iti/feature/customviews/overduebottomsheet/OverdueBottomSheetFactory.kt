/*
 * Shows a bottom sheet that breaks down an overdue amount, and records a tracking event each time
 * one is built.
 */
package br.com.daldadex.iti.feature.customviews.overduebottomsheet

import android.content.Context
import br.com.daldadex.iti.feature.ui.overdue.AfterSalesOverdueTracker
import com.elrerix.bottomsheet.BottomSheetProvider

object OverdueBottomSheetFactory {

    fun build(
        context: Context,
        tracker: AfterSalesOverdueTracker,
        values: OverdueBottomsheetView.OverdueBottomsheetVO
    ) {
        val view = OverdueBottomsheetView(context = context)
        val bottomSheet = BottomSheetProvider(context) {
            setView { view }
        }.show()
        tracker.trackInstallmentComposition()
        view.apply {
            // The close click passes the shown sheet to the caller's callback, which decides
            // whether and how to dismiss it.
            setOnCloseClick { values.actionBtnClose(bottomSheet)  }
            bind(values)
        }
    }

}
