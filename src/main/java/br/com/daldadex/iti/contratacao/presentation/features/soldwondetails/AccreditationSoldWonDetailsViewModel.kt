/*
 * Loads the sold-won details and exposes them to observers as a loading, success or error state.
 * Each call to getAccreditationSoldWonDetails starts a coroutine in viewModelScope and posts
 * loading. It then runs the use case and either maps a successful result to view data and posts
 * it, or posts the error. screenName is shared state that only the success path overwrites, so
 * readers see the default until a load succeeds.
 */
package br.com.daldadex.iti.contratacao.presentation.features.soldwondetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.contratacao.domain.usecase.FetchAccreditationSoldWonDetailsUseCase
import br.com.daldadex.iti.contratacao.presentation.mappers.AccreditationSoldWonViewDataMapper
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationSoldWonViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.handleResult
import com.elrerix.core.extensions.mapValue
import kotlinx.coroutines.launch

class AccreditationSoldWonDetailsViewModel(private val useCase: FetchAccreditationSoldWonDetailsUseCase) : ViewModel() {

    private val _state: MutableLiveData<AccreditationState<AccreditationSoldWonViewData>> = MutableLiveData()
    val state: LiveData<AccreditationState<AccreditationSoldWonViewData>> = _state
    var screenName: String = "TelaVendeuGanhouMaquinaADQ"

    fun getAccreditationSoldWonDetails() = viewModelScope.launch {
        // postValue hands the value to the main thread, so if success is posted before that runs,
        // observers may only receive the final state.
        _state.postValue(StateLoading())

        useCase.execute().run {
            handleResult({
                AccreditationSoldWonViewDataMapper.run {
                    it.map().run {
                        // The mapped tag goes through mapValue with the initial screen name as its
                        // second argument.
                        screenName = this.tag mapValue "TelaVendeuGanhouMaquinaADQ"
                        _state.postValue(StateSuccess(this))
                    }
                }
            }, {
                _state.postValue(StateError(it))
            })
        }
    }
}
