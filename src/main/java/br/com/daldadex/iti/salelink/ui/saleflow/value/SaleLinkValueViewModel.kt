/*
 * Loads the service toggle in the background and exposes it as LiveData wrapping a Resource that
 * moves from loading to success or error. fetchServiceToggle writes into the single toggleLiveData
 * field. refreshToggleLiveData hands that holder to observers and can first swap it for an empty
 * one. getLinkRule reads the latest value held there synchronously.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.value

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.LinkRule
import br.com.daldadex.iti.salelink.domain.models.Resource
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle
import br.com.daldadex.iti.salelink.domain.usecases.FetchServiceToggleUseCase
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SaleLinkValueViewModel(
    private val scopeIO: CoroutineContext,
    private val fetchServiceToggleUseCase: FetchServiceToggleUseCase
) : ViewModel() {

    private var toggleLiveData = MutableLiveData<Resource<ServiceToggle>>()

    fun fetchServiceToggle() {
        // The coroutine runs in viewModelScope with the scopeIO context, so it ends when the
        // ViewModel is cleared. postValue is used because the body may not run on the main thread.
        viewModelScope.launch(scopeIO) {
            toggleLiveData.postValue(Resource.loading(null))
            try {
                val response = fetchServiceToggleUseCase.fetchServiceToggle()
                // Either.Right becomes a success Resource carrying the toggle, while Either.Left
                // becomes an error Resource carrying the failure and null data.
                val checkedResponse = when (response) {
                    is Either.Right -> Resource.success(response.value)
                    is Either.Left -> Resource.error(
                        response.value,
                        null
                    )
                }
                toggleLiveData.postValue(checkedResponse)
            } catch (e: Exception) {
                toggleLiveData.postValue(
                    Resource.error(
                        SaleLinkFailure.BackendFailure, null
                    )
                )
            }
        }
    }

    /**
     * With refresh set to true, observers of the old instance receive nothing more. A running
     * fetch reads the field each time it posts, so values posted after the swap land in the new
     * instance.
     */
    fun refreshToggleLiveData(refresh: Boolean): LiveData<Resource<ServiceToggle>> {
        if (refresh) {
            toggleLiveData = MutableLiveData()
        }

        return toggleLiveData
    }

    /**
     * This returns null before any fetch, while loading, on error, right after a refresh, or
     * before a pending postValue has been applied.
     */
    fun getLinkRule(): LinkRule? = refreshToggleLiveData(false).value?.data?.paymentLinkRules
}
