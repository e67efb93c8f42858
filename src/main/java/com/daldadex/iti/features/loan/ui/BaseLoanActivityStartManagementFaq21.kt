/*
 * Close action for the help sheet, dismissing the BottomSheetView captured when it was shown.
 */
package com.daldadex.iti.features.loan.ui

import com.elrerix.bottomsheet.BottomSheetView

class BaseLoanActivityStartManagementFaq21(val sheet: BottomSheetView) : () -> Unit {
  fun dismissSheet() {
    sheet.dismiss()
  }

  override fun invoke() {
    dismissSheet()
  }
}
