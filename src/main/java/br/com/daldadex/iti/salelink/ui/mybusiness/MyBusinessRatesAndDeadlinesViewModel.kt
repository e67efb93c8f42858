/*
 * Loads the business rate on the injected coroutine context and publishes each stage as a Resource
 * on one LiveData, which the activity observes. Each fetchRate call first posts a loading value.
 * It then posts either a success carrying the use case's rate or an error carrying its failure.
 */
package br.com.daldadex.iti.salelink.ui.mybusiness

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.salelink.domain.models.MyBusinessRate
import br.com.daldadex.iti.salelink.domain.models.Resource
import br.com.daldadex.iti.salelink.domain.usecases.FetchMyBusinessRateUseCase
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MyBusinessRatesAndDeadlinesViewModel(
    private val scopeIO: CoroutineContext,
    private val fetchMyBusinessRateUseCase: FetchMyBusinessRateUseCase
) : ViewModel() {

    private val rateLiveData = MutableLiveData<Resource<MyBusinessRate>>()

    fun getRate(): LiveData<Resource<MyBusinessRate>> = rateLiveData

    fun fetchRate() {
        // The block runs on scopeIO rather than the main thread, so every update uses postValue.
        // viewModelScope cancels the work when the view model is cleared.
        viewModelScope.launch(scopeIO) {
            rateLiveData.postValue(Resource.loading(null))
            // Either.Right carries the MyBusinessRate and Either.Left carries the failure, which
            // the activity maps to an error screen.
            when (val result = fetchMyBusinessRateUseCase.fetchMyBusinessRate()) {
                is Either.Right -> rateLiveData.postValue(Resource.success(result.value))
                is Either.Left -> rateLiveData.postValue(Resource.error(result.value, null))
            }
        }
    }
}
