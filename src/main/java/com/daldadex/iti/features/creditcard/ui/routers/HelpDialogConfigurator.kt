/*
 * Prepares a bottom sheet provider to show the given help view with the shared bottom sheet style.
 * The view is wrapped in a HelpViewContent factory, and the provider from setTheme is returned.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.ui.customviews.HelpView
import com.elrerix.bottomsheet.BottomSheetProvider

internal class HelpDialogConfigurator(private val view: HelpView): (BottomSheetProvider) -> BottomSheetProvider {

    override fun invoke(provider: BottomSheetProvider): BottomSheetProvider {
        // The return value of setView is not used; only the result of the following setTheme call
        // is returned.
        provider.setView(HelpViewContent(view))
        return provider.setTheme(R.style.BottomSheetStyle)
    }

}
