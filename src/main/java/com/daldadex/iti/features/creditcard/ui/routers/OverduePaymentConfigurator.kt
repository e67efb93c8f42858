/*
 * Prepares a provider to show the overdue payment info view with the shared bottom sheet style.
 * The view property is set after construction and has to hold a value before invoke runs.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.OverduePaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class OverduePaymentConfigurator() : (BottomSheetProvider) -> BottomSheetProvider {
    lateinit var view: OverduePaymentInfoView

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setView(OverduePaymentContentProvider(view))
        return provider.setTheme(R.style.BottomSheetStyle)
    }
}
