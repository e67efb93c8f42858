/*
 * Subclasses supply three steps. onCreate calls startLoading to set up observation and then
 * loadData to request the data; onSuccess consumes the result. The error launcher is registered in
 * onCreate before those steps run. lastErrorType records which kind of failure was last shown, so
 * that a retry goes to the matching hook.
 */
package br.com.daldadex.iti.reinsertion.ui.base.loading

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.StateError
import br.com.daldadex.iti.reinsertion.domain.StateNetworkError
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.StateSuccess
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import org.koin.core.component.inject

/**
 * A loading screen of the flow: it observes its view model's state ([startLoading]), asks for the
 * data ([loadData]) and hands the answer on ([onSuccess]). A failure opens the app's error screen
 * ([ErrorLoadingResultContract]); trying again there loads the data again, leaving closes this screen.
 */
abstract class BaseReinsertionLoadingActivity<T> : BaseReinsertionCoreActivity(R.layout.activity_reinsertion_loading) {

    /**
     * Resolved from the feature's Koin context on first access.
     */
    private val errorContract: ErrorLoadingResultContract by inject()
    private lateinit var errorLauncher: ActivityResultLauncher<ErrorLoadingResultContract.ErrorResultType>
    /**
     * Starts as API and only matters after showError has set it.
     */
    private var lastErrorType = ErrorLoadingResultContract.ErrorResultType.API

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to run before the activity is started, so it is done here
        // in onCreate, before loading begins.
        errorLauncher = registerForActivityResult(errorContract) { retry -> onErrorResult(retry) }
        startLoading()
        loadData()
    }

    abstract fun startLoading()

    abstract fun loadData()

    abstract fun onSuccess(response: StateSuccess<T>)

    fun observeState(liveData: LiveData<StateResponse<T>>) {
        // With this activity as owner, states arrive only while it is at least started. Any state
        // other than success, network error or error is ignored.
        liveData.observe(this) { state ->
            when (state) {
                is StateSuccess -> onSuccess(state)
                is StateNetworkError -> onNetworkError(state)
                is StateError -> onError(state)
                else -> Unit
            }
        }
    }

    open fun onNetworkError(response: StateNetworkError<T>) {
        showError(ErrorLoadingResultContract.ErrorResultType.NETWORK)
    }

    open fun onError(response: StateError<T>) {
        showError(ErrorLoadingResultContract.ErrorResultType.API)
    }

    /**
     * Both retry hooks simply reload by default; a subclass can override either one to react
     * differently to its kind of failure.
     */
    open fun onNetworkErrorRetry() {
        loadData()
    }

    open fun onErrorRetry() {
        loadData()
    }

    /**
     * The type is recorded before launching, so the answer can be routed to the matching retry
     * hook.
     */
    private fun showError(type: ErrorLoadingResultContract.ErrorResultType) {
        lastErrorType = type
        errorLauncher.launch(type)
    }

    private fun onErrorResult(retry: Boolean) {
        when {
            // retry is false when the error screen ends without RESULT_OK, for example when the
            // customer leaves it; this loading screen then closes.
            !retry -> finish()
            lastErrorType == ErrorLoadingResultContract.ErrorResultType.NETWORK -> onNetworkErrorRetry()
            else -> onErrorRetry()
        }
    }
}
