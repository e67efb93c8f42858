/*
 * Fetches an on-demand status off the main thread and publishes the Boolean result or the error to
 * observers as a ViewState. fetchOnDemandStatus launches a coroutine in viewModelScope on the
 * injected dispatcher and wraps the use case call in runCatching. It then posts either OnSuccess
 * or OnError into the private mutable LiveData, which observers read through viewState.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.loadingtracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.debitcardmigration.domain.usecase.FetchOnDemandStatusUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetOutOfDeliveryRouteInformationUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetSecondCopyCardInformationUseCase
import br.com.daldadex.iti.debitcardmigration.domain.usecase.GetUnblockCardInformationUseCase
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MigrationLoadingTrackingViewModel(
    private val fetchOnDemandStatusUseCase: FetchOnDemandStatusUseCase,
    val getUnblockCardInformationUseCase: GetUnblockCardInformationUseCase,
    val getSecondCopyCardInformationUseCase: GetSecondCopyCardInformationUseCase,
    val getOutOfDeliveryRouteInformationUseCase: GetOutOfDeliveryRouteInformationUseCase,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Only this class writes to the backing field; observers get the read-only viewState.
     */
    private val _viewState = MutableLiveData<ViewState<Boolean>>()
    val viewState: LiveData<ViewState<Boolean>>
        get() = _viewState

    /**
     * Each call starts its own coroutine, so overlapping calls post separately and the last post
     * wins.
     */
    fun fetchOnDemandStatus() {
        viewModelScope.launch(dispatcher) {
            viewModelScope.runCatching {
                fetchOnDemandStatusUseCase()
            }
                .onSuccess {
                    // postValue is used because the dispatcher may not be the main thread, where
                    // setValue would throw.
                    _viewState.postValue(ViewState.OnSuccess(it))
                }.onFailure {
                    // Any throwable from the use case ends up here instead of escaping the
                    // coroutine.
                    _viewState.postValue(ViewState.OnError(it))
                }
        }
    }
}
