package br.com.daldadex.iti.safelist.domain.state

import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO

/** The state of a request that adds or deletes a contact. */
sealed class RequestChangeState {
    object Loading : RequestChangeState()
    object Canceled : RequestChangeState()
    data class Success(val successPage: SuccessPageBO) : RequestChangeState()
    object ErrorRetryGeneric : RequestChangeState()
    object ErrorRetryConnection : RequestChangeState()
    object ErrorNotRetry : RequestChangeState()
    object ErrorContactAlreadyExists : RequestChangeState()
}
