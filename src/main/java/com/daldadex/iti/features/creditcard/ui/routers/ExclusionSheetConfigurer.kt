/*
 * Sets up a bottom sheet that shows a CardExclusionInfoView with BottomSheetStyle, without
 * registering a dismiss handler or indicator.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.CardExclusionInfoView
import com.elrerix.bottomsheet.BottomSheetProvider

class ExclusionSheetConfigurer(
    private val view: CardExclusionInfoView
) : (BottomSheetProvider) -> BottomSheetProvider {
    override fun invoke(sheet: BottomSheetProvider): BottomSheetProvider {
        sheet.setView(ExclusionViewProvider(view))

        // The result of setView is discarded; the caller receives what setTheme returns.
        return sheet.setTheme(R.style.BottomSheetStyle)
    }
}
