/*
 * Builds the navigation actions that leave the adjust loading screen. One goes to the success
 * screen and carries the result in a Bundle; three others go to the error screens and carry no
 * arguments. The success action's keys must match the ones
 * `AdjustLimitSuccessFragmentArgs.fromBundle` reads.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.AdjustOperationTypeBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO

/**
 * The private constructor prevents instances; callers use only the companion's factory methods.
 */
class AdjustLimitLoadingFragmentDirections private constructor() {
    /**
     * As a data class it gets equality over all five values, so two actions built from the same
     * result compare equal.
     */
    private data class ActionLoadingToSuccess(
        val completionScreen: CompletionScreenBO,
        val newLimit: Float,
        val currentLimit: Float,
        val ownership: String,
        val operation: AdjustOperationTypeBO
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionLoadingToSuccess

        /**
         * These key names must equal those that `AdjustLimitSuccessFragmentArgs.fromBundle` reads;
         * a renamed key makes it fail with a missing-argument error.
         */
        override fun getArguments() = bundleOf(
            "completionScreen" to completionScreen,
            "newLimit" to newLimit,
            "currentLimit" to currentLimit,
            "ownership" to ownership,
            "operation" to operation
        )
    }

    companion object {
        fun actionLoadingToSuccess(
            completionScreen: CompletionScreenBO,
            newLimit: Float,
            currentLimit: Float,
            ownership: String,
            operation: AdjustOperationTypeBO
        ): NavDirections = ActionLoadingToSuccess(completionScreen, newLimit, currentLimit, ownership, operation)

        /**
         * The error actions need only their action id, so ActionOnlyNavDirections is enough and
         * the Bundle stays empty.
         */
        fun actionLoadingToNotRetryError(): NavDirections = ActionOnlyNavDirections(R.id.actionLoadingToNotRetryError)

        fun actionLoadingToRetryConnectionError(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLoadingToRetryConnectionError)

        fun actionLoadingToRetryGenericError(): NavDirections =
            ActionOnlyNavDirections(R.id.actionLoadingToRetryGenericError)
    }
}
