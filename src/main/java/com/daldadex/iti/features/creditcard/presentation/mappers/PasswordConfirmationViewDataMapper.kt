/*
 * Maps each failure from password setup to the view state of the confirmation screen.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.repository.PasswordSetupFailure
import com.daldadex.iti.features.creditcard.presentation.model.PasswordConfirmationViewData

internal object PasswordConfirmationViewDataMapper {
    /**
     * Only Backend carries data: its title and message are copied into BackendError. Every other
     * failure maps to a fixed state, and a new failure subtype needs a branch here before this
     * when expression compiles.
     */
    fun toConfirmationViewData(passwordFailure: PasswordSetupFailure) = when (passwordFailure) {
        is PasswordSetupFailure.Network -> PasswordConfirmationViewData.NetworkError
        is PasswordSetupFailure.AuthenticationCancelled -> PasswordConfirmationViewData.Cancelled
        is PasswordSetupFailure.AuthenticationFailed -> PasswordConfirmationViewData.AuthenticationError
        is PasswordSetupFailure.FraudAnalysis -> PasswordConfirmationViewData.FraudAnalysisError
        is PasswordSetupFailure.Backend ->
            PasswordConfirmationViewData
                .BackendError(
                    title = passwordFailure.title,
                    message = passwordFailure.message
                )
        is PasswordSetupFailure.Unknown -> PasswordConfirmationViewData.UnknownError
    }
}
