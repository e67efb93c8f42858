/*
 * Supplies the shipping address to the screen as LiveData states. fetchShippingAddress posts
 * loading and then prefers the address held in SessionHelper. If there is none, it uses a cached
 * address that has a street. Only when neither exists does it launch the remote use case, posting
 * success with the mapped result or an error. saveAddress writes an address to both the cache and
 * the session, so later fetches return it without the remote call.
 */
package br.com.daldadex.iti.contratacao.presentation.features.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.domain.usecase.FetchShippingAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.FetchAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveAddressUseCase
import br.com.daldadex.iti.contratacao.domain.usecase.local.SaveLastScreenCacheUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.ShippingAddressViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.handleResult
import kotlinx.coroutines.launch

open class AccreditationAddressViewModel(
    private val fetchShippingAddressUseCase: FetchShippingAddressUseCase,
    private val saveAddressUseCaseCache: SaveAddressUseCase,
    private val fetchAddressUseCaseCache: FetchAddressUseCase,
    private val saveLastScreenUseCase: SaveLastScreenCacheUseCase
) : ViewModel() {

    /**
     * Only this class writes states; observers get the read-only view below.
     */
    private val mutableState = MutableLiveData<AccreditationState<ShippingAddressViewData>>()
    val state: LiveData<AccreditationState<ShippingAddressViewData>>
        get() = mutableState

    private fun loadCachedAddress(): ShippingAddressViewData? = fetchAddressUseCaseCache.execute()

    fun fetchShippingAddress() {
        // postValue hands the update to the main thread, so if the session or cache hit posts
        // success right after this, observers may only ever receive the success state.
        mutableState.postValue(StateLoading())
        fetchCachedOrRun { fetchRegisteredAddress() }
    }

    // Uses the session or cached address when available, otherwise runs the fallback.
    private fun fetchCachedOrRun(function: () -> Unit) {
        // The session address is used as it is; only the cached one must pass the street check.
        val address = SessionHelper.getShippingAddress()
            ?: filterValidAddress(loadCachedAddress())

        if (address != null) {
            mutableState.postValue(StateSuccess(address))
        } else {
            function.invoke()
        }
    }

    /**
     * Being public, this can be called directly to skip the session and cache and always hit the
     * remote use case.
     */
    fun fetchRegisteredAddress() {
        viewModelScope.launch {
            fetchShippingAddressUseCase.execute().handleResult(
                onSuccess = {
                    mutableState.postValue(StateSuccess(ShippingAddressViewDataMapper.map(it)))
                },
                onError = {
                    mutableState.postValue(StateError(it))
                }
            )
        }
    }

    /**
     * Cached data with no street counts as missing, so a cached address without a street still
     * leads to the remote fetch.
     */
    private fun filterValidAddress(data: ShippingAddressViewData?) =
        if (data != null && data.hasStreet()) data else null

    /**
     * Writes the cache first, then the session, which fetchCachedOrRun consults first.
     */
    fun saveAddress(shippingAddress: ShippingAddressViewData) {
        saveAddressUseCaseCache.execute(shippingAddress)
        SessionHelper.setShippingAddress(shippingAddress)
    }

    fun saveLastScreen(lastScreen: String) {
        saveLastScreenUseCase.execute(lastScreen)
    }
}
