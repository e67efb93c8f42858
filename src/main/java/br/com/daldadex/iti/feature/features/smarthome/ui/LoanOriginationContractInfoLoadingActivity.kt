/*
 * Base for screens that load one contract's info and then hand it to a subclass. onCreate wires
 * close and observes the view model, then requests the contract id from the intent. Success calls
 * openNext and finishes. An error launches the network or generic error screen for a result. A
 * returned retry code reloads, and any other result closes this screen.
 */
package br.com.daldadex.iti.feature.features.smarthome.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractInfoResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.contract.viewmodel.LoanOriginationContractInfoViewModel
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The smart home's loading screens for one contract (extra "contractId"): they load its info and
 * hand it on ([openNext]); on an error they open the network or generic error screen, whose retry
 * loads it again.
 */
internal abstract class LoanOriginationContractInfoLoadingActivity :
    BaseLoanOriginationCoreActivity(R.layout.loan_origination_loading_layout_activity) {

    /**
     * Activity-scoped view model whose infoState drives the flow in onCreate.
     */
    private val viewModel: LoanOriginationContractInfoViewModel by viewModel()

    /**
     * A missing extra becomes an empty string, which is still passed to loadContractInfo.
     */
    private val contractId: String by lazy { intent.getStringExtra(EXTRA_CONTRACT_ID).orEmpty() }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // A result code equal to either retry constant reloads; cancel or any other code
                // finishes.
                GENERIC_ERROR_RETRY, NETWORK_ERROR_RETRY -> viewModel.loadContractInfo(contractId)
                else -> finish()
            }
        }

    /**
     * Gets the loaded response; this base finishes the activity right after the call, so
     * subclasses should only start the next screen.
     */
    abstract fun openNext(response: LoanOriginationContractInfoResponse)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closing during loading simply finishes, so no next screen opens.
        findViewById<ItiTextViewIcon>(R.id.btCloseLoading).setOnClickListener { finish() }
        viewModel.infoState.observeNonNull(this) { state ->
            when (state) {
                is StateSuccess -> {
                    // Runs before finish, so the next activity is started from this one.
                    openNext(state.data)
                    finish()
                }
                is StateError -> resultLauncher.launch(
                    if (state.error.isNetworkError()) {
                        // Network errors get the network error screen and are matched by code 105
                        // on return.
                        navigator.openNetworkError(this, NETWORK_ERROR_RETRY)
                    } else {
                        // Every other error gets the generic error screen, matched by code 104.
                        navigator.openGenericError(this, GENERIC_ERROR_RETRY)
                    }
                )
                else -> Unit
            }
        }
        // The first load starts after the observer is in place; retries come from resultLauncher.
        viewModel.loadContractInfo(contractId)
    }

    companion object {
        /**
         * Public so subclasses' newIntent builders write the same key that contractId reads.
         */
        const val EXTRA_CONTRACT_ID = "contractId"
        private const val GENERIC_ERROR_RETRY = 104
        private const val NETWORK_ERROR_RETRY = 105
    }
}
