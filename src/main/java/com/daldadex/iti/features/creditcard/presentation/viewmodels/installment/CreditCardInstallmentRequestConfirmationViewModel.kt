/*
 * Confirms an installment choice in two chained steps: it reads the stored statement id, merges it
 * with the chosen InstallmentChoiceDTO through ConfirmInstallmentRequestMapper, then submits the
 * resulting request and reports the outcome through one StateResponse LiveData. Both subscriptions
 * are added to compositeDisposable, so disposing it stops the whole chain. Loading is published
 * only once the submit call subscribes, so the screen shows no loading state while the id is still
 * being read.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.isServerError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postFailure
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentRequest
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.domain.mappers.ConfirmInstallmentRequestMapper
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.domain.usecases.ConfirmInstallmentUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentStatementIdUseCase
import javax.inject.Inject

class CreditCardInstallmentRequestConfirmationViewModel @Inject constructor(
    private val confirmInstallmentUseCase: ConfirmInstallmentUseCase,
    private val getInstallmentStatementIdUseCase: GetInstallmentStatementIdUseCase,
) : BaseViewModel() {

    /**
     * Only this class writes it; observers get the read-only LiveData returned by
     * getResponseState.
     */
    private val responseState = MutableLiveData<StateResponse<ConfirmInstallmentResponse>>()
    fun getResponseState(): LiveData<StateResponse<ConfirmInstallmentResponse>> = responseState

    /**
     * Each call starts its own chain, and nothing here cancels a chain that is already running.
     */
    fun confirmInstallment(params: InstallmentChoiceDTO) {
        compositeDisposable.add(
            getInstallmentStatementIdUseCase.execute()
                .map { statementId ->
                    ConfirmInstallmentRequestMapper.toConfirmRequest(
                        params = params,
                        statementId = statementId
                    )
                }
                .subscribe(::executeConfirm, ::ignoreError)
        )
    }

    /**
     * This runs from the statement-id subscription's success callback, so the confirm request
     * starts only after a statement id has been mapped into a request.
     */
    private fun executeConfirm(request: ConfirmInstallmentRequest) {
        compositeDisposable.add(
            confirmInstallmentUseCase.execute(request)
                .doOnSubscribe { responseState.value = StateLoading() }
                .subscribe(::publishSuccess, ::publishError)
        )
    }

    private fun publishSuccess(response: ConfirmInstallmentResponse) {
        responseState.postSuccess(response)
    }

    /**
     * The checks run in order, so an error that counts as both a network and a server error posts
     * empty, not failure; an error matching neither check posts as an error.
     */
    private fun publishError(e: Throwable) {
        if (e.isNetworkError()) {
            responseState.postEmpty()
        } else if (e.isServerError()) {
            responseState.postFailure(e)
        } else {
            responseState.postError(e)
        }
    }

    // Failures while reading the statement id are dropped silently.
    private fun ignoreError(@Suppress("UNUSED_PARAMETER") e: Throwable) = Unit
}
