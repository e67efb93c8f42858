/*
 * Drives a loading screen through two independent requests: pre-authentication with a geolocation
 * request, and the home load. Each request reports its progress as StateResponse values on its own
 * LiveData. Each call marks its stream as loading when it subscribes, then publishes either
 * success or an error. Its subscription is kept in the inherited compositeDisposable.
 */
package br.com.daldadex.iti.feature.features.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationResponse
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeRequest
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.domain.model.home.ReloadType
import br.com.daldadex.iti.feature.domain.usecases.home.LoanOriginationHomeUseCase
import br.com.daldadex.iti.feature.domain.usecases.offer.LoanOriginationPreAuthenticationUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postNetworkErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

class LoanOriginationLoadingActivityViewModel(
    private val preAuthUseCase: LoanOriginationPreAuthenticationUseCase,
    private val useCase: LoanOriginationHomeUseCase,
) : BaseViewModel() {

    /**
     * Backing mutable holder; observers only see the read-only authenticationState, so only this
     * ViewModel writes to it.
     */
    private val authenticationData = MutableLiveData<StateResponse<LoanOriginationAuthenticationResponse>>()
    val authenticationState: LiveData<StateResponse<LoanOriginationAuthenticationResponse>>
        get() = authenticationData

    private val homeData = MutableLiveData<StateResponse<LoanOriginationHomeResponse>>()
    val homeState: LiveData<StateResponse<LoanOriginationHomeResponse>>
        get() = homeData

    /**
     * Calls are not deduplicated: every call subscribes again and adds its own disposable, and
     * every one of them writes to authenticationData.
     */
    fun preAuthenticate(params: LoanOriginationGeoLocationRequest) {
        preAuthUseCase.execute(
            params
        ).doOnSubscribe {
            // Assigned synchronously with value rather than posted, so the loading state lands
            // before any result; this runs on the subscribing thread, which LiveData requires to
            // be the main thread.
            authenticationData.value = StateLoading()
        }.subscribe(
            { publishAuthResponse(it) },
            { publishAuthError(it) }
        ).let { compositeDisposable.add(it) }
    }

    /**
     * type may be null and is passed unchanged into LoanOriginationHomeRequest.
     */
    fun loadHome(type: ReloadType?) {
        // Unlike preAuthenticate, every failure here goes through postErrorData, with no separate
        // network-error state.
        useCase.execute(
            LoanOriginationHomeRequest(type)
        ).doOnSubscribe {
            homeData.value = StateLoading()
        }.subscribe(
            { postSuccessData(homeData, it) },
            { postErrorData(homeData, it) }
        ).let { compositeDisposable.add(it) }
    }

    private fun publishAuthResponse(response: LoanOriginationAuthenticationResponse) {
        postSuccessData(authenticationData, response)
    }

    // Network failures are published through their own error state.
    private fun publishAuthError(throwable: Throwable) {
        // isNetworkError picks the branch; any throwable it does not report as a network error
        // falls back to the generic error state.
        if (throwable.isNetworkError()) postNetworkErrorData(
            authenticationData,
            throwable
        )
        else postErrorData(authenticationData, throwable)
    }
}
