/*
 * Loads a loan product's terms through TermsLoadingViewModel and hands them to TermsActivity,
 * closing itself on success. The product code and hiring flag arrive as extras set by
 * createIntent. A failure opens a LoanRouter error screen whose result code comes back to
 * onActivityResult, which retries, opens the chat or closes.
 */
package com.daldadex.iti.features.loan.ui.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getErrorCode
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.router.LoanRouter.showConnectionError
import com.daldadex.iti.features.loan.router.LoanRouter.showGenericError
import com.daldadex.iti.features.loan.router.LoanRouter.showLoanFraudError
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.terms.viewmodel.TermsLoadingViewModel
import javax.inject.Inject

/** Fetches the terms of a loan product, then opens TermsActivity; errors offer a retry. */
class TermsLoadingActivity : BaseCoreActivity(R.layout.activity_loading_layout, true) {

    @Inject
    lateinit var viewModel: TermsLoadingViewModel

    @Inject
    lateinit var tracker: LoanTracker

    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Read once from the extras on first use; false when absent, and passed on unchanged to
     * TermsActivity.
     */
    private val isFlowHiring: Boolean by lazy { intent.getBooleanExtra(ARGS_IS_FLOW_HIRING, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading states need no handling here and fall to else.
        viewModel.responseState.observe(this) { state ->
            when (state) {
                is StateSuccess -> {
                    // finish comes first, but the activity is still a valid context until
                    // destroyed, so the terms screen starts and this one leaves the back stack.
                    finish()
                    startActivity(TermsActivity.createIntent(this, state.data, isFlowHiring))
                }
                is StateError -> handleError(state.error)
                else -> Unit
            }
        }
        // Started after the observer is registered, so the loading and result states reach it.
        loadTerms()
    }

    /**
     * A missing PRODUCT_CODE extra becomes product code 0; retries call this again with the same
     * code.
     */
    private fun loadTerms() = viewModel.loadTerms(intent.getIntExtra(PRODUCT_CODE, 0))

    private fun handleError(error: Throwable) {
        // Checked in order. A network failure is tracked and offers try again; an error code of
        // CANT_CONTINUE shows the fraud screen with need help and no tracking; anything else is
        // tracked as an API error and offers try again.
        if (error.isNetworkError()) {
            tracker.trackInternetErrorOffer()
            showConnectionError(TRY_AGAIN)
        } else if (error.getErrorCode() == "CANT_CONTINUE") {
            showLoanFraudError(NEED_HELP)
        } else {
            tracker.trackApiErrorOffer()
            showGenericError(TRY_AGAIN)
        }
    }

    /**
     * Branches on resultCode alone: 77 reloads the terms, and 79 tracks, opens the chat and
     * closes. Any other result closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            TRY_AGAIN -> loadTerms()
            NEED_HELP -> {
                tracker.trackChatAuthentication()
                startActivity(router.openChat(this, null))
                finish()
            }
            else -> finish()
        }
    }

    companion object {
        private const val PRODUCT_CODE = "PRODUCT_CODE"
        private const val ARGS_IS_FLOW_HIRING = "ARGS_IS_FLOW_HIRING"
        /**
         * Result codes given to the error screens and read back in onActivityResult.
         */
        private const val TRY_AGAIN = 77
        private const val NEED_HELP = 79

        /**
         * isFlowHiring defaults to false, which makes TermsActivity track the terms-of-use view.
         */
        fun createIntent(context: Context, productCode: Int, isFlowHiring: Boolean = false): Intent =
            Intent(context, TermsLoadingActivity::class.java)
                .putExtra(PRODUCT_CODE, productCode)
                .putExtra(ARGS_IS_FLOW_HIRING, isFlowHiring)
    }
}
