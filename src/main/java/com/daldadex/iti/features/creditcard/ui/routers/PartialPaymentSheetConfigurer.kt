/*
 * Configures a BottomSheetProvider for the partial payment sheet. It sets the content from the
 * held PartialPaymentInfoView, applies R.style.BottomSheetStyle, and returns the provider that
 * setTheme gives back.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.PartialPaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class PartialPaymentSheetConfigurer(private val view: PartialPaymentInfoView) :
    (BottomSheetProvider) -> BottomSheetProvider {
    private fun configurePartialPaymentSheet(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setView(PartialPaymentContentProvider(view))
        // The value returned by setView is ignored, so callers receive whatever setTheme returns.
        return provider.setTheme(R.style.BottomSheetStyle)
    }

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider =
        configurePartialPaymentSheet(provider)
}
