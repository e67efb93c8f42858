/*
 * Cancels loan proposals through a use case and exposes each call's progress as LiveData state.
 * The single public entry point subscribes to the use case. It routes loading, success and error
 * into one of two state holders, chosen by the refresh flag, and only the refresh-false path also
 * publishes a remaining count. Each subscription is added to the compositeDisposable inherited
 * from BaseViewModel.
 */
package br.com.daldadex.iti.feature.features.abandonedcart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.abandonedcart.LoanOriginationCancelProposalRequest
import br.com.daldadex.iti.feature.domain.usecases.abandonedcart.LoanOriginationCancelProposalUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import io.reactivex.disposables.Disposable

class LoanOriginationAbandonedCartViewModel(private val cancelProposalUseCase: LoanOriginationCancelProposalUseCase) : BaseViewModel() {
    /**
     * Receives the loading, success and error states of calls made with refresh false.
     */
    val cancelWithRefreshState: MutableLiveData<StateResponse<Any>> = MutableLiveData()
    /**
     * Receives the loading, success and error states of calls made with refresh true.
     */
    val cancelState: MutableLiveData<StateResponse<Any>> = MutableLiveData()
    /**
     * Written only by the refresh-false success path and exposed read-only through remainingCount,
     * so observers cannot change it.
     */
    private val mutableRemainingCount: MutableLiveData<Int> = MutableLiveData()

    val remainingCount: LiveData<Int> = mutableRemainingCount

    /**
     * Example: cancelProposals(listOf("a", "b"), remaining = 3) takes the else branch, sets
     * cancelWithRefreshState to loading on subscribe, and on success posts 3 to remainingCount
     * before posting the result.
     */
    fun cancelProposals(proposalIds: List<String>, remaining: Int? = null, refresh: Boolean = false) {
        if (refresh) {
            val disposable = cancelProposalUseCase.execute(LoanOriginationCancelProposalRequest(proposalIds))
                    .doOnSubscribe { setCancelLoading(it) }
                    .subscribe({ result -> onCancelSuccess(result) }, { error ->
                        onCancelError(error)
                    })
            compositeDisposable.add(disposable)
        } else {
            val disposable = cancelProposalUseCase.execute(LoanOriginationCancelProposalRequest(proposalIds))
                    .doOnSubscribe { setCancelWithRefreshLoading(it) }
                    .subscribe({ result -> onCancelWithRefreshSuccess(remaining, result) }, { error ->
                        onCancelWithRefreshError(error)
                    })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Assigns value directly instead of posting, so it runs synchronously on the subscribing
     * thread, and LiveData accepts that only on the main thread.
     */
    private fun setCancelLoading(it: Disposable) {
        cancelState.value = StateLoading()
    }

    private fun onCancelSuccess(result: Any) {
        cancelState.postSuccessData(result)
    }

    private fun onCancelError(error: Throwable) {
        cancelState.postErrorData(error)
    }

    private fun setCancelWithRefreshLoading(it: Disposable) {
        cancelWithRefreshState.value = StateLoading()
    }

    private fun onCancelWithRefreshSuccess(remaining: Int?, result: Any) {
        // A null remaining leaves the current count untouched rather than posting null.
        remaining?.let { mutableRemainingCount.postValue(it) }
        cancelWithRefreshState.postSuccessData(result)
    }

    private fun onCancelWithRefreshError(error: Throwable) {
        cancelWithRefreshState.postErrorData(error)
    }

}
