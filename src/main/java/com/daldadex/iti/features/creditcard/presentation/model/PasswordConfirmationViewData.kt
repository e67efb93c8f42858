/*
 * Results of the password confirmation step, as a sealed hierarchy so a when over it can be
 * exhaustive. Confirmed carries the setup response, and the other cases are data-free singletons.
 */
package com.daldadex.iti.features.creditcard.presentation.model

import com.daldadex.iti.features.creditcard.data.model.PasswordSetupResponse

sealed class PasswordConfirmationViewData {

    data class Confirmed(
        val response: PasswordSetupResponse
    ) : PasswordConfirmationViewData()

    object Match : PasswordConfirmationViewData()

    object Cancelled : PasswordConfirmationViewData()

    object MatchError : PasswordConfirmationViewData()

    object NetworkError : PasswordConfirmationViewData()

    object UnknownError : PasswordConfirmationViewData()

    object FraudAnalysisError : PasswordConfirmationViewData()

    object AuthenticationError : PasswordConfirmationViewData()

    /**
     * Both fields default to null, so it can be built with no backend text at all.
     */
    data class BackendError(
        val title: String? = null,
        val message: String? = null
    ) : PasswordConfirmationViewData()
}
