/*
 * Shows a loading screen while the view model fetches a loan proposal by the id in the launching
 * intent, then opens the screen that matches the proposal's action. onCreate sets up the observer
 * and then calls readIntentExtras, which starts the load. Success states go to the proposal or
 * unavailable-proposal screen. Error states open an error screen through resultLauncher. That
 * screen's result code either repeats the load with the same intent extras or opens chat.
 */
package br.com.daldadex.iti.feature.features.openloan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.feature.domain.model.openloan.ActionProposalEnum
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.openloan.viewmodel.LoanOriginationOpenLoanLoadingViewModel
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.backendErrorCode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoanOriginationOpenLoanLoadingActivity :
    BaseLoanOriginationCoreActivity(R.layout.loan_origination_loading_layout_activity) {

    private val viewModel: LoanOriginationOpenLoanLoadingViewModel by viewModel()
    /**
     * When true, this screen finishes after opening a proposal screen. When false, it stays
     * underneath in the back stack.
     */
    private var abandonedCart : Boolean = false

    private val closeButton by lazy { findViewById<ItiTextViewIcon>(R.id.btCloseLoading) }

    /**
     * Registered as a field initializer, so it exists before the activity starts. A result code
     * not listed below, such as RESULT_CANCELED, leaves this screen as it is.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Retry and network-error results both re-read the extras, so the same proposal id is
            // requested again.
            TRY_AGAIN -> readIntentExtras()
            RESULT_NETWORK_ERROR -> readIntentExtras()
            RESULT_NEED_HELP -> navigateToChat()
        }
    }

    companion object {

        private const val ABANDONED_CART = "ABANDONED_CART"
        private const val PROPOSAL_ID_PARAM = "PROPOSAL_ID_PARAM"

        // Result codes returned by the error screens
        private const val TRY_AGAIN = 96
        private const val RESULT_NETWORK_ERROR = 97
        private const val RESULT_NEED_HELP = 98

        /**
         * Both extras are read back by readIntentExtras, including on each retry.
         */
        fun createIntent(context: Context, abandonedCart: Boolean, proposalIdParam: String): Intent {
            return Intent(context, LoanOriginationOpenLoanLoadingActivity::class.java).apply {
                putExtra(ABANDONED_CART, abandonedCart)
                putExtra(PROPOSAL_ID_PARAM, proposalIdParam)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.ofertaLoadingSucesso()
        observeViewModel()
        readIntentExtras()

        closeButton.setOnClickListener {
            analytics.ofertaLoadingFechar()
            finish()
        }
    }

    private fun readIntentExtras() {
        abandonedCart = intent.getBooleanExtra(ABANDONED_CART, false)
        // A missing id becomes an empty string, which is still passed to loadProposal.
        val proposalId = intent.getStringExtra(PROPOSAL_ID_PARAM) ?: ""
        viewModel.loadProposal(proposalId)
    }

    private fun observeViewModel() {
        // The close button starts hidden when observing begins.
        closeButton.visibility = View.GONE

        viewModel.responseData.observeNonNull(this) { state ->

            when (state) {
                is StateSuccess -> handleSuccess(state)
                is StateError -> handleError(state)
                else -> Unit
            }
        }
    }

    private fun handleSuccess(success: StateSuccess<LoanOriginationOpenLoanProposalResponse>) {
        // An action other than the three handled here is ignored, and the loading screen stays on.
        when (success.data.action) {
            ActionProposalEnum.VIEW_PROPOSAL,
            ActionProposalEnum.PROPOSAL_EXPIRED -> {

                // Both branches open the same screen with the same data and differ only in whether
                // this activity finishes.
                if (abandonedCart) {
                    startActivity(LoanOriginationOpenLoanActivity.createIntent(this, success.data))
                    finish()
                } else {
                    startActivity(
                        LoanOriginationOpenLoanActivity.createIntent(this, success.data)
                    )
                }
            }
            ActionProposalEnum.PROPOSAL_UNAVAILABLE -> {
                if (abandonedCart) {
                    startActivity(LoanOriginationOpenUnavailableLoanActivity.createIntent(this, success.data))
                    finish()
                } else {
                    startActivity(
                        LoanOriginationOpenUnavailableLoanActivity.createIntent(this, success.data)
                    )
                }
            }
            else -> Unit
        }
    }

    private fun <T> handleError(error: StateError<T>) {
        val exception = error.error
        when {
            // The network check runs first. Only exceptions that fail it are tested as
            // BackendException, and anything else gets the generic error.
            exception.isNetworkError() -> showNetworkError()
            exception is BackendException -> handleBackendError(exception)
            else -> showGenericError()
        }
    }

    private fun handleBackendError(exception: BackendException) {
        // Only "CANT_CONTINUE" gets its own screen. Any other backend code falls through to the
        // generic error.
        when (exception.backendErrorCode().code) {
            "CANT_CONTINUE" -> {
                analytics.negado()
                // The fraud screen is given RESULT_NEED_HELP, so its result opens chat through the
                // launcher callback.
                resultLauncher.launch(navigator.openFraudError(this, RESULT_NEED_HELP))
            }
            else -> showGenericError()
        }
    }

    private fun showNetworkError() {
        analytics.errorInternet()
        resultLauncher.launch(navigator.openNetworkError(this, RESULT_NETWORK_ERROR))
    }

    private fun showGenericError() {
        analytics.errorApi()
        // TRY_AGAIN coming back from this screen triggers a reload in the launcher callback.
        resultLauncher.launch(navigator.openGenericError(this, TRY_AGAIN))
    }

    private fun navigateToChat() {
        analytics.chatAutenticacao()
        // Opens the chat gate with null as its second argument, then closes the loading screen.
        startActivity(navigator.openChatGate(this, null))
        finish()
    }
}
