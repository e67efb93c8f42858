/*
 * Configures a bottom sheet to show a DisabledManualPaymentInfoView with BottomSheetStyle, and
 * forwards its dismiss event to the callback.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.DisabledManualPaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

/**
 * The constructor takes the view first and the callback second, the reverse of the automatic-debit
 * and change-value configurers.
 */
class DisabledManualSheetConfigurer(
    private val view: DisabledManualPaymentInfoView,
    private val callback: () -> Unit
) : (BottomSheetProvider) -> BottomSheetProvider {
    override fun invoke(sheet: BottomSheetProvider): BottomSheetProvider {
        sheet.setView(DisabledManualViewProvider(view))
        sheet.setTheme(R.style.BottomSheetStyle)

        // Only the result of setOnDismiss is returned; the earlier setter results are ignored.
        return sheet.setOnDismiss(DisabledManualRunCallback(callback))
    }
}
