/*
 * Shows a screen for a card whose delivery is overdue and lets the user open card settings or go
 * on to a reissue path. The primary button opens a card-flags screen during migration; otherwise
 * it asks the view model for a minimum-balance check. If the balance is enough, that success
 * starts a second request for a not-received reason id, and that id opens the card's transactions.
 * Each request reports through a state flow collected while the screen is started. A two-slot
 * ReplayedResults, restored in onCreate and saved in onSaveInstanceState, lets each collector skip
 * results that isReplayed flags.
 */
package br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.deliveryOverdueScreenAnalytics
import br.com.daldadex.iti.multiplecard.analytics.deliveryOverdueSecondaryClickAnalytics
import br.com.daldadex.iti.multiplecard.analytics.deliveryOverduePrimaryClickAnalytics
import br.com.daldadex.iti.multiplecard.presentation.balancezero.BalanceZeroActivity
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO
import br.com.daldadex.iti.multiplecard.result.ReplayedResults
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeliveryOverdueActivity :
    BaseInjectActivity(R.layout.activity_delivery_overdue) {

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.iti_header)
    }
    private val secondaryButton: IdsMainButton by lazy {
        findViewById(R.id.ids_btn_secondary)
    }
    private val primaryButton: IdsMainButton by lazy {
        findViewById(R.id.ids_btn_primary)
    }

    private val cardId: Long by lazy {
        // A missing extra, or one that is not a Long, gives 0, and that 0 is later passed as the
        // card id to the transactions route.
        intent.extras?.get("card_id") as? Long ?: 0L
    }

    private val onMigration: Boolean by lazy {
        // A missing or non-Boolean extra gives false, so the primary button takes the
        // balance-check path.
        intent.extras?.get("extra_on_migration") as? Boolean ?: false
    }

    private val routes: MultipleCardExternalRoutes by inject()
    private val analytics: ItauAnalytics by lazy { getItauAnalytics() as ItauAnalytics }
    private val viewModel: DeliveryOverdueViewModel by viewModel()
    /**
     * Slot 0 is used by the minimum-balance collector and slot 1 by the reason-id collector; the
     * indices below must stay in step with this size.
     */
    private val replayedResults = ReplayedResults(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before observeData starts the collectors, because a new collector gets each
        // state flow's current value again and isReplayed must already hold the saved state.
        replayedResults.restore(savedInstanceState)

        setupActions()
        setupHeader()
        observeData()

        analytics.sendEvent(deliveryOverdueScreenAnalytics())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        replayedResults.save(outState)
    }

    /**
     * Back never returns to the previous screen; it always clears the task and opens the card
     * home.
     */
    override fun onBackPressed() {
        navigateToHome()
    }

    private fun setupActions() {
        // The header's close icon reuses the back behaviour.
        headerView.setOnIconRightClickListener { onBackPressed() }


        secondaryButton.setOnClickListener {
            analytics.sendEvent(deliveryOverdueSecondaryClickAnalytics())
            startActivity(routes.openCardSettings(this))
        }

        primaryButton.setOnClickListener {
            analytics.sendEvent(deliveryOverduePrimaryClickAnalytics())
            if (onMigration) {
                startActivity(routes.openCardFlags(this, false, false))
            } else {
                viewModel.checkMinimumBalance()
            }
        }
    }

    private fun observeData() {
        observeMinimumBalance()
        observeNotReceivedCardReissueId()
    }

    private fun observeMinimumBalance() {
        lifecycleScope.launchWhenStarted {
            viewModel.minimumBalanceStateFlow.collect { result ->
                if (replayedResults.isReplayed(0, result)) return@collect
                // Any other Result type falls through with no action.
                when {
                    result is Result.Loading -> {
                        primaryButton.setLoading(true)
                    }
                    result is Result.Error -> {
                        onMinimumBalanceError(result.throwable)
                    }
                    result is Result.Success -> {
                        handleMinimumBalance(result.data)
                    }
                }
            }
        }
    }

    private fun onMinimumBalanceError(throwable: Throwable) {
        // Retry calls the whole primary click again, including its analytics event and the
        // migration check.
        this@DeliveryOverdueActivity.showErrorType(
            context = this@DeliveryOverdueActivity,
            throwable = throwable,
            analytics = analytics,
            onRetry = primaryButton::performClick
        )
        primaryButton.setLoading(false)
    }

    private fun handleMinimumBalance(result: MinimumBalanceVO) {
        // When the balance is enough, the button keeps loading, and the outcome arrives through
        // the reason-id collector.
        if (result.hasMinBalance) {
            viewModel.getCardNotReceivedReasonId()
        } else {
            // The value object goes to BalanceZeroActivity under "minimum_balance_data", and
            // loading stops here because no second request follows.
            startActivity(
                Intent(this, BalanceZeroActivity::class.java)
                    .putExtra("minimum_balance_data", result)
            )
            primaryButton.setLoading(false)
        }
    }

    private fun observeNotReceivedCardReissueId() {
        lifecycleScope.launchWhenStarted {
            viewModel.cardNotReceivedReasonIdStateFlow.collect { result ->
                if (replayedResults.isReplayed(1, result)) return@collect
                // There is no Loading branch here, so the loading state set by the first request
                // simply continues.
                when {
                    result is Result.Error -> {
                        onReissueIdError(result.throwable)
                    }
                    result is Result.Success -> {
                        showReissuedCard(result.data)
                    }
                }
            }
        }
    }

    private fun onReissueIdError(throwable: Throwable) {
        // Retry repeats only the reason-id request and turns loading back on by hand, because this
        // flow's collector never handles Loading.
        this@DeliveryOverdueActivity.showErrorType(
            context = this@DeliveryOverdueActivity,
            throwable = throwable,
            analytics = analytics,
            onRetry = {
                viewModel.getCardNotReceivedReasonId()
                primaryButton.setLoading(true)
            }
        )
        primaryButton.setLoading(false)
    }

    private fun showReissuedCard(result: Long) {
        // Combines the card id taken from the intent with the id the view model returned.
        startActivity(routes.openCardTransactions(this, cardId, result))
        primaryButton.setLoading(false)
    }

    private fun setupHeader() {
        headerView.setIconRightContentDescription(getString(R.string.card_success_close_description))
    }

    private fun navigateToHome() {
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before home starts,
        // and finish then ends this one.
        startActivity(
            routes.openCardHome(this).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
        finish()
    }

}
