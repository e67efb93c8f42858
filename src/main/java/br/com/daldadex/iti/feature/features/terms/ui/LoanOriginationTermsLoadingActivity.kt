/*
 * Loads the loan terms for the product code passed in the intent and, on success, replaces itself
 * with the terms screen. The view model's responseState is observed before the load starts.
 * Network, fraud and generic error screens all open through one result launcher, and the result
 * code each screen returns decides whether to reload the terms, open the chat gate or close. The
 * close button is set to GONE in setObservers but still gets a click listener that finishes the
 * activity.
 */
package br.com.daldadex.iti.feature.features.terms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.terms.viewmodel.LoanOriginationTermsLoadingViewModel
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toBackendException
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanOriginationTermsLoadingActivity : BaseLoanOriginationCoreActivity(R.layout.loan_origination_loading_layout_activity) {

    companion object {
        /**
         * Builds the launching intent, and the activity reads both values back under the same
         * extra keys. isFlowHiring defaults to false both here and when it is read.
         */
        fun createIntent(context: Context, productCode: Int, isFlowHiring: Boolean = false) =
            Intent(context, LoanOriginationTermsLoadingActivity::class.java).apply {
                putExtra("PRODUCT_CODE", productCode)
                putExtra("ARGS_IS_FLOW_HIRING", isFlowHiring)
            }
    }

    private val viewModel: LoanOriginationTermsLoadingViewModel by viewModel()
    /**
     * The initial 76 is overwritten in loadTerms before any use, and a missing extra gives 0
     * instead.
     */
    private var productCode: Int = 76

    private val isFlowHiring: Boolean by lazy {
        intent.getBooleanExtra("ARGS_IS_FLOW_HIRING", false)
    }
    private val closeButton: ItiTextViewIcon
        by lazy { findViewById<ItiTextViewIcon>(R.id.btCloseLoading) }

    /**
     * Created as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            handleActivityResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before loadTerms so that any state emitted by the request reaches
        // navigateToTerms or handleError.
        setObservers()
        loadTerms()
        InstrumentationCallbacks.setOnClickListenerCalled(closeButton) { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun loadTerms() {
        this.productCode = intent.getIntExtra("PRODUCT_CODE", 0)
        viewModel.loadTerms(productCode = productCode)
    }

    private fun setObservers() {
        closeButton.visibility = View.GONE
        viewModel.responseState.observeNonNull(this) {
            when (it) {
                is StateSuccess -> navigateToTerms(it)
                is StateError -> handleError(it)
                else -> Unit
            }
        }
    }

    private fun navigateToTerms(success: StateSuccess<LoanOriginationGenericTermsResponse>) {
        // Finishing before starting the terms screen removes this loading screen from the back
        // stack, so pressing back on the terms screen does not return here.
        finish()
        startActivity(
            LoanOriginationTermsActivity.createIntent(
                context = this,
                termsResponse = success.data,
                isFlowHiring = isFlowHiring,
            ),
        )
    }

    private fun <Any> handleError(e: StateError<Any>) {
        // The network check comes first, so an error that counts as a network error takes that
        // path even if it is also a BackendException.
        if (e.error.isNetworkError()) {
            showNetworkError()
        } else {
            when (e.error) {
                is BackendException -> handleBackendError(e.error as BackendException)
                else -> showGenericError()
            }
        }
    }

    private fun handleBackendError(e: BackendException) {
        // Only the code "CANT_CONTINUE" leads to the fraud screen with retry code 79; any other
        // backend code shows the generic error.
        when (e.toBackendException().code) {
            "CANT_CONTINUE" -> {
                analytics.negado()
                resultLauncher.launch(
                    navigator.openFraudError(
                        context = this,
                        onRetryResultCode = 79,
                    ),
                )
            }

            else -> showGenericError()
        }
    }

    private fun showNetworkError() {
        analytics.errorInternet()
        resultLauncher.launch(
            navigator.openNetworkError(
                context = this,
                onRetryResultCode = 78,
            ),
        )
    }

    private fun showGenericError() {
        analytics.errorApi()
        resultLauncher.launch(
            navigator.openGenericError(
                context = this,
                onRetryResultCode = 77,
            ),
        )
    }

    // Result codes match the request codes passed to the error screens
    private fun handleActivityResult(result: ActivityResult) {
        // For example, retry on the network screen returns 78, and loadTerms reissues the request
        // with the intent's product code. A return of 79 from the fraud screen opens the chat
        // gate. A cancel or any other code finishes the activity.
        when (result.resultCode) {
            77 -> loadTerms()
            78 -> loadTerms()
            79 -> openChatGate2()
            else -> finish()
        }
    }

    private fun openChatGate2() {
        analytics.chatAutenticacao()
        // The chat gate opens first and this activity then finishes, so the loading screen does
        // not stay beneath it.
        startActivity(navigator.openChatGate(this, null))
        finish()
    }
}
