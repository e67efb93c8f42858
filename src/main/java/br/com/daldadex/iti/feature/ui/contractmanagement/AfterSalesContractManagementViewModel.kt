/*
 * Loads startup information for a card and reads a stored force-home-refresh flag, exposing both
 * to the UI as read-only LiveData. loadStartupInfo clears the flag to false at subscription,
 * before the result arrives, then moves startupInfoState from loading to success or error.
 * loadForceRefreshFlag only reads the flag and turns any failure into false. Both subscriptions
 * are added to the inherited compositeDisposable, so they share the ViewModel's lifetime.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.usecase.GetStartupInfoUseCase
import br.com.daldadex.iti.feature.domain.usecase.RetrieveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.domain.usecase.SaveForceHomeRefreshFlagUseCase
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.StartupInfoVO
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import io.reactivex.disposables.Disposable

class AfterSalesContractManagementViewModel(
    private val getStartupUseCase: GetStartupInfoUseCase,
    private val saveForceHomeRefreshFlagUseCase: SaveForceHomeRefreshFlagUseCase,
    private val retrieveForceHomeRefreshFlagUseCase: RetrieveForceHomeRefreshFlagUseCase
) : BaseViewModel() {
    /**
     * Carries the loading, success or error state of the last startup request.
     */
    private val startupInfoState = MutableLiveData<StateResponse<StartupInfoVO>>()
    private val forceRefreshState = MutableLiveData<Boolean>()

    fun getStartupInfo(): LiveData<StateResponse<StartupInfoVO>> = startupInfoState

    fun getForceRefreshFlag(): LiveData<Boolean> = forceRefreshState

    /**
     * Each call starts a new request, and earlier ones stay subscribed until the ViewModel's
     * disposables are cleared.
     */
    fun loadStartupInfo(cardNumber: String) {
        var disposable =
            getStartupUseCase.execute(cardNumber)
                .doOnSubscribe(this::onStartupLoading)
                .subscribe(this::onStartupSuccess, this::onStartupError)
        // Without this the subscription would outlive the ViewModel and could post to a dead
        // screen.
        compositeDisposable.add(disposable)
    }

    private fun onStartupLoading(disposable: Disposable) {
        // Runs at subscription, so the flag is reset even if the request later fails.
        saveForceHomeRefreshFlagUseCase.execute(false)
        // Setting value is synchronous, and LiveData allows it only on the main thread, so this
        // assumes the subscription is made there.
        startupInfoState.value = StateLoading()
    }

    private fun onStartupSuccess(startupInfoVO: StartupInfoVO) {
        startupInfoState.postSuccessData(startupInfoVO)
    }

    private fun onStartupError(ex: Throwable) {
        startupInfoState.postErrorData(ex)
    }

    fun loadForceRefreshFlag() {
        var disposable =
            retrieveForceHomeRefreshFlagUseCase.execute(Unit)
                .subscribe(
                    this::onForceRefreshSuccess,
                    this::onForceRefreshError
                )
        compositeDisposable.add(disposable)
    }

    private fun onForceRefreshSuccess(flag: Boolean) {
        // Also a synchronous set, so this assumes the use case delivers its result on the main
        // thread.
        forceRefreshState.value = flag
    }

    private fun onForceRefreshError(ex: Throwable) {
        // A read failure reports false, the same value the startup load writes, so observers never
        // see an error state for the flag.
        forceRefreshState.value = false
    }
}
