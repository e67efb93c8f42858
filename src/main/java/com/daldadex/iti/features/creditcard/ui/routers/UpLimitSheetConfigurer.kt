/*
 * Configures a BottomSheetProvider for the up-limit sheet. It sets a supplier returning the held
 * CardUpLimitView, applies R.style.BottomSheetStyle, and returns what setTheme returns.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.CardUpLimitView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class UpLimitSheetConfigurer(private val view: CardUpLimitView) : (BottomSheetProvider) -> BottomSheetProvider {

    private fun configureUpLimitSheet(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setView(CardUpLimitViewSupplier(view))
        // Unlike the due date configurer, this one sets no hide-indicator predicate.
        return provider.setTheme(R.style.BottomSheetStyle)
    }

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider =
        configureUpLimitSheet(provider)
}
