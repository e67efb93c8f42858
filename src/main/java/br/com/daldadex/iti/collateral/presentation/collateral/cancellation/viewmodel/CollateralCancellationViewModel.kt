/*
 * Holds the state of the collateral cancellation flow for the screens that share it. The selected
 * details and the cancellation result are kept in LiveData and read back synchronously, while the
 * request status is exposed as a StateFlow. requestCancellation builds the request body from the
 * stored details, runs the use case flow and maps its start, failure and emissions to loading,
 * error and success states. setDetails must run before requestCancellation, or no request is made
 * and the state is left as it was. Retry behaviour comes from the RetryDelegateImpl delegate.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cancellation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCancellationData
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.cancellation.CollateralCancellationUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralCancellationVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.retry.RetryDelegate
import br.com.daldadex.iti.collateral.retry.RetryDelegateImpl
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.collateral.utils.CollateralState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class CollateralCancellationViewModel(
    private val collateralCancellationUseCase: CollateralCancellationUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Starts in loading, so a collector sees loading even before any request has run.
     */
    private val cancellationState = MutableStateFlow<CollateralState<CollateralCancellationVO?>>(StateLoading())
    fun getState(): StateFlow<CollateralState<CollateralCancellationVO?>> = cancellationState

    private val detailsLiveData = MutableLiveData<CollateralDetailsVO?>()
    /**
     * LiveData.value may only be set on the main thread, so the setters must be called from there.
     */
    fun setDetails(vo: CollateralDetailsVO?) { detailsLiveData.value = vo }
    fun getDetails(): CollateralDetailsVO? = detailsLiveData.value

    private val cancellationLiveData = MutableLiveData<CollateralCancellationVO?>()
    fun setCancellation(vo: CollateralCancellationVO?) { cancellationLiveData.value = vo }
    fun getCancellation(): CollateralCancellationVO? = cancellationLiveData.value

    /**
     * Yields null when no details are stored or their collateralId is null; for example, details
     * whose collateralId is null produce null, and requestCancellation then launches a coroutine
     * that does nothing.
     */
    private fun getData(): CollateralCancellationData? = getDetails()?.let {
        it.collateralId?.let { id -> CollateralCancellationData(id) }
    }

    /**
     * Returns the launched Job, which is cancelled when the view model is cleared.
     */
    fun requestCancellation() = viewModelScope.launch {
        getData()?.also {
            // onStart resets the state to loading each time the flow is collected, and catch turns
            // an upstream failure into an error state instead of letting it propagate out of the
            // coroutine.
            collateralCancellationUseCase.execute(it).onStart { cancellationState.value = StateLoading() }
                .catch { error -> cancellationState.value = StateError(error.toError()) }
                .collect { item -> cancellationState.value = StateSuccess(item) }
        }
    }

}
