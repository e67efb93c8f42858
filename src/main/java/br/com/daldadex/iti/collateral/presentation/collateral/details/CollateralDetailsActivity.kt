/*
 * Shows the user's collateral and routes to the screens that act on it. onCreate sets up the state
 * observation and then starts the fetch. A success stores the details in the view model, fills the
 * views and may open the card preview. An error hands over to the shared retry flow, whose retry
 * fetches again. The cash-in, cancellation and cash-out screens receive the shown details object
 * as their extra.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.CollateralCancellationActivity
import br.com.daldadex.iti.collateral.presentation.collateral.card.CollateralPreviewCardActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.CollateralCashInActivity
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.CollateralCashOutActivity
import br.com.daldadex.iti.collateral.presentation.collateral.details.adapter.CollateralDetailsAdapterType
import br.com.daldadex.iti.collateral.presentation.collateral.details.viewmodel.CollateralDetailsViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.howItWorks.CollateralHowItWorksActivity
import br.com.daldadex.iti.collateral.retry.RetryNavigationState
import br.com.daldadex.iti.collateral.retry.retryFlow
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatBigDecimalToCurrency
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's collateral: its name, balance and progress, and the ways on (save money, how it
 * works, cash out when offered, cancel). The card preview shows once, on the first visit.
 */
class CollateralDetailsActivity : CollateralBaseInjectActivity() {

    /**
     * Resolved through Koin and kept across configuration changes, together with its introShown
     * flag.
     */
    private val viewModel: CollateralDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_details)
        observeState()
        // The result arrives through the state observed above, not as a return value.
        viewModel.fetchCollateralDetails()
    }

    private fun observeState() {
        // The block waits until the activity reaches the created state and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    is StateSuccess -> {
                        viewModel.clear()
                        // setDetails runs before showDetails, which reads the action list from the
                        // view model, so the view model already holds these details by then.
                        viewModel.setDetails(state.data)
                        showDetails(state.data)
                        // This runs on every success, retries included; the check inside keeps the
                        // preview from opening a second time.
                        showIntroductionOnce()
                    }
                    is StateError -> retryFlow(
                        viewModel,
                        state.failure,
                        { viewModel.fetchCollateralDetails() },
                        RetryNavigationState.BackAction(false)
                    )
                    else -> Unit
                }
            }
        }
    }

    private fun showDetails(details: CollateralDetailsVO) {
        findViewById<TextView>(R.id.txt_collateral_details_name).text = details.collateralName
        // A null balance leaves the field empty, because the text is then set to null.
        findViewById<TextView>(R.id.txt_collateral_details_balance).text =
            details.collateralBalance?.formatBigDecimalToCurrency()
        findViewById<TextView>(R.id.txt_collateral_details_subtitle).text = details.mobileSubtitle
        // Cash-in and cancellation are always offered; cash out and how it works come from the
        // view model's action list below.
        findViewById<Button>(R.id.btn_collateral_details_cashin).setOnClickListener {
            openWithDetails(CollateralCashInActivity::class.java, details)
        }
        findViewById<Button>(R.id.btn_collateral_details_cancellation).setOnClickListener {
            openWithDetails(CollateralCancellationActivity::class.java, details)
        }
        findViewById<LinearLayout>(R.id.collateral_details_actions).apply {
            // Cleared first because each success refills the list, for example after a retry, and
            // would otherwise add the buttons again.
            removeAllViews()
            // One plain button per entry, in the order the view model gives, labelled with the
            // name of the entry's type.
            viewModel.getAdapterData().forEach { item ->
                addView(Button(context).apply {
                    text = item.getType().getTypeName()
                    setOnClickListener { openAction(item.getType(), details) }
                })
            }
            // Shown after filling, even when the list is empty.
            visibility = View.VISIBLE
        }
    }

    private fun openAction(type: CollateralDetailsAdapterType, details: CollateralDetailsVO) {
        when (type) {
            CollateralDetailsAdapterType.HOW_IT_WORKS ->
                startActivity(Intent(this, CollateralHowItWorksActivity::class.java).putExtra(EXTRA_COLLATERAL, true))
            CollateralDetailsAdapterType.CASH_OUT -> openWithDetails(CollateralCashOutActivity::class.java, details)
        }
    }

    private fun openWithDetails(screen: Class<*>, details: CollateralDetailsVO) {
        // The details travel as a parcelable extra under the shared key, so the opened screen gets
        // the same values shown here.
        startActivity(Intent(this, screen).putExtra(EXTRA_COLLATERAL, details))
    }

    private fun showIntroductionOnce() {
        // Both conditions must hold: introShown stays false only until the first opening in this
        // view model, and isFirstRun must also report a first run.
        if (!viewModel.introShown && viewModel.isFirstRun()) {
            // Set before the screen is started, so a later success, for example after a retry,
            // finds the preview already shown.
            viewModel.introShown = true
            // The preview receives true under the shared key, not the details.
            startActivity(Intent(this, CollateralPreviewCardActivity::class.java).putExtra(EXTRA_COLLATERAL, true))
        }
    }

    companion object {
        /**
         * The start screen uses the same key, so every screen reading this extra finds it under
         * one name.
         */
        private const val EXTRA_COLLATERAL = "extra_collateral"
    }
}
