/*
 * Shows the user's shipping address loaded by the view model and lets them confirm it or open the
 * change-address screen, in either a delivery flow or a cancellation flow for retrieving the
 * machine, chosen by intent extras. onCreate sets the texts, header and click handlers once, then
 * starts observing the view model state. onResume fetches the address again each time the screen
 * becomes visible, so the data is reloaded after returning from another screen. Each state drives
 * the shimmer, the address text and the confirm button, and an error opens an error screen whose
 * primary action retries the fetch. Confirming saves the address last loaded, navigates by flow
 * and tracks analytics.
 */
package br.com.daldadex.iti.contratacao.presentation.features.address

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.contratacao.AccreditationSessionProvider
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.AddressAnalytics
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToChangeAddress
import br.com.daldadex.iti.contratacao.navigation.navigateToHubResumeCancel
import br.com.daldadex.iti.contratacao.navigation.navigateToPaymentMethod
import br.com.daldadex.iti.contratacao.navigation.navigateToResumeCancel
import br.com.daldadex.iti.contratacao.navigation.navigateToResumePayment
import br.com.daldadex.iti.contratacao.navigation.showFailureError
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorParams
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResult
import br.com.daldadex.iti.contratacao.presentation.features.error.AccreditationErrorResultContract
import br.com.daldadex.iti.contratacao.presentation.model.OrderCancelParams
import br.com.daldadex.iti.contratacao.presentation.model.ShippingAddressViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.extensions.gone
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.capitalizeEveryWord
import br.com.daldadex.iti.sdk.itiktxcore.extensions.firstWord
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityAsLink
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.itistepperview.ItiStepperView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccreditationAddressActivity : AccreditationBaseActivity(R.layout.activity_accreditation_address), AccreditationKoinComponent {

    private val viewModel: AccreditationAddressViewModel by viewModel()

    private val sessionProvider: AccreditationSessionProvider by inject()
    /**
     * The cast throws a ClassCastException if provideAnalytics returns an object of another type,
     * and it runs on first use, in onCreate.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }

    private val header: ItiHeaderView by lazy { findViewById(R.id.header_accreditation_address) }
    private val confirmAddressText: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_confirm_address) }
    private val registeredItiAddressText: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_registered_iti_address) }
    private val itiAddressText: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_iti_address) }
    private val changeAddressText: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_change_address) }

    private val confirmButton: ItiButton by lazy { findViewById(R.id.bt_confirm_address) }

    private val shimmerLayout: ShimmerFrameLayout by lazy { findViewById(R.id.shimmer_accreditation_address) }
    private val stepper: ItiStepperView by lazy { findViewById(R.id.sv_accreditation_address) }

    /**
     * Both flags default to false when the extra is absent. initViews reads isNewCancelFlow only
     * inside the cancel branch, but navigateNext checks it alone.
     */
    private val isCancelFlow: Boolean by lazy { intent.getBooleanExtra(CANCEL_FLOW, false) }
    private val isNewCancelFlow: Boolean by lazy { intent.getBooleanExtra(NEW_CANCEL_FLOW, false) }

    private val sessionHelper: SessionHelper = SessionHelper

    /**
     * Holds the address from the last StateSuccess and starts as a default-constructed instance.
     * Both saveAddress and the zip code passed to the change-address screen read from it, so
     * before the first success they get the default values.
     */
    private var shippingAddress: ShippingAddressViewData = ShippingAddressViewData()

    /**
     * Null when the extra is missing. In the new cancel flow this makes the continue action skip
     * navigation, although tracking still runs.
     */
    private val orderCancelParam: OrderCancelParams? by lazy { intent.getParcelableExtra(ORDER_CANCEL_PARAMS) }

    private val resultLauncher: ActivityResultLauncher<AccreditationErrorParams> =
        registerForActivityResult(AccreditationErrorResultContract()) { result ->
            when (result?.errorIdentifier to result?.action) {
                ERROR_ADDRESS to AccreditationErrorResult.Action.PRIMARY -> viewModel.fetchShippingAddress()
                else -> finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are configured before the observer is registered, so the first rendered state
        // finds the texts and listeners already set.
        initViews()
        setupAccessibility()
        setupObserver()
        analytics.track(AddressAnalytics.createAddressEvent())
    }

    private fun initViews() {
        if (isCancelFlow) {
            showContent(
                headerTitle = getString(R.string.accreditation_check_address),
                confirmText = getString(R.string.accreditation_address_to_retrieve_machine),
                buttonText = getString(R.string.accreditation_confirm_address_to_retrieve_machine),
                onContinue = {
                    if (isNewCancelFlow) {
                        // Navigation runs first and tracking second; see onContinueClicked.
                        onContinueClicked {
                            orderCancelParam?.let {
                                navigateToHubResumeCancel(orderCancelParams = it)
                            }
                        }
                    } else {
                        onContinueClicked { navigateToResumeCancel() }
                    }
                },
                isDeliveryAddress = false
            )
        } else {
            showContent(
                headerTitle = getString(R.string.accreditation_check_address),
                confirmText = getString(
                    R.string.accreditation_user_confirm_your_address,
                    sessionProvider.getAccessToken().firstWord().capitalizeEveryWord()
                ),
                buttonText = getString(R.string.accreditation_confirm_address),
                onContinue = { onContinueClicked { nextAccreditationStep() } },
                isDeliveryAddress = true
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. A new fetch and a page-view event fire each
        // time the user comes back to this screen.
        viewModel.fetchShippingAddress()
        trackPage()
    }

    override fun setScreenName() {
        super.setScreenName()
        // The activity's fully qualified class name is stored as the last screen.
        viewModel.saveLastScreen(this::class.java.name)
    }

    private fun setupObserver() {
        with(viewModel) {
            // The lambda receives the activity as lifecycle owner, so updates stop while the
            // activity's lifecycle is inactive.
            observeNonNull(state, this@AccreditationAddressActivity) { state ->
                renderState(state)
            }
        }
    }

    private fun showContent(
        headerTitle: String,
        confirmText: String,
        buttonText: String?,
        onContinue: () -> Unit,
        isDeliveryAddress: Boolean
    ) {
        // The label for the registered address appears only in the delivery flow and is hidden in
        // the cancellation flow.
        registeredItiAddressText.setVisible(isDeliveryAddress)
        setupHeader(headerTitle)
        // The stepper is hidden in both flows.
        stepper.gone()
        confirmAddressText.text = confirmText
        // A null buttonText leaves the text set in the layout.
        buttonText?.let { confirmButton.text = it }
        // Listeners are set once, and the confirm listener keeps the onContinue lambda chosen for
        // the current flow.
        setupClickListeners(onContinue)
    }

    private fun renderState(state: AccreditationState<ShippingAddressViewData>) {
        // The initial and loading states both show the shimmer, so the screen shows loading until
        // the first fetch result arrives.
        when (state) {
            is StateInitial -> setLoading(true)
            is StateLoading -> setLoading(true)
            is StateSuccess -> showAddress(state.data)
            is StateError -> state.failure.showFailureError(
                errorLauncher = resultLauncher,
                errorIdentifier = ERROR_ADDRESS
            )
        }
    }

    private fun showAddress(data: ShippingAddressViewData) {
        shippingAddress = data
        setLoading(false)
        // The shown text comes from ShippingAddressViewData.toString, so any change to that method
        // changes the screen.
        itiAddressText.text = data.toString()
        confirmButton.visible(true)
    }

    private fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            // Starting or stopping the animation is paired with showing or hiding the layout, so a
            // hidden shimmer is never left running.
            true -> shimmerLayout.startShimmer()
            false -> shimmerLayout.stopShimmer()
        }
        shimmerLayout.setVisible(isLoading)
    }

    private fun setupClickListeners(onContinue: () -> Unit) {
        changeAddressText.setOnClickListener {
            trackChangeAddressButton()
            navigateNext()
        }
        confirmButton.setOnClickListener {
            // The address is saved before the flow's continue action runs, so the next screen
            // starts after the save call has been made.
            viewModel.saveAddress(shippingAddress)
            onContinue()
        }
    }

    private fun navigateNext() {
        // Only the new cancel flow forwards both flags and the cancel params to the change-address
        // screen. Otherwise only the zip code and the cancel flag are sent.
        if (isNewCancelFlow) {
            navigateToChangeAddress(
                zipCode = shippingAddress.postalCode,
                cancelFlow = isCancelFlow,
                newCancelFlow = isNewCancelFlow,
                orderCancelParams = orderCancelParam
            )
        } else {
            navigateToChangeAddress(
                zipCode = shippingAddress.postalCode,
                cancelFlow = isCancelFlow
            )
        }
    }

    private fun onContinueClicked(onContinue: () -> Unit) {
        // Tracking runs after the navigation call, not before.
        onContinue()
        trackButtonContinue()
    }

    private fun setupHeader(headerTitle: String) {
        // The back icon is placed among the right actions. Tapping it tracks the back event first
        // and then runs the normal back handling.
        header.configureHeader(
            title = headerTitle,
            rightActions = {
                backIcon(onClick = {
                    trackOnBackPressed()
                    onBackPressed()
                })
            }
        )
    }

    private fun setupAccessibility() {
        registeredItiAddressText.setAccessibilityAsButton()
        confirmAddressText.setAccessibilityAsButton()
        changeAddressText.setAccessibilityAsLink()
    }

    private fun nextAccreditationStep() {
        // The session decides whether the delivery flow goes to payment method selection or
        // straight to the payment summary.
        when (SessionHelper.session().isPaymentMethodFlow()) {
            true -> navigateToPaymentMethod()
            false -> navigateToResumePayment()
        }
    }

    private fun trackOnBackPressed() {
        // The cancel flow has a single event. For the other flows, SessionHelper.handleFlow runs
        // either the delivery callback or the additional-terminal callback, so the event matches
        // the session's flow.
        if (isCancelFlow) analytics.track(AddressAnalytics.backFromCancellationAddressAction())
        else sessionHelper.handleFlow(
            onDeliveryCallback = { analytics.track(AddressAnalytics.backFromDeliveryAddressAction()) },
            onAdditionalTerminalCallback = { analytics.track(AddressAnalytics.backFromAdditionalTerminalAction()) }
        )
    }

    private fun trackButtonContinue() {
        if (isCancelFlow) AddressAnalytics.continueCancellationSummaryAction()
        else sessionHelper.handleFlow(
            onDeliveryCallback = { analytics.track(AddressAnalytics.continueDeliveryPaymentAction()) },
            onAdditionalTerminalCallback = { analytics.track(AddressAnalytics.continueAdditionalTerminalPaymentAction()) }
        )
    }

    private fun trackChangeAddressButton() {
        if (isCancelFlow) AddressAnalytics.changeCancellationAddressAction()
        else sessionHelper.handleFlow(
            onDeliveryCallback = { analytics.track(AddressAnalytics.changeDeliveryAddressAction()) },
            onAdditionalTerminalCallback = { analytics.track(AddressAnalytics.changeAdditionalTerminalAddressAction()) }
        )
    }

    private fun trackPage() {
        if (isCancelFlow) analytics.track(AddressAnalytics.cancellationAddressState())
        else sessionHelper.handleFlow(
            onDeliveryCallback = { analytics.track(AddressAnalytics.deliveryAddressState()) },
            onAdditionalTerminalCallback = { analytics.track(AddressAnalytics.additionalTerminalAddressState()) }
        )
    }

    companion object {
        /**
         * The first three are intent extra keys read by the lazy fields above. ERROR_ADDRESS tags
         * the error screen launch and is matched in resultLauncher to decide whether to retry.
         */
        private const val CANCEL_FLOW = "CANCEL_FLOW"
        private const val NEW_CANCEL_FLOW = "NEW_CANCEL_FLOW"
        private const val ORDER_CANCEL_PARAMS = "ORDER_CANCEL_PARAMS"
        private const val ERROR_ADDRESS = "ERROR_ADDRESS"
    }
}
