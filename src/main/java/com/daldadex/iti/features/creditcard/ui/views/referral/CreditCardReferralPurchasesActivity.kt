/*
 * Shows a customer's pending referral purchases, lets the user confirm them, and then routes to
 * the check screen or to an error screen. onCreate wires the views, the retry and confirm actions
 * and the list adapter, then subscribes to three view-model LiveData streams before it asks the
 * view model to load. Load states switch among the loading, list and error containers, while
 * confirmation states drive the button's spinner and navigation. The adapter's callback sets
 * whether the confirm button is enabled, and the adapter's selected items are what confirmation
 * sends. A result of 1002 for request 1000 also starts confirmation.
 */
package com.daldadex.iti.features.creditcard.ui.views.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.setAccessibilityOrder
import com.daldadex.iti.core.extensions.setClickListener
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralPurchaseItemViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.referral.CreditCardReferralPurchasesViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.ReferralPurchasesAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import javax.inject.Inject

class CreditCardReferralPurchasesActivity : BaseCoreActivity(
    R.layout.activity_creditcard_referral_purchases,
    true
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardReferralPurchasesViewModel

    /**
     * The adapter is built when the field is initialised, so its callback only touches
     * confirmButton, which is looked up lazily when the callback first runs rather than at
     * construction.
     */
    private val adapter = ReferralPurchasesAdapter(::onAllPurchasesCheckedChanged)

    companion object {
        private const val REQUEST_CODE_1000 = 1000
        private const val RESULT_CODE_1002 = 1002
    }

    /**
     * Each lazy view is looked up on first access, and every first access happens in onCreate
     * after super.onCreate or in callbacks that run later.
     */
    private val customerTitle: TextView by lazy { findViewById(R.id.tvReferralPurchasesTitle) }
    private val loadingContainer: View by lazy { findViewById(R.id.containerReferralPurchasesLoading) }
    private val loadingShimmer: View by lazy { findViewById(R.id.containerReferralPurchasesLoadingShimmer) }
    private val errorContainer: View by lazy { findViewById(R.id.containerReferralPurchasesError) }
    private val purchasesList: RecyclerView by lazy { findViewById(R.id.rvReferralPurchasesList) }
    private val loadingErrorView: ItiLoadingErrorView by lazy { findViewById(R.id.viewHomeTimelineError) }
    private val confirmButton: ItiLoadingButton by lazy { findViewById(R.id.btReferralPurchasesConfirm) }

    /**
     * Observers are registered before fetchPurchases, so the states that loading produces reach
     * the handlers below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAccessibility()
        setFetchRetryAction()
        setConfirmAction()
        setupPurchasesList()
        observeStates()
        tracker.trackScreenView()
        fetchPurchases()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other result leaves the screen as it is.
        if (requestCode == REQUEST_CODE_1000 && resultCode == RESULT_CODE_1002) {
            confirmPurchases()
        }
    }

    private fun setupAccessibility() {
        customerTitle.makeAccessible()
    }

    private fun setConfirmAction() {
        confirmButton.setClickListener {
            confirmPurchases()
        }
    }

    private fun setFetchRetryAction() {
        loadingErrorView.setRetry(::fetchPurchases)
    }

    private fun setupPurchasesList() {
        purchasesList.setHasFixedSize(true)
        purchasesList.adapter = adapter
    }

    private fun fetchPurchases() {
        viewModel.loadPendingPurchases()
    }

    private fun confirmPurchases() {
        // The selection is read when this is called, so the button and onActivityResult both send
        // whatever is checked at that moment.
        viewModel.confirmPendingPurchases(adapter.getSelectedItems())
    }

    private fun observeStates() {
        observe(viewModel.customerNameStateLiveData, this, ::handleCustomerNameState)
        observe(viewModel.pendingPurchasesLiveData, this, ::handlePurchasesState)
        observe(viewModel.confirmLiveData, this, ::handleConfirmationState)
    }

    /**
     * Only a success changes the title; loading and failure states leave the existing text in
     * place.
     */
    private fun handleCustomerNameState(response: StateResponse<String>) {
        if (response is StateSuccess) {
            customerTitle.text = getString(R.string.creditcard_referral_purchases_title, response.data)
        }
    }

    /**
     * Any state that is neither loading nor success, including a network error, shows the generic
     * error container, whose retry calls fetchPurchases again.
     */
    private fun handlePurchasesState(response: StateResponse<List<PendingReferralPurchaseItemViewData>>) {
        when (response) {
            is StateLoading -> showLoadingState()
            is StateSuccess -> showPurchases(response.data)
            else -> showErrorState()
        }
    }

    /**
     * The confirm button is shown again here because showErrorState hides it and showPurchases
     * never shows it, so after an error a retry brings it back at this step.
     */
    private fun showLoadingState() {
        confirmButton.show()
        loadingContainer.show()
        setAccessibilityOrder(listOf(errorContainer), loadingShimmer)
        purchasesList.hide()
        errorContainer.hide()
    }

    private fun showPurchases(items: List<PendingReferralPurchaseItemViewData>) {
        purchasesList.show()
        adapter.setItems(items)
        setAccessibilityOrder(listOf(loadingShimmer), customerTitle)
        loadingContainer.hide()
        errorContainer.hide()
    }

    private fun showErrorState() {
        confirmButton.hide()
        errorContainer.show()
        setAccessibilityOrder(listOf(loadingShimmer), customerTitle)
        loadingContainer.hide()
        purchasesList.hide()
    }

    /**
     * The Boolean comes straight from the adapter, so the button's enabled state follows the
     * adapter's own check logic.
     */
    private fun onAllPurchasesCheckedChanged(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    /**
     * Network failures are split from other failures: a network error opens the connection error
     * screen, and any other non-success, non-loading state opens the generic confirmation error.
     */
    private fun handleConfirmationState(response: StateResponse<Unit>) {
        when (response) {
            is StateLoading -> showConfirmLoading()
            is StateSuccess -> navigateToCheck()
            is StateNetworkError -> showNetworkError()
            else -> showConfirmError()
        }
    }

    private fun showConfirmLoading() {
        confirmButton.setLoading(true)
    }

    /**
     * finish removes this screen from the back stack, so leaving the check screen does not return
     * here.
     */
    private fun navigateToCheck() {
        confirmButton.setLoading(false)
        startActivity(
            Intent(this, CreditCardReferralCheckActivity::class.java)
        )
        finish()
    }

    /**
     * The error is tracked here, while showNetworkError passes the tracker to the router instead
     * of calling it directly.
     */
    private fun showConfirmError() {
        confirmButton.setLoading(false)
        tracker.trackError()
        CreditCardErrorRouter.showError(
            this,
            title = getString(R.string.creditcard_referral_purchases_confirmation_error_title),
            description = getString(R.string.creditcard_referral_purchases_confirmation_error_subtitle),
            buttonText = getString(R.string.try_again),
            isPrimaryButton = true,
            closeShouldBackToLastActivity = true,
            destinyCloseButtonActivity = null,
            icon = R.drawable.ic_erro_carregamento
        )
    }

    private fun showNetworkError() {
        confirmButton.setLoading(false)
        CreditCardErrorRouter.showConnectionError(this, tracker)
    }

    /**
     * Back always opens the explanation screen and closes this one, without calling super,
     * whatever screen came before.
     */
    override fun onBackPressed() {
        navigateBackToExplanation()
    }

    private fun navigateBackToExplanation() {
        startActivity(
            Intent(this, CreditCardReferralExplanationActivity::class.java)
        )
        finish()
    }
}
