/*
 * Loads the financial management data and turns each result into a screen state on LiveData. A
 * fetch launches a coroutine that collects a flow of Result values from one of two use cases,
 * picked by the reload flag. That flag follows every result, so the reload variants of the error
 * states can be chosen. A successful result is routed by its view key unless it carries the
 * PFM00003 error. A failure is sorted into network, cloud-unavailable or generic error states.
 */
package br.com.daldadex.iti.financiallife.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.financiallife.domain.enum_.ViewEnum
import br.com.daldadex.iti.financiallife.domain.model.FinancialManagementAllBO
import br.com.daldadex.iti.financiallife.domain.state.FinancialManagementAllState
import br.com.daldadex.iti.financiallife.domain.usecase.GetFinancialManagementAllUseCase
import br.com.daldadex.iti.financiallife.domain.usecase.GetFinancialManagementReloadUseCase
import br.com.daldadex.iti.financiallife.utils.extensions.isCloudApiUnavailable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainLoadingViewModel(
    private val getFinancialManagementAllUseCase: GetFinancialManagementAllUseCase,
    private val getFinancialManagementReloadUseCase: GetFinancialManagementReloadUseCase
) : ViewModel() {
    /**
     * Coroutines started by fetchFinancialManagementAll are children of this job, so cancelling it
     * stops their collection, and once it is cancelled later fetches start no work.
     */
    val job: CompletableJob = Job()

    /**
     * Only this class writes states; observers get the read-only view below.
     */
    private val mutableState = MutableLiveData<FinancialManagementAllState>()
    val state: LiveData<FinancialManagementAllState> = mutableState

    /**
     * Each call launches a new collection, and calls are not deduplicated, so overlapping fetches
     * can post states in mixed order.
     */
    fun fetchFinancialManagementAll(reload: Boolean = false) {
        viewModelScope.launch(job + Dispatchers.Main) {
            val flow = if (reload) {
                getFinancialManagementReloadUseCase.reloadFinancialManagement()
            } else {
                getFinancialManagementAllUseCase.getFinancialManagementAll()
            }
            
            // postValue hands values to the main thread, so if several results arrive before it
            // runs, observers see only the last one.
            flow.collect { result ->
                handleResult(result, reload)
            }
        }
    }

    /**
     * A success whose value is null or not a FinancialManagementAllBO posts no state.
     */
    private fun handleResult(result: Result<Any?>, isReload: Boolean) {
        when {
            result.isSuccess -> {
                val data = result.getOrNull()
                if (data is FinancialManagementAllBO) {
                    // The PFM00003 check runs before view routing, so such data never reaches
                    // routeByView.
                    if (data.hasPfm00003Error()) {
                        postPfm00003Error(isReload)
                    } else {
                        routeByView(data)
                    }
                }
            }
            result.isFailure -> {
                handleError(result.exceptionOrNull(), isReload)
            }
            else -> {
                postGenericError(isReload)
            }
        }
    }

    private fun postPfm00003Error(isReload: Boolean) {
        if (isReload) {
            mutableState.postValue(FinancialManagementAllState.FinancialManagementAllPFM00003ErrorReload)
        } else {
            mutableState.postValue(FinancialManagementAllState.FinancialManagementAllPFM00003Error)
        }
    }

    // Picks the screen state from the view key sent by the backend; unknown keys show the feature.
    private fun routeByView(data: FinancialManagementAllBO) {
        // For example, a view equal to the VIEW_0002 key gives FakeDoor(false), and the VIEW_0003
        // key gives FakeDoor(true).
        when (data.view) {
            ViewEnum.VIEW_0001.key -> postSuccessFeature(data)
            ViewEnum.VIEW_0002.key -> mutableState.postValue(
                FinancialManagementAllState.FinancialManagementFakeDoor(
                    false
                )
            )
            ViewEnum.VIEW_0003.key -> mutableState.postValue(
                FinancialManagementAllState.FinancialManagementFakeDoor(
                    true
                )
            )
            ViewEnum.VIEW_0004.key -> mutableState.postValue(
                FinancialManagementAllState.FinancialManagementEmptyScreenCoinAnimation
            )
            ViewEnum.VIEW_0005.key -> mutableState.postValue(
                FinancialManagementAllState.FinancialManagementEmptyScreen(data)
            )
            else -> postSuccessFeature(data)
        }
    }

    private fun postSuccessFeature(data: FinancialManagementAllBO) {
        mutableState.postValue(FinancialManagementAllState.FinancialManagementSuccessFeature(data))
    }

    private fun handleError(exception: Throwable?, isReload: Boolean) {
        // Checks run in order: network errors first, then cloud unavailability, which has no
        // reload variant. Any other exception, or a null one, falls to the generic error.
        when {
            exception?.isNetworkError() == true -> {
                if (isReload) {
                    mutableState.postValue(FinancialManagementAllState.FinancialManagementAllReloadNetWorkError)
                } else {
                    mutableState.postValue(FinancialManagementAllState.FinancialManagementAllNetWorkError)
                }
            }
            exception?.isCloudApiUnavailable() == true -> {
                mutableState.postValue(FinancialManagementAllState.FinancialManagementUnavailableFeature)
            }
            else -> postGenericError(isReload)
        }
    }

    /**
     * Public, so callers outside the fetch flow can also post the generic error, with the reload
     * variant chosen by the flag.
     */
    fun postGenericError(isReload: Boolean) {
        if (isReload) {
            mutableState.postValue(FinancialManagementAllState.FinancialManagementAllReloadGenericError)
        } else {
            mutableState.postValue(FinancialManagementAllState.FinancialManagementAllGenericError)
        }
    }
}
