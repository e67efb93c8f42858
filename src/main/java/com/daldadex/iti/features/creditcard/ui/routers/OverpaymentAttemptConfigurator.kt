/*
 * Configures a provider to show the overpayment info view with the shared bottom sheet style. The
 * view is supplied through a lateinit property that has to be set before invoke is called.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.OverPaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class OverpaymentAttemptConfigurator(): (BottomSheetProvider) -> BottomSheetProvider {
    lateinit var view: OverPaymentInfoView

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setView(OverpaymentAttemptContentProvider(view))
        return provider.setTheme(R.style.BottomSheetStyle)
    }
}
