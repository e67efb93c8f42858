/*
 * Configures a bottom sheet provider to show an AutomaticDebitPaymentInfoView with
 * BottomSheetStyle, and registers a dismiss handler that forwards to the callback.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.AutomaticDebitPaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

class AutomaticDebitSheetConfigurer(
    private val callback: () -> Unit,
    private val view: AutomaticDebitPaymentInfoView
) : (BottomSheetProvider) -> BottomSheetProvider {
    override fun invoke(sheet: BottomSheetProvider): BottomSheetProvider {
        sheet.setView(AutomaticDebitViewProvider(view))
        sheet.setTheme(R.style.BottomSheetStyle)

        // The results of setView and setTheme are discarded; only the result of setOnDismiss is
        // returned.
        return sheet.setOnDismiss(AutomaticDebitRunCallback(callback))
    }
}
