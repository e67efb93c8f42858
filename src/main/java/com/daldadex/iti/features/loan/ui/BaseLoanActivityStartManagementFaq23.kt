/*
 * Chat action for the help sheet: it runs the optional onBefore first, then starts the router's
 * management Intent with null as its second argument.
 */
package com.daldadex.iti.features.loan.ui

class BaseLoanActivityStartManagementFaq23(val onBefore: (() -> Unit)?, val activity:
    BaseLoanActivity) : () -> Unit {
  fun openManagementScreen() {
    onBefore?.invoke()
    activity.startActivity(activity.router.managementIntent(activity, null))
  }

  override fun invoke() {
    openManagementScreen()
  }
}
