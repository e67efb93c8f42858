/*
 * Two navigation outcomes, each holding a fixed value: result code 0, or back disabled.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.retry

sealed class RetryNavigationState {
    class FinishActivity : RetryNavigationState() {
        val resultCode: Int = 0
    }

    class BackAction : RetryNavigationState() {
        val backEnabled: Boolean = false
    }
}
