/*
 * Drives a loading screen that asks a subclass for data, watches the result and sends failures to
 * an external error screen. onCreate registers the result launcher, then has the subclass observe,
 * then asks it to load, so the first answer cannot arrive before anything listens. Success goes to
 * the subclass. A network or API failure records its type and opens the error screen, whose answer
 * either finishes this activity or loads again according to that type.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.base.loading

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.StateError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateNetworkError
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.StateSuccess
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreActivity
import org.koin.core.component.inject

/**
 * A loading screen of the flow: it observes its view model's state ([observeAgreements]), asks for
 * the data ([retryAgreements]) and hands the answer on ([onSuccess]). A failure opens the app's error
 * screen ([ErrorLoadingResultContract]); trying again there after an API error calls
 * [onTryAgainClick], after a network error [onCloseClick] (both load again); leaving closes this screen.
 */
abstract class BaseReinsertionAfterSalesLoadingActivity<T> :
    BaseReinsertionAfterSalesCoreActivity(R.layout.activity_reinsertion_loading) {

    private val errorContract: ErrorLoadingResultContract by inject()
    private lateinit var errorLauncher: ActivityResultLauncher<ErrorLoadingResultContract.ErrorResultType>
    /**
     * Remembers which kind of error screen was opened last, because the result only says whether
     * to retry, not which failure it was. It starts as API.
     */
    private var lastErrorType = ErrorLoadingResultContract.ErrorResultType.API

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires it before the
        // activity is started.
        errorLauncher = registerForActivityResult(errorContract) { retry -> onErrorResult(retry) }
        observeAgreements()
        retryAgreements()
    }

    abstract fun observeAgreements()

    abstract fun retryAgreements()

    abstract fun onSuccess(response: StateSuccess<T>)

    fun observeState(liveData: LiveData<StateResponse<T>>) {
        // Any other StateResponse is ignored.
        liveData.observe(this) { state ->
            when (state) {
                is StateSuccess -> onSuccess(state)
                is StateNetworkError -> onNetworkError(state)
                is StateError -> onError(state)
                else -> Unit
            }
        }
    }

    open fun onNetworkError(e: StateNetworkError<T>) {
        showError(ErrorLoadingResultContract.ErrorResultType.NETWORK)
    }

    open fun onError(e: StateError<T>) {
        showError(ErrorLoadingResultContract.ErrorResultType.API)
    }

    open fun onTryAgainClick() {
        retryAgreements()
    }

    open fun onCloseClick() {
        retryAgreements()
    }

    private fun showError(type: ErrorLoadingResultContract.ErrorResultType) {
        lastErrorType = type
        errorLauncher.launch(type)
    }

    private fun onErrorResult(retry: Boolean) {
        when {
            !retry -> finish()
            // A retry after a network error goes through onCloseClick, any other through
            // onTryAgainClick. Both default to retryAgreements, so subclasses can tell them apart
            // only by overriding.
            lastErrorType == ErrorLoadingResultContract.ErrorResultType.NETWORK -> onCloseClick()
            else -> onTryAgainClick()
        }
    }
}
