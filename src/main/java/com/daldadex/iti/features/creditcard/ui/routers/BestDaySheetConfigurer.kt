/*
 * Sets up a bottom sheet for a ModalView: turns on the show/hide indicator with a supplier that
 * always answers true, installs the view and applies BottomSheetStyle.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.modal.ModalView
import com.elrerix.bottomsheet.BottomSheetProvider

class BestDaySheetConfigurer(
    private val view: ModalView
) : (BottomSheetProvider) -> BottomSheetProvider {
    override fun invoke(sheet: BottomSheetProvider): BottomSheetProvider {
        sheet.setShowHideIndicator(BestDayAlwaysTrue)
        sheet.setView(BestDayViewProvider(view))

        // Unlike the payment sheets, no dismiss handler is registered here.
        return sheet.setTheme(R.style.BottomSheetStyle)
    }
}
