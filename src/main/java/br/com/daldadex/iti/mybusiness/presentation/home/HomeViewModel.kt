/*
 * Feeds the home screen from two use cases and a stored flag. load starts the home content and the
 * last sales together, each in its own coroutine on viewModelScope. Each value the flows emit is
 * posted as it is to its LiveData, so the screen sees whatever Loading, Success or Error the use
 * cases send. The canceling error flag is read and cleared synchronously through the shared
 * preference use cases.
 */
package br.com.daldadex.iti.mybusiness.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusiness.data.home.remote.response.HomeResponse
import br.com.daldadex.iti.mybusiness.data.model.StatementTimelineItemVO
import br.com.daldadex.iti.mybusiness.domain.home.HomeLastSalesUseCase
import br.com.daldadex.iti.mybusiness.domain.home.HomeUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeEditUseCase
import br.com.daldadex.iti.mybusiness.domain.sharedpreference.SharedPreferenceShowCancelingErrorHomeFetchUseCase
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The home: its content, the last sales and whether the canceling error notice is still to show. */
class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val showCancelingErrorFetchUseCase: SharedPreferenceShowCancelingErrorHomeFetchUseCase,
    private val showCancelingErrorEditUseCase: SharedPreferenceShowCancelingErrorHomeEditUseCase,
    private val homeLastSalesUseCase: HomeLastSalesUseCase
) : ViewModel() {

    /**
     * Set only from the home use case's flow.
     */
    private val _home = MutableLiveData<Result<HomeResponse>>()
    val home: LiveData<Result<HomeResponse>> = _home

    private val _lastSales = MutableLiveData<Result<List<StatementTimelineItemVO>>>()
    val lastSales: LiveData<Result<List<StatementTimelineItemVO>>> = _lastSales

    fun load() {
        // viewModelScope runs on the main thread, so assigning value directly is allowed.
        viewModelScope.launch { homeUseCase.execute().collect { _home.value = it } }
        loadLastSales()
    }

    /**
     * Can be called on its own to refresh the sales without reloading the home content; it asks
     * for at most LAST_SALES_LIMIT items, that is 3.
     */
    fun loadLastSales() {
        viewModelScope.launch {
            homeLastSalesUseCase.execute(LAST_SALES_LIMIT).collect { _lastSales.value = it }
        }
    }

    fun shouldShowCancelingError(): Boolean = showCancelingErrorFetchUseCase.getShowCancelingErrorHome()

    /**
     * Stores false, so later calls of shouldShowCancelingError read false unless the value is set
     * again.
     */
    fun dismissCancelingError() = showCancelingErrorEditUseCase.setShowCancelingErrorHome(false)

    companion object {
        const val LAST_SALES_LIMIT = 3
    }
}
