/*
 * Loads the card's installment eligibility and turns it into the upfront-amount range the input
 * screen needs, published as a StateResponse. On success it also passes the first statement's id
 * to SetInstallmentStatementIdUseCase in a separate subscription whose result is discarded.
 * Loading is posted when the fetch subscribes. A missing statement or a network error posts empty,
 * and other errors post an error.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.EligibleInstallmentsResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetEligibleInstallmentsUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetInstallmentStatementIdUseCase
import com.daldadex.iti.features.creditcard.presentation.model.InstallmentInputViewData
import javax.inject.Inject

class CreditCardInstallmentViewModel @Inject constructor(
    private val getEligibleInstallments: GetEligibleInstallmentsUseCase,
    private val setInstallmentStateUseCase: SetInstallmentStatementIdUseCase,
) : BaseViewModel() {

    private val installmentInputState = MutableLiveData<StateResponse<InstallmentInputViewData>>()
    /**
     * It is typed as MutableLiveData, so code outside the class can also set values on it.
     */
    val installmentInputData: MutableLiveData<StateResponse<InstallmentInputViewData>>
        get() = installmentInputState

    fun loadInstallments() {
        compositeDisposable.add(
            getEligibleInstallments.execute()
                .doOnSubscribe { markLoading() }
                .subscribe(::onLoadSuccess, ::publishEligibilityError)
        )
    }

    private fun onLoadSuccess(response: EligibleInstallmentsResponse) {
        // A response without statements posts empty. Only
        // the first statement's id is stored. This subscription runs on its own, and success is
        // posted without waiting for it.
        val statement = response.statements.firstOrNull() ?: run {
            // For example, an empty statements list publishes no min or max upfront amount and
            // stores no id.
            installmentInputState.postEmpty()
            return
        }
        // Both callbacks are empty, so a failure to store the id is swallowed and cannot change
        // the posted state.
        compositeDisposable.add(
            setInstallmentStateUseCase.execute(statement.statementId).subscribe({}, {})
        )
        installmentInputState.postSuccess(
            InstallmentInputViewData(
                minUpfront = response.minUpfrontAmount,
                maxUpfront = response.maxUpfrontAmount,
            )
        )
    }

    private fun publishEligibilityError(throwable: Throwable) {
        if (throwable.isNetworkError()) {
            installmentInputState.postEmpty()
        } else {
            // Unlike the confirmation view model, this has no separate failure state for server
            // errors; every non-network error posts as an error.
            installmentInputState.postError(throwable)
        }
    }

    private fun markLoading() {
        installmentInputState.postValue(StateLoading())
    }
}
