/*
 * Runs the confirmation step of the card unlock flow as a chain of three view model calls: the
 * primary button starts a simulated activation, its success triggers the real activation, and that
 * success triggers the fetch of card success data, which ends by opening the success screen. Each
 * step's result arrives on its own state flow, collected in the lifecycle scope while the activity
 * is started. Each collector checks `replayedResults` with its own slot (0, 1 or 2) and returns
 * early when the result is reported as replayed. These slots are saved and restored with the
 * instance state. `loadingDialog` is shared state: the activation and data steps create or reuse
 * it, and their error handlers dismiss it.
 */
package br.com.daldadex.iti.multiplecard.presentation.cardunlockflow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.cardunlockflow.unlockingDoubleCheckBackClick
import br.com.daldadex.iti.multiplecard.analytics.cardunlockflow.unlockingDoubleCheckPrimaryClick
import br.com.daldadex.iti.multiplecard.analytics.cardunlockflow.unlockingDoubleCheckScreenView
import br.com.daldadex.iti.multiplecard.analytics.cardunlockflow.unlockingDoubleCheckSecondaryClick
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueActivity
import br.com.daldadex.iti.multiplecard.presentation.dialog.MultipleCardLoadingDialog
import br.com.daldadex.iti.multiplecard.presentation.errorview.showConnectionDialog
import br.com.daldadex.iti.multiplecard.presentation.errorview.showServiceDialog
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.presentation.success.UnlockSuccessActivity
import br.com.daldadex.iti.multiplecard.result.ReplayedResults
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlockingDoubleCheckActivity : BaseInjectActivity(R.layout.activity_unlocking_double_check) {

    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }

    private var loadingDialog: MultipleCardLoadingDialog? = null

    private val secondaryButton by lazy { findViewById<View>(R.id.ids_btn_secondary) as IdsMainButton }
    private val primaryButton by lazy { findViewById<View>(R.id.ids_btn_primary) as IdsMainButton }
    private val header by lazy { findViewById<View>(R.id.iti_header) as ItiHeaderView }

    /**
     * Falls back to 0L when the extra is missing or not a Long. `checkCardIdOrExit` treats 0L as
     * "no card".
     */
    private val cardId by lazy { intent.extras?.get("card_id") as? Long ?: 0L }
    private val issueExpired by lazy { intent.extras?.get("issue_expired") as? Boolean ?: false }
    /**
     * Defaults to true, so the secondary button is shown when the extra is absent.
     */
    private val isNotTrackingRoute by lazy { intent.extras?.get("is_not_tracking_route") as? Boolean ?: true }

    private val viewModel: UnlockCardViewModel by viewModel()
    /**
     * Sized to match the three slot indexes 0, 1 and 2 used by the collectors below.
     */
    private val replayedResults = ReplayedResults(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the collectors are launched, so the replay checks can see the saved
        // state.
        replayedResults.restore(savedInstanceState)

        analytics.track(unlockingDoubleCheckScreenView(this))

        // Leaves through back navigation when the card id is 0L; the view setup and observers
        // below still run afterwards.
        checkCardIdOrExit()
        setupView()
        observeViewModels()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        replayedResults.save(outState)
    }

    private fun checkCardIdOrExit() {
        if (cardId == 0L) {
            onBackPressed()
        }
    }

    private fun setupView() {
        header.setIconLeftContentDescription(getString(R.string.card_presentation_back))
        header.setOnIconLeftClickListener {
            analytics.track(unlockingDoubleCheckBackClick(this))
            onBackPressed()
        }
        secondaryButton.setOnClickListener {
            analytics.track(
                unlockingDoubleCheckSecondaryClick(this)
            )
            // When the issue has expired, the user goes to the overdue-delivery screen with the
            // card id. Otherwise the wait screen opens with no extras.
            if (issueExpired) {
                startActivity(
                    Intent(
                        this@UnlockingDoubleCheckActivity,
                        DeliveryOverdueActivity::class.java
                    ).putExtra("card_id", cardId)
                )
            } else {
                startActivity(
                    Intent(
                        this@UnlockingDoubleCheckActivity,
                        UnlockingWaitActivity::class.java
                    )
                )
            }
        }
        primaryButton.setOnClickListener {
            analytics.track(unlockingDoubleCheckPrimaryClick(this))
            // Starts the chain; the outcome comes back through `simulateState`, not as a return
            // value.
            viewModel.simulateActivateCard(cardId)
        }
        secondaryButton.visibility =
            if (isNotTrackingRoute) View.VISIBLE else View.GONE
    }

    private fun observeViewModels() {
        observeSimulateActivateCard()
        observeActivateCard()
        observeCardData()
    }

    private fun observeSimulateActivateCard() {
        // `launchWhenStarted` suspends the collection whenever the lifecycle drops below STARTED
        // and resumes it afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.simulateState.collect {
                if (replayedResults.isReplayed(0, it)) return@collect
                when (it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> {
                        primaryButton.setLoading(true)
                    }
                    is Result.Error -> {
                        onSimulateActivateCardError(it.throwable)
                    }
                    is Result.Success -> {
                        // Success of the simulation moves straight on to the real activation; no
                        // card id is passed here.
                        viewModel.activateCard()
                    }
                }
            }
        }
    }

    private fun onSimulateActivateCardError(throwable: Throwable) {
        showServiceDialog(this, throwable, analytics) {
            // The retry reuses the primary click handler, so it tracks the click again and
            // restarts the chain from the simulation.
            primaryButton.performClick()
        }
        // Clears the button's loading state so the user can tap again after the dialog.
        primaryButton.setLoading(false)
    }

    private fun observeActivateCard() {
        lifecycleScope.launchWhenStarted {
            viewModel.activateState.collect {
                if (replayedResults.isReplayed(1, it)) return@collect
                when (it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> {
                        // `showLoadingDialog` suspends for about three seconds, so this collector
                        // handles its next value only after that pause.
                        showLoadingDialog()
                    }
                    is Result.Error -> {
                        onActivateCardError(it.throwable)
                    }
                    is Result.Success -> {
                        viewModel.getCardSuccessData(cardId)
                    }
                }
            }
        }
    }

    private fun onActivateCardError(throwable: Throwable) {
        // The positive action only dismisses the loading dialog. The negative action also retries
        // the whole chain through the primary button.
        showConnectionDialog(
            this,
            throwable,
            analytics,
            positiveOnClick = { loadingDialog?.dismiss() },
            negativeOnClick = {
                loadingDialog?.dismiss()
                primaryButton.performClick()
            }
        )
        primaryButton.setLoading(false)
    }

    private fun observeCardData() {
        lifecycleScope.launchWhenStarted {
            viewModel.cardSuccessState.collect {
                // Slot 2 belongs to the card-data flow; slots 0 and 1 are taken by the simulation
                // and activation collectors.
                if (replayedResults.isReplayed(2, it)) return@collect
                when (it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> {
                        showLoadingDialog()
                    }
                    is Result.Error -> {
                        onCardDataError(it.throwable)
                    }
                    is Result.Success -> {
                        // `showSuccessDialog` pauses three seconds when a loading dialog exists,
                        // so the success screen opens after the success state has been visible.
                        // Without a dialog it opens at once.
                        showSuccessDialog()
                        openSuccessScreen(it.data)
                    }
                }
            }
        }
    }

    private fun onCardDataError(throwable: Throwable) {
        // Unlike the activation error, the retry here refetches only the card data and does not
        // repeat the activation.
        showConnectionDialog(
            this,
            throwable,
            analytics,
            positiveOnClick = {
                loadingDialog?.dismiss()
                primaryButton.setLoading(false)
            },
            negativeOnClick = {
                viewModel.getCardSuccessData(cardId)
            }
        )
    }

    private fun openSuccessScreen(cardSuccessVO: CardSuccessVO) {
        // NEW_TASK together with CLEAR_TASK clears the current task, so going back from the
        // success screen does not return to this activity.
        startActivity(
            Intent(this, UnlockSuccessActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtras(
                    bundleOf(
                        "card_success_data" to cardSuccessVO,
                        "card_id" to cardId
                    )
                )
        )
    }

    private suspend fun showLoadingDialog() {
        // If the dialog is already showing, the `return` leaves the function early and skips the
        // three-second delay as well.
        loadingDialog?.let {
            if (it.isVisible) return
        }
        (
                loadingDialog ?: MultipleCardLoadingDialog.Builder()
                    .setLoadingTitle(getString(R.string.unlocking_double_check_loading_title))
                    .setSuccessTitle(getString(R.string.unlocking_double_check_loading_success_title))
                    .build()
                ).apply {
                // Not cancelable, so the user cannot dismiss it while a request is running.
                isCancelable = false
                show(supportFragmentManager, "")
                // Stored so later steps, the error handlers and `showSuccessDialog` can reach the
                // same instance.
                loadingDialog = this
            }
        // Holds the caller for 3000 ms, which gives the loading state a minimum on-screen time.
        delay(3000L)
    }

    private suspend fun showSuccessDialog() {
        loadingDialog?.let {
            // Switches the existing dialog to its success title. When `loadingDialog` is null,
            // nothing is shown and no delay happens.
            it.showSuccess()
            delay(3000L)
        }
    }
}
