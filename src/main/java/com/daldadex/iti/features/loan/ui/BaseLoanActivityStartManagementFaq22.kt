/*
 * FAQ action for the help sheet, starting the after-sales home Intent built from the activity's
 * injected afterSalesRoutes.
 */
package com.daldadex.iti.features.loan.ui

class BaseLoanActivityStartManagementFaq22(val activity: BaseLoanActivity) : () -> Unit {
  fun openAfterSalesScreen() {
    activity.startActivity(activity.afterSalesRoutes.openAfterSalesHome(activity))
  }

  override fun invoke() {
    openAfterSalesScreen()
  }
}
