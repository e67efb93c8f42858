/*
 * Configures a BottomSheetProvider for the real due date sheet. It passes a supplier that returns
 * the held RealDueDateView, applies R.style.BottomSheetStyle, and returns what setTheme returns.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.duedate.RealDueDateView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class RealDueDateSheetConfigurer(private val view: RealDueDateView) : (BottomSheetProvider) -> BottomSheetProvider {
    private fun configureDueDateSheet(provider: BottomSheetProvider): BottomSheetProvider {
        // Passes a function that returns true every time it is called.
        provider.setShowHideIndicator(RealDueDateAlwaysTrue)
        provider.setView(RealDueDateViewSupplier(view))
        return provider.setTheme(R.style.BottomSheetStyle)
    }
    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider =
        configureDueDateSheet(provider)
}
