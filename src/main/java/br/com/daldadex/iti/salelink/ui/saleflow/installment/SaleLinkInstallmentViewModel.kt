/*
 * Loads the installment options for a sale link's amount and the installment rate on the injected
 * coroutine context, and publishes each as Resource states through its own LiveData. Each fetch
 * posts loading first, then success with the use case's Right value or error with its Left
 * failure. Any exception thrown becomes a BackendFailure error instead. Call the getters before
 * the fetches: by default each getter swaps in a new LiveData, so values posted earlier stay on
 * the dropped instance.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.installment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.models.InstallmentRate
import br.com.daldadex.iti.salelink.domain.models.Resource
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.usecases.FetchInstallmentOptionsUseCase
import br.com.daldadex.iti.salelink.domain.usecases.FetchInstallmentRateUseCase
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

internal class SaleLinkInstallmentViewModel(
    private val scopeIO: CoroutineContext,
    private val fetchInstallmentOptionsUseCase: FetchInstallmentOptionsUseCase,
    private val fetchInstallmentRateUseCase: FetchInstallmentRateUseCase
) :
    ViewModel() {

    /**
     * A var because getInstallmentOptions(refresh = true) replaces it, and an observer of the old
     * instance then gets no further values.
     */
    private var optionsLiveData: MutableLiveData<Resource<List<InstallmentOption>>> =
        MutableLiveData()

    private var rateLiveData: MutableLiveData<Resource<InstallmentRate>> =
        MutableLiveData()

    fun fetchInstallmentOptions(saleLink: SaleLink) {
        viewModelScope.launch(scopeIO) {
            // postValue lets the update run from scopeIO off the main thread, but quick successive
            // posts may merge, so an observer can miss the loading state.
            optionsLiveData.postValue(Resource.loading(null))
            try {
                // Only the amount of the sale link reaches the use case.
                val resource = when (val result = fetchInstallmentOptionsUseCase
                    .fetchInstallmentOptions(saleLink.amount)) {
                    is Either.Right -> Resource.success(result.value)
                    is Either.Left -> Resource.error(result.value, null)
                }
                optionsLiveData.postValue(resource)
            } catch (e: Exception) {
                // Any exception from the use case, whatever its cause, is reported as the same
                // BackendFailure with no data.
                optionsLiveData.postValue(
                    Resource.error(SaleLinkFailure.BackendFailure, null)
                )
            }
        }
    }

    fun fetchInstallmentRate() {
        viewModelScope.launch(scopeIO) {
            // Same loading, result and failure sequence as fetchInstallmentOptions, but posted to
            // rateLiveData.
            rateLiveData.postValue(Resource.loading(null))
            try {
                val resource = when (val result = fetchInstallmentRateUseCase
                    .fetchInstallmentRate()) {
                    is Either.Right -> Resource.success(result.value)
                    is Either.Left -> Resource.error(result.value, null)
                }
                rateLiveData.postValue(resource)
            } catch (e: Exception) {
                rateLiveData.postValue(
                    Resource.error(SaleLinkFailure.BackendFailure, null)
                )
            }
        }
    }

    // region - Livedata

    fun getInstallmentOptions(refresh: Boolean = true): LiveData<Resource<List<InstallmentOption>>> {
        // With the default refresh, each call hands out a new empty LiveData, so a screen that
        // re-subscribes does not receive a stale earlier result.
        if (refresh) {
            optionsLiveData = MutableLiveData()
        }
        return optionsLiveData
    }

    fun getInstallmentRate(refresh: Boolean = true): LiveData<Resource<InstallmentRate>> {
        if (refresh) {
            rateLiveData = MutableLiveData()
        }
        return rateLiveData
    }

    // endregion
}
