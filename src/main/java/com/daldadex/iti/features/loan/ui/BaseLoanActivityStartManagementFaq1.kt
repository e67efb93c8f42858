/*
 * Configures the help bottom sheet: it sets the prebuilt HelpView as content and returns setView's
 * result, so show() can follow in the same chain.
 */
package com.daldadex.iti.features.loan.ui

import com.daldadex.iti.features.loan.ui.customviews.HelpView
import com.elrerix.bottomsheet.BottomSheetProvider

class BaseLoanActivityStartManagementFaq1(val helpView: HelpView) : (BottomSheetProvider) ->
    BottomSheetProvider {
  fun configureSheet(provider: BottomSheetProvider): BottomSheetProvider {
    return provider.setView { helpView }
  }

  override fun invoke(provider: BottomSheetProvider): BottomSheetProvider {
    return configureSheet(provider)
  }
}
