/*
 * Configures a provider to show the minimum payment info view in the shared bottom sheet style.
 * The view comes from a property set after construction rather than from a constructor argument.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.payment.MinimumPaymentInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class MinimumPaymentConfigurator (): (BottomSheetProvider) -> BottomSheetProvider {
    /**
     * Must be assigned before invoke runs; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: MinimumPaymentInfoView

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setView(MinimumPaymentContentProvider(view))
        return provider.setTheme(R.style.BottomSheetStyle)
    }
}
