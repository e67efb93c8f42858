/*
 * Sealed set of submit states where success and error each come in two kinds, so a `when` must
 * handle all five subclasses.
 */
package br.com.daldadex.iti.portability.presentation.feature.send.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO
import br.com.daldadex.iti.portability.domain.vo.success.SalaryPortabilitySuccessCreateV0

sealed class SubmitSendUiState {

    object Idle : SubmitSendUiState()
    /**
     * This is the only mutable field here, and changing it after creation changes the object's
     * equals and hashCode.
     */
    data class Success(var message: String? = null) : SubmitSendUiState()
    data class CustomError(val error: SalaryPortabilityErrorVO) : SubmitSendUiState()
    data class GenericError(val failure: SalaryPortabilityFailure) : SubmitSendUiState()

    data class SuccessWithAccountData(
        val data: SalaryPortabilitySuccessCreateV0
    ) : SubmitSendUiState()
}
