/*
 * Shows the confirmation step of a card reissue: the reason passed in the launching intent, the
 * user's registered address, and a button that sends the confirmation through the view model.
 * onCreate wires the views and both state observers once, while onResume reloads the address every
 * time the screen returns. Address states switch between a shimmer placeholder, the formatted
 * address and a retry error view. Reissue states toggle the confirm button's spinner and open
 * either a success screen or an error screen started with request code 1011. onActivityResult then
 * either finishes this screen with RESULT_OK or refetches the address.
 */
package com.daldadex.iti.features.creditcard.ui.views.reissue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.setButtonAccessibility
import com.daldadex.iti.core.extensions.setHeadingAccessibility
import com.daldadex.iti.core.extensions.setOnSafeClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.ReissueConfirmationResponse
import com.daldadex.iti.features.creditcard.presentation.model.UserRegisteredAddressViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import javax.inject.Inject

class CreditCardReissueConfirmationActivity : BaseCoreActivity(
    R.layout.activity_creditcard_reissue_confirm,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    companion object {
        /**
         * The reason is stored under "ReissueReasonSelected", the same key the reissueReason
         * property reads, so the two must stay in sync. A null reason is allowed and shows the
         * referral text. With popUp set, CLEAR_TOP removes activities stacked above an existing
         * instance of this screen.
         */
        fun createIntent(context: Context, reissueReason: ReissueViewData?, popUp: Boolean = false): Intent {
            return Intent(context, CreditCardReissueConfirmationActivity::class.java)
                .apply {
                    putExtra(
                        "ReissueReasonSelected",
                        reissueReason
                    )
                    if (popUp) {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
        }
    }

    /**
     * tracker is used in onCreate right after super.onCreate, so it must already be injected at
     * that point.
     */
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardPhysicalAddressConfirmationViewModel

    @Inject
    lateinit var router: ModularizationRouter

    private var bottomSheet: BottomSheetView? = null
    /**
     * Each view is looked up on first access, which happens inside setupViews after super.onCreate
     * has set the layout.
     */
    private val chanceReason by lazy { findViewById<TextView>(R.id.tvReissueReasonEdit) }
    private val chanceAddress by lazy { findViewById<TextView>(R.id.tvReissueAddressEdit) }
    private val reissueReasonText by lazy { findViewById<TextView>(R.id.tvReissueReason) }
    private val reissueAddress by lazy { findViewById<TextView>(R.id.tvReissueAddress) }
    private val reissueReasonTitle by lazy { findViewById<TextView>(R.id.tvReissueReasonTitle) }
    private val tvReissueTitleContainer by lazy { findViewById<TextView>(R.id.tvReissueTitleContainer) }
    private val tvReissueAddressTitle by lazy { findViewById<TextView>(R.id.tvReissueAddressTitle) }
    private val reissueTitle by lazy { findViewById<TextView>(R.id.reissueTitle) }
    private val btnConfirm by lazy { findViewById<LoadingButton>(R.id.btnReissueConfirm) }
    private val shimmerAddress by lazy { findViewById<ShimmerFrameLayout>(R.id.shimmerAddress) }
    private val cLContainer by lazy { findViewById<ConstraintLayout>(R.id.cLContainer) }
    private val reissueCardErrorView by lazy { findViewById<ItiLoadingErrorView>(R.id.reissueCardErrorView) }
    /**
     * This is null when the intent carries no reason extra, and every use below reads it with safe
     * calls.
     */
    private val reissueReason by lazy { intent.getParcelableExtra<ReissueViewData>("ReissueReasonSelected") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen view is tracked once per creation, not on every resume.
        tracker.trackReissueConfirmationScreen()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        fetchRegisteredAddress()
        // setupButtonConfirm starts the button in the loading state, and this clears it on every
        // resume. A return from the success or error screen therefore never leaves the spinner
        // running.
        btnConfirm.setLoadingState(false)
    }

    /**
     * setupObserve runs last, after the click listeners and texts are in place.
     */
    private fun setupViews() {
        setupButtonEditReason()
        setupReissueReason()
        setupButtonEditAddress()
        setupButtonConfirm()
        setupAccessibility()
        setupObserve()
    }

    private fun setupButtonEditReason() {
        chanceReason.setOnSafeClickListener {
            // Result code telling the caller that the reason is being edited
            setResult(2000)
            showModalForEdit()
        }
    }

    private fun setupButtonEditAddress() {
        chanceAddress.setOnSafeClickListener {
            // Editing the address does not open an address form here; it goes through
            // CreditCardRouter's hub reset using the injected router.
            with(CreditCardRouter) { openHubWithReset(router) }
        }
    }

    private fun setupReissueReason() {
        val reissueReasonViewData = reissueReason
        val reissueReasonString = reissueReasonViewData?.description

        // A null reason, a null description or "" all show the referral string and hide the
        // edit-reason link, so that reason cannot be changed from this screen.
        if (reissueReasonString.isNullOrEmpty()) {
            reissueReasonText.text = getString(R.string.credit_card_reissue_reason_referral)
            chanceReason.setVisible(false)
        } else reissueReasonText.text = reissueReasonString
    }

    private fun setupObserve() {
        // Both observers use this activity as owner, so states emitted by loadAddress and
        // confirmReissueReason reach the handlers below.
        observeState(viewModel.address, this) {
            getRegisteredAddressResponse(it)
        }

        observeState(viewModel.reissue, this) {
            getReissueResponse(it)
        }
    }

    private fun showRegisteredAddress(userRegisteredAddress: UserRegisteredAddressViewData) {
        cLContainer.setVisible(true)
        reissueCardErrorView.setVisible(false)
        // The arguments fill the format string in the order street, city, zipCode, so the resource
        // needs three matching placeholders.
        reissueAddress.text = getString(
            R.string.credit_card_confirm_address_registered_address,
            userRegisteredAddress.street,
            userRegisteredAddress.city,
            userRegisteredAddress.zipCode
        )
        // Hides the shimmer, shows the address and re-enables the confirm button.
        this.setAddressLoading(false)
    }

    private fun setupAccessibility() {
        chanceAddress.setButtonAccessibility()
        chanceReason.setButtonAccessibility()
        listOf(reissueReasonTitle, tvReissueTitleContainer, reissueTitle, tvReissueAddressTitle)
            .forEach { it.setHeadingAccessibility() }
    }

    private fun getRegisteredAddressResponse(state: StateResponse<UserRegisteredAddressViewData>?) {
        // Any state other than success or loading, including null, is treated as a failure and
        // shows the error view.
        when (state) {
            is StateSuccess -> state.data.let { showRegisteredAddress(it) }
            is StateLoading -> showAddressLoading()
            else -> onRegisteredAddressStateError()
        }
    }

    private fun onRegisteredAddressStateError() {
        cLContainer.setVisible(false)
        reissueCardErrorView.setVisible(true)
        // Retry only calls loadAddress again, and the observer then moves the screen through
        // loading and success or error.
        reissueCardErrorView.setRetry {
            fetchRegisteredAddress()
        }
    }

    private fun showAddressLoading() {
        setAddressLoading(true)
    }

    private fun setAddressLoading(loading: Boolean) {
        val showAddress = !loading
        reissueAddress.setVisible(showAddress)
        shimmerAddress.setVisible(loading)
        // Confirm is disabled while the shimmer is visible, so a reissue cannot be sent before the
        // address has been shown.
        btnConfirm.btWithLoading.isEnabled = showAddress
    }

    private fun setupButtonConfirm() {
        btnConfirm.setLoadingState(true)
        btnConfirm.btWithLoading.setOnSafeClickListener {
            // A missing reason is sent as emptyString(), while the password is passed as is and
            // may be null.
            val reason = reissueReason?.reason ?: emptyString()
            viewModel.confirmReissueReason(reason, reissueReason?.password)
        }
    }

    private fun showModalForEdit() {
        // The sheet is kept in bottomSheet so the modal's buttons can dismiss it later.
        bottomSheet = BottomSheetProvider(this@CreditCardReissueConfirmationActivity, {
            setShowHideIndicator { true }
            setView {
                val customView = LayoutInflater.from(this@CreditCardReissueConfirmationActivity)
                    .inflate(R.layout.activity_creditcard_reissue_edit_modal, null, false)

                setupModalButtons(customView)
                setupModalTitle(customView)

                customView
            }
        }).show()
    }

    private fun setupModalButtons(customView: View) {
        customView.findViewById<View>(R.id.editModalCancel).setOnSafeClickListener {
            bottomSheet?.dismiss()
        }
        customView.findViewById<View>(R.id.editModalContinue).setOnSafeClickListener {
            // Sets the same 2000 result as the edit link before opening the reasons screen with
            // true.
            setResult(2000)
            bottomSheet?.dismiss()
            startActivity(
                CreditCardReIssueReasonsActivity.createIntent(
                    this@CreditCardReissueConfirmationActivity,
                    true
                )
            )
        }
    }

    private fun setupModalTitle(customView: View) {
        customView.findViewById<TextView>(R.id.editModalTitle).setHeadingAccessibility()
    }

    private fun fetchRegisteredAddress() = viewModel.loadAddress()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and 1002 are handled, and any other result code is ignored.
        when (resultCode) {
            RESULT_OK -> finishOnReissueResult(requestCode)
            // Result code sent back by the error screen to retry
            1002 -> retryFetchOnResult(requestCode)
        }
    }

    private fun finishOnReissueResult(requestCode: Int) {
        when (requestCode) {
            // Only request code 1013 closes this screen and hands RESULT_OK to its caller. For
            // example, RESULT_OK with request code 1011 does nothing.
            1013 -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun retryFetchOnResult(requestCode: Int) {
        when (requestCode) {
            // Request code used when opening the reissue error screens
            1011 -> fetchRegisteredAddress()
        }
    }

    private fun getReissueResponse(state: StateResponse<ReissueConfirmationResponse>?) {
        // Null and unlisted states are ignored, so the button keeps its current loading state.
        when (state) {
            is StateLoading -> showReissueLoading()
            is StateSuccess -> openSuccessScreen(state.data)
            is StateError -> onReissueStateError()
            is StateNetworkError -> showReissueNetworkError()
            else -> Unit
        }
    }

    private fun openSuccessScreen(response: ReissueConfirmationResponse) {
        startActivity(
            Intent(
                this,
                CreditCardPhysicalSetupSuccessActivity::class.java
            ).putExtra("BUNDLE_TITLE", response.title)
                .putExtra("BUNDLE_MESSAGE", response.message)
                .putExtra("BUNDLE_MAX_DELIVERY_DATE", response.maxDeliveryDate)
        )
        // This screen stays on the stack under the success screen, so its spinner is stopped here.
        btnConfirm.setLoadingState(false)
    }

    private fun onReissueStateError() {
        // Request code 1011 ties this error screen to the retry handling in retryFetchOnResult.
        // The tracker call is passed as a callback to the router.
        CreditCardErrorRouter.showUpdateAddressError(this, 1011) {
            tracker.trackReissueError()
        }
        btnConfirm.setLoadingState(false)
    }

    private fun showReissueLoading() {
        btnConfirm.setLoadingState(true)
    }

    private fun showReissueNetworkError() {
        // Uses the same request code 1011 as the generic error path, so a retry from the
        // connection error also refetches the address.
        CreditCardErrorRouter.showConnectionError(this, tracker, 1011)
        btnConfirm.setLoadingState(false)
    }
}
