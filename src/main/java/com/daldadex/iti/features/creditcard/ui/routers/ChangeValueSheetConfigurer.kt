/*
 * Builds the change-value bottom sheet by installing a ChoiceValuePaymentInfoView, applying
 * BottomSheetStyle and wiring the dismiss event to the callback.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.ChoiceValuePaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

class ChangeValueSheetConfigurer(
    private val callback: () -> Unit,
    private val view: ChoiceValuePaymentInfoView
) : (BottomSheetProvider) -> BottomSheetProvider {
    override fun invoke(sheet: BottomSheetProvider): BottomSheetProvider {
        sheet.setView(ChangeValueViewProvider(view))
        sheet.setTheme(R.style.BottomSheetStyle)

        // Only this last call's result is returned to the caller; the earlier setter results are
        // ignored.
        return sheet.setOnDismiss(ChangeValueRunCallback(callback))
    }
}
