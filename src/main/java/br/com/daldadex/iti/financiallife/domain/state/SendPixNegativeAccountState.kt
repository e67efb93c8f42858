/*
 * Sealed set of states for sending Pix from a negative account. It has one loading state, one
 * success state carrying the account info response, and four error objects that separate
 * unexpected, disabled-feature, network and generic failures.
 */
package br.com.daldadex.iti.financiallife.domain.state

import br.com.daldadex.iti.financiallife.data.model.response.PixAccountInfoResponse

sealed class SendPixNegativeAccountState {
    data class SuccessSendPixNegativeAccountState(val accountInfo: PixAccountInfoResponse) :
        SendPixNegativeAccountState()

    object UnexpectedErrorSendPixNegativeAccountState : SendPixNegativeAccountState()
    object LoadingSendPixNegativeAccountState : SendPixNegativeAccountState()
    object DisabledFeatureErrorSendPixNegativeAccountState : SendPixNegativeAccountState()
    object NetworkErrorSendPixNegativeAccountState : SendPixNegativeAccountState()
    object GenericErrorSendPixNegativeAccountState : SendPixNegativeAccountState()
}
