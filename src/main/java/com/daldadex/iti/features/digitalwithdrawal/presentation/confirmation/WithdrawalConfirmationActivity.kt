/*
 * Shows a withdrawal confirmation built from a ConfirmationVO in the launching intent and lets the
 * user confirm it. onCreate wires the header focus, the confirm button and two view-model
 * observers, then hands the VO to WithdrawalConfirmationViewModel.showConfirmation. The amounts
 * stream fills the value fields, while responseState drives loading, finishing or error routing.
 * Confirmed and pending outcomes end the activity with RESULT_CODE_CONFIRMED and the returned
 * data, while a generic error sets RESULT_CODE_FORBIDDEN before routing.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatMonetary
import com.daldadex.iti.core.extensions.orZero
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.data.models.ConfirmationVO
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalErrorRouter
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalTypeResponseState
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker

import kotlinx.android.synthetic.main.activity_withdrawal_confirmation.*

import javax.inject.Inject

class WithdrawalConfirmationActivity : BaseCoreActivity(R.layout.activity_withdrawal_confirmation, true) {

    @Inject
    lateinit var tracker: DigitalWithdrawalAdobeTracker

    @Inject
    lateinit var viewModel: WithdrawalConfirmationViewModel

    /**
     * Reads the extra once, on first access. It is null when the intent or the extra is missing;
     * the free-withdrawal text is then left unset and showConfirmation receives null.
     */
    private val confirmationVOLazy = lazy { intent?.getParcelableExtra<ConfirmationVO>(BUNDLE_VALUE_TO_WITHDRAW) }

    private val confirmationVO: ConfirmationVO?
        get() = confirmationVOLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHeader()
        // Observers are registered here, before loadConfirmation below asks the view model for the
        // confirmation.
        setupListeners()

        tracker.trackWithdrawalConfirmation()
        loadConfirmation(confirmationVO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for REQUEST_CODE are handled. ON_BACK_NEW_SCREEN_RESULT retries the
        // confirmation, and any other result code closes this screen.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == ON_BACK_NEW_SCREEN_RESULT) confirmWithdrawal() else finish()
        }
    }

    private fun loadConfirmation(vo: ConfirmationVO?) = viewModel.showConfirmation(vo)

    private fun setupHeader() { requestAccessibilityFocus(headerWithdrawalConfirmation) }

    private fun setupListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnConfirmWithdrawal) { confirmWithdrawal() }
        showFreeWithdrawalInfo()
        observeConfirmationState()
        observeValueToWithdrawLiveData()
    }

    private fun showFreeWithdrawalInfo() {
        confirmationVO?.run {
            taxes?.apply {
                // With taxes present, zero remaining free withdrawals shows the used message.
                // Otherwise the remaining count and the formatted tax fill the free message, e.g.
                // 2 remaining plus the tax amount.
                tvInfoFreeWithdrawal.text = if (taxFreeWithdrawalsRemaining == 0)
                    getString(R.string.free_withdrawal_confirmation_used) else
                    getString(R.string.free_withdrawal_confirmation_free, taxFreeWithdrawalsRemaining,
                            this.tax.formatMonetary())
            }
        }
    }

    private fun observeValueToWithdrawLiveData() {
        // Destructures the amounts pair, with null parts counted as zero. The total is their sum,
        // e.g. 100 and 5 show 105.
        viewModel.amounts.observe(this) { (moneyValue, cardValue) ->
            tvCardWithdrawalValue.setValueMonetary(moneyValue.orZero())
            tvMoneyWithdrawal.setValueMonetary(moneyValue.orZero())
            tvMoneyTax.setValueMonetary(cardValue.orZero())
            tvTotalMoney.setValueMonetary(moneyValue.orZero() + cardValue.orZero())
        }
    }

    private fun observeConfirmationState() = viewModel.responseState.observe(this) { state -> handleState(state) }

    private fun confirmWithdrawal() = viewModel.confirmWithdrawal()

    private fun handleState(state: DigitalWithdrawalTypeResponseState) {
        // Each response state maps to one reaction; any state not listed falls through to the
        // unknown-error route.
        when (state) {
            is DigitalWithdrawalTypeResponseState.StateLoading -> setLoading(true)
            is DigitalWithdrawalTypeResponseState.Confirmed -> onFinishConfirmed(state)
            is DigitalWithdrawalTypeResponseState.Pending -> onFinishPending(state)
            is DigitalWithdrawalTypeResponseState.Generic -> handleGenericError()
            is DigitalWithdrawalTypeResponseState.BusinessError -> {
                // Business errors are routed with the error data and the fixed account label from
                // accountString.
                DigitalWithdrawalErrorRouter.showBusinessError(this, state.data, accountString)
            }
            is DigitalWithdrawalTypeResponseState.FraudError -> DigitalWithdrawalErrorRouter.showFraudError(this)
            is DigitalWithdrawalTypeResponseState.Network -> DigitalWithdrawalErrorRouter.showNetworkError(this, tracker)
            else -> DigitalWithdrawalErrorRouter.showUnknownError(this, tracker)
        }
    }

    private fun handleGenericError() {
        // The forbidden result is set before routing, so the caller receives it whenever this
        // activity finishes.
        setResult(RESULT_CODE_FORBIDDEN)
        DigitalWithdrawalErrorRouter.showGenericError(this, tracker)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // After a 200 ms delay the loading overlay gives way to the progress view. The tracker
        // call runs after the delay whether or not the overlay was visible.
        Handler().postDelayed({
            hideLoadingScreen()
            tracker.trackWithdrawalLoading()
        }, 200)
    }

    private fun hideLoadingScreen() {
        // The swap runs only while the overlay is visible. Loading is then turned off, the
        // confirmation views leave accessibility navigation and the progress view starts running.
        if (pbWithdrawalConfirmation.visibility == View.VISIBLE) {
            setLoading(false)
            disableAccessibilityFocus()
            progress_it.setRunning(true)
        }
    }

    private fun setLoading(hasLoading: Boolean) {
        // The semi-transparent background is reapplied on every call, whether loading is being
        // shown or hidden.
        pbWithdrawalConfirmation.setBackgroundColor(ContextCompat.getColor(this, R.color.transp_white_CCFFFFFF_80p))
        pbWithdrawalConfirmation.setLoading(hasLoading)
    }

    private fun onFinishConfirmed(confirmed: DigitalWithdrawalTypeResponseState.Confirmed) {
        // Confirmed and pending outcomes share RESULT_CODE_CONFIRMED and the
        // BUNDLE_VALUE_TO_WITHDRAW key. Only BUNDLE_STATUS_TRANSACTION tells them apart, and it is
        // false here.
        Intent()
                .apply {
                    putExtra(BUNDLE_VALUE_TO_WITHDRAW, confirmed.data)
                    putExtra(BUNDLE_STATUS_TRANSACTION, false)
                    setResult(RESULT_CODE_CONFIRMED, this)
                }.also { finish() }
    }

    private fun onFinishPending(pending: DigitalWithdrawalTypeResponseState.Pending) {
        Intent()
                .apply {
                    putExtra(BUNDLE_VALUE_TO_WITHDRAW, pending.data)
                    // true marks the transaction as pending for the caller.
                    putExtra(BUNDLE_STATUS_TRANSACTION, true)
                    setResult(RESULT_CODE_CONFIRMED, this)
                }.also { finish() }
    }

    private fun disableAccessibilityFocus() {
        // Keeps the confirm button and card texts out of accessibility navigation, and hides the
        // value block and header while the progress view runs.
        btnConfirmWithdrawal.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        tvCardTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        tvCardWithdrawalValue.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        clValueInfo.setVisible(false)
        headerWithdrawalConfirmation.setVisible(false)
    }

    companion object {
        /**
         * The same key is used to read the incoming ConfirmationVO and to return the result data.
         */
        private const val BUNDLE_VALUE_TO_WITHDRAW = "BUNDLE_VALUE_TO_WITHDRAW"
        private const val BUNDLE_STATUS_TRANSACTION = "STATUS_TRANSACTION"
        private const val REQUEST_CODE = 1000
        private const val ON_BACK_NEW_SCREEN_RESULT = 1002
        private const val RESULT_CODE_FORBIDDEN = 500
        private const val RESULT_CODE_CONFIRMED = 601
        private const val accountString = "conta"
    }
}
