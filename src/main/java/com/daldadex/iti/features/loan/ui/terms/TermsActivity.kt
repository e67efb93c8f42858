/*
 * Shows terms handed over in its extras. It tracks a contracting view when opened from the hiring
 * flow and a terms-of-use view otherwise, then gives the terms' HTML to the base terms screen.
 */
package com.daldadex.iti.features.loan.ui.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.domain.model.GenericTermsResponse
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.genericTerms.GenericTermsBaseActivity
import javax.inject.Inject

/** Shows the terms that TermsLoadingActivity fetched. */
class TermsActivity : GenericTermsBaseActivity(R.string.summary_card_terms_and_conditions_title) {

    @Inject
    lateinit var tracker: LoanTracker

    /**
     * Read once from the extras on first use; false when the caller left it out.
     */
    private val isFlowHiring: Boolean by lazy { intent.getBooleanExtra(ARGS_IS_FLOW_HIRING, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFlowHiring) tracker.trackContractingView() else tracker.trackTermsOfUse()
        // Without the ARGS_TERMS extra nothing is set, and the screen shows no terms.
        intent.getParcelableExtra<GenericTermsResponse>(ARGS_TERMS)?.let { setDataHTML(it.terms) }
    }

    companion object {
        private const val ARGS_TERMS = "ARGS_TERMS"
        private const val ARGS_IS_FLOW_HIRING = "ARGS_IS_FLOW_HIRING"

        /**
         * Built by TermsLoadingActivity once the terms arrive; the response goes as a Parcelable
         * extra.
         */
        fun createIntent(context: Context, termsResponse: GenericTermsResponse, isFlowHiring: Boolean): Intent =
            Intent(context, TermsActivity::class.java)
                .putExtra(ARGS_TERMS, termsResponse)
                .putExtra(ARGS_IS_FLOW_HIRING, isFlowHiring)
    }
}
