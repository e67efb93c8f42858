/*
 * Chooses the exit when the error screen returns without a retry: go back, or finish with a code.
 */
package br.com.daldadex.iti.collateral.retry

sealed class RetryNavigationState {
  class BackAction(val navigationPop: Boolean) : RetryNavigationState()
  class FinishActivity protected constructor() : RetryNavigationState() {
    var resultCode = 0
      private set
  }
}
