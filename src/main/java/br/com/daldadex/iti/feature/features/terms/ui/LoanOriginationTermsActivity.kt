/*
 * Shows the loan terms screen. It sets the toolbar title and reports the terms-of-use screen to
 * analytics. It then lists a title row and one paragraph holding the response's terms text. The
 * response arrives as an intent extra that createIntent puts in.
 */
package br.com.daldadex.iti.feature.features.terms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.terms.LoanOriginationGenericTermsResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.feature.features.terms.base.adapter.LoanOriginationGenericTermsAdapter
import br.com.daldadex.iti.feature.features.terms.base.model.GenericTermsDescriptionView
import br.com.daldadex.iti.feature.features.terms.base.model.GenericTermsTitleView
import br.com.daldadex.iti.loanOrigination.R

/** The loan's terms of use, as the terms service answers them, under the terms title. */
class LoanOriginationTermsActivity : BaseLoanOriginationActivity(R.layout.loan_origination_terms_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.loan_origination_terms_title)
        analytics.termosDeUso()
        // If the extra is missing or is not a LoanOriginationGenericTermsResponse, onCreate
        // returns here. The title is already set and the analytics event already sent, but the
        // list gets no adapter.
        val terms = intent.getParcelableExtra<Parcelable>(ARGS_TERMS) as? LoanOriginationGenericTermsResponse ?: return
        findViewById<RecyclerView>(R.id.rvTerms).apply {
            layoutManager = LinearLayoutManager(context)
            // The list always has two rows: the screen title again, then the whole terms text as
            // one description.
            adapter = LoanOriginationGenericTermsAdapter(
                listOf(GenericTermsTitleView(getString(R.string.loan_origination_terms_title)), GenericTermsDescriptionView(terms.terms))
            )
        }
    }

    companion object {
        private const val ARGS_TERMS = "ARGS_TERMS"

        /**
         * The response goes in under ARGS_TERMS, the key onCreate reads back, together with the
         * flow-hiring flag.
         */
        fun createIntent(context: Context, termsResponse: LoanOriginationGenericTermsResponse, isFlowHiring: Boolean): Intent =
            Intent(context, LoanOriginationTermsActivity::class.java)
                .putExtra(ARGS_TERMS, termsResponse)
                .putExtra("ARGS_IS_FLOW_HIRING", isFlowHiring)
    }
}
