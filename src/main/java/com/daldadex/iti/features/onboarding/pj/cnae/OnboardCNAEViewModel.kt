/*
 * Loads the CNAE list and, after the user picks an entry, saves the choice and then fetches the
 * next onboarding screen. Each operation is an Rx subscription added to compositeDisposable from
 * BaseViewModel. Its result goes into a private MutableLiveData through setSuccess or setError,
 * and the view sees only the read-only cnaeState and screenState. updateCnae sends only the index
 * it receives, and this class never checks that index against the list it loaded.
 */
package com.daldadex.iti.features.onboarding.pj.cnae

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCNAEListUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyCNAEUseCase
import javax.inject.Inject

class OnboardCNAEViewModel @Inject constructor(
    private val fetchCNAEListUseCase: FetchCNAEListUseCase,
    private val updateCompanyCNAEUseCase: UpdateCompanyCNAEUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase
) : BaseViewModel() {

    /**
     * Backing field for cnaeState; only onCnaeLoaded and onCnaeLoadError write to it.
     */
    private val cnaeLiveData = MutableLiveData<StateResponse<CnaeResponse>>()

    val cnaeState: LiveData<StateResponse<CnaeResponse>>
        get() = cnaeLiveData

    private val screenLiveData = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()

    val screenState: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>
        get() = screenLiveData

    fun loadCnaeList() {
        // The use case takes no parameter here, so null is passed. The subscription joins
        // compositeDisposable with the ViewModel's other subscriptions.
        val disposable = fetchCNAEListUseCase
            .execute(null)
            .subscribe(
                { response ->
                    onCnaeLoaded(response)
                },
                { throwable ->
                    onCnaeLoadError(throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun onCnaeLoaded(response: CnaeResponse) {
        cnaeLiveData.setSuccess(response)
    }

    private fun onCnaeLoadError(throwable: Throwable) {
        cnaeLiveData.setError(throwable)
    }

    fun updateCnae(index: Int) {
        // The update and the next-screen lookup run as one chain. flatMap starts getNextScreen
        // only after the update emits, so a failed update skips the lookup. That failure reaches
        // screenState through onScreenError, just as a failed lookup does.
        val disposable = updateCompanyCNAEUseCase
            .execute(UpdateCompanyCNAEUseCase.Params(index))
            .flatMap { nextScreenAfterUpdate(it) }
            .subscribe(
                { data ->
                    onScreenLoaded(data)
                },
                { throwable ->
                    onScreenError(throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The update's Unit result carries no data, so it is ignored and the next screen is requested
     * with a null parameter.
     */
    private fun nextScreenAfterUpdate(it: Unit) =
        getNextScreenUseCase.getNextScreen(null)

    private fun onScreenLoaded(data: OnboardFlowBO.OnboardScreenBO) {
        screenLiveData.setSuccess(data)
    }

    private fun onScreenError(throwable: Throwable) {
        screenLiveData.setError(throwable)
    }
}
