/*
 * Shows the Open Finance screen for when no offer was granted and leads the user back to the loan
 * home. onCreate logs an analytics event, wires the dismiss link, stores the
 * LoanOriginationHomeResponse passed in by createIntent, and then sets accessibility labels.
 * Dismissing logs a second event, restarts home with that same response and closes this screen.
 */
package br.com.daldadex.iti.feature.features.openfinance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.domain.model.home.LoanOriginationHomeResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationCoreActivity
import br.com.daldadex.iti.feature.features.home.ui.LoanOriginationHomeActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeadingAccessibility

class LoanOriginationOpenFinanceNoOfferActivity : BaseLoanOriginationCoreActivity(R.layout.loan_origination_activity_open_finance_no_offer) {

    companion object {
        /**
         * Callers should build the intent here, because onCreate reads the response back under the
         * same "PARAM_OPF_NO_OFFER" key.
         */
        fun createIntent(
            homeResponse: LoanOriginationHomeResponse,
            context: Context
        ): Intent =
            Intent(context, LoanOriginationOpenFinanceNoOfferActivity::class.java).apply {
                putExtra("PARAM_OPF_NO_OFFER", homeResponse)
            }
    }

    /**
     * Assigned only in onCreate, and only when the extra is a LoanOriginationHomeResponse;
     * navigateToHome reads it, so dismissing relies on that extra having been supplied.
     */
    private lateinit var homeResponse: LoanOriginationHomeResponse

    /**
     * Each view is looked up on first use, which happens in onCreate after super.onCreate.
     */
    private val tvDismiss by lazy { findViewById<TextView>(R.id.tvDismiss) }
    private val tvTitleOpenFinanceNoOffer by lazy { findViewById<TextView>(R.id.tvTitleOpenFinanceNoOffer) }
    private val tvSubTopicFirstOpenFinanceNoOffer by lazy { findViewById<TextView>(R.id.tvSubTopicFirstOpenFinanceNoOffer) }
    private val tvSubTopicSecondOpenFinanceNoOffer by lazy { findViewById<TextView>(R.id.tvSubTopicSecondOpenFinanceNoOffer) }
    private val clSubTitleOpenFinanceNoOffer by lazy { findViewById<ConstraintLayout>(R.id.clSubTitleOpenFinanceNoOffer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.creditoOpbNaoAprovadoSucesso()
        setupDismissListener()
        (intent.getParcelableExtra<Parcelable>("PARAM_OPF_NO_OFFER") as? LoanOriginationHomeResponse)?.let {
            this.homeResponse = it
        }
        configureAccessibility()
    }

    private fun setupDismissListener() {
        tvDismiss.setOnClickListener(::onDismissClick)
    }

    private fun onDismissClick(view: View) {
        analytics.creditoOpbNaoAprovadoSair()
        navigateToHome()
    }

    fun configureAccessibility() {
        tvDismiss.setButtonAccessibility()
        tvTitleOpenFinanceNoOffer.setHeadingAccessibility()
        tvTitleOpenFinanceNoOffer.contentDescription = tvTitleOpenFinanceNoOffer.getText()

        val topicFirstOpenFinance = tvSubTopicFirstOpenFinanceNoOffer.text
        val topicSecOpenFinance = tvSubTopicSecondOpenFinanceNoOffer.text
        // Gives the container one spoken label that joins both subtopic texts with a space, so
        // "First" and "Second" become "First Second".
        clSubTitleOpenFinanceNoOffer.contentDescription= "$topicFirstOpenFinance $topicSecOpenFinance"
    }

    private fun navigateToHome() {
        startActivity(
            LoanOriginationHomeActivity.createIntent(homeResponse, this)
        )
        // finish() removes this screen from the back stack, so pressing back on home does not
        // return here.
        finish()
    }

}
