/*
 * Loads the loan home data through one use case, keyed by a ReloadType, and spreads the result
 * over four LiveData. Each load sets its LiveData to StateLoading on subscribe, then posts success
 * or error. loadPersonalOffer and loadContracts check microcreditContracts.enabled. When it is
 * false, they post the whole response to homeLiveData instead, so home observers must expect data
 * from all three loads. Subscriptions go into the inherited compositeDisposable.
 */
package br.com.daldadex.iti.feature.features.home.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.home.ContractsResponse
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeRequest
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.home.PersonalOfferResponse
import br.com.daldadex.iti.feature.domain.model.home.ReloadType
import br.com.daldadex.iti.feature.domain.usecases.home.LoanOriginationHomeUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

class LoanOriginationHomeViewModel(
    private val useCase: LoanOriginationHomeUseCase,
) : BaseViewModel() {

    val homeLiveData = MutableLiveData<StateResponse<LoanOriginationHomeResponse>>()
    val contractsLiveData = MutableLiveData<StateResponse<ContractsResponse>>()
    val overdueContractsLiveData = MutableLiveData<StateResponse<ContractsResponse>>()
    val personalOfferLiveData = MutableLiveData<StateResponse<PersonalOfferResponse>>()
    /**
     * Not read or written in this class; callers own this flag.
     */
    var hasLoaded = false

    /**
     * The reload type may be null and is passed to the request unchanged.
     */
    fun loadHome(type: ReloadType?) {
        val disposable = useCase.execute(
            LoanOriginationHomeRequest(type)
        ).doOnSubscribe {
            // Sets the value directly rather than posting it, so the loading state is visible
            // before the request starts. LiveData requires this assignment on the main thread, so
            // this must be called from there.
            homeLiveData.value = StateLoading()
        }.subscribe(
            {
                homeLiveData.postSuccessData(it)
            },
            {
                homeLiveData.postErrorData(it)
            }
        )
        compositeDisposable.add(disposable)
    }

    fun loadPersonalOffer(type: ReloadType) {
        val disposable = useCase.execute(
            LoanOriginationHomeRequest(type)
        ).doOnSubscribe {
            personalOfferLiveData.value = StateLoading()
        }.subscribe(
            {
                // For example, with enabled = false the full response goes to homeLiveData, and
                // personalOfferLiveData stays at StateLoading.
                if (it.microcreditContracts.enabled) {
                    personalOfferLiveData.postSuccessData(it.personalOffer)
                } else {
                    homeLiveData.postSuccessData(it)
                }
            },
            {
                personalOfferLiveData.postErrorData(it)
            }
        )
        compositeDisposable.add(disposable)
    }

    fun loadContracts(type: ReloadType) {
        val disposable = useCase.execute(
            LoanOriginationHomeRequest(type)
        ).doOnSubscribe {
            // Both contract LiveData enter loading together, because one response fills both.
            overdueContractsLiveData.value = StateLoading()
            contractsLiveData.value = StateLoading()
        }.subscribe(
            {
                if (it.microcreditContracts.enabled) {
                    overdueContractsLiveData.postSuccessData(it.microcreditContracts)
                    contractsLiveData.postSuccessData(it.personalContracts)
                } else {
                    // In this branch neither contract LiveData receives a result, so both stay at
                    // StateLoading.
                    homeLiveData.postSuccessData(it)
                }
            },
            {
                // The same error goes to both, so each observer leaves its loading state.
                overdueContractsLiveData.postErrorData(it)
                contractsLiveData.postErrorData(it)
            }
        )
        compositeDisposable.add(disposable)
    }
}
