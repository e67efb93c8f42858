/*
 * Asks the user to confirm unlocking a physical credit card and turns the view model's unlock
 * state into navigation. The primary button triggers the unlock request. The states observed from
 * that request drive a loading overlay, a success screen, or one of two error routes chosen by
 * error kind and a session feature flag. The secondary button skips the request and opens an
 * in-delivery or late-delivery screen, based on the status ordinal passed to createIntent. Both
 * the success path and the secondary-button path finish this activity; the error paths leave it
 * open.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.unlocking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import com.daldadex.iti.core.StateCancelled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hideView
import com.daldadex.iti.core.extensions.setStatusBarLight
import com.daldadex.iti.core.extensions.showView
import com.daldadex.iti.core.observeState
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.extensions.isCreditCardError
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardStatusType
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking.CreditCardPhysicalUnlockingRequestViewModel
import com.daldadex.iti.features.creditcard.ui.extensions.setupAccessibility
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity
import com.elrerix.viewinformation.ItiInformationView
import javax.inject.Inject

class CreditCardPhysicalUnlockingRequestActivity : BaseCoreActivity(
    R.layout.activity_creditcard_physical_unlocking_request,
    true
) {
    @Inject
    lateinit var requestViewModel: CreditCardPhysicalUnlockingRequestViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * This holds an ordinal of PhysicalCardStatusType. An absent extra defaults to UNKNOWN, which
     * navigateAfterRequest routes to the late-delivery screen.
     */
    private val deliveryStatus: Int by lazy {
        intent.getIntExtra(BUNDLE_DELIVERY_STATUS, unknownStatusOrdinal)
    }

    private val deliveryForecast: String by lazy {
        // The value is read lazily, so the cast runs only when the in-delivery screen is opened.
        // createIntent always stores a non-null String under this key.
        intent.getStringExtra(BUNDLE_DELIVERY_FORECAST) as String
    }

    private val viewLoading by lazy { findViewById<View>(R.id.viewLoadingUnlockingRequest) }
    private val header by lazy { findViewById<HeaderSimpleView>(R.id.headerUnlockingRequest) }
    private val informationView by lazy { findViewById<ItiInformationView>(R.id.informationViewUnlockingRequest) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(R.color.pink_light, true)
        // Runs on every onCreate, including recreation after a configuration change.
        tracker.trackPageView()
        setupViews()
        subscribeObservers()
    }

    private fun setupViews() {
        setupHeader()
        setupInformationView()
    }

    /**
     * Each state emitted for the unlock request is passed to handleResponse, with this activity
     * given as the owner.
     */
    private fun subscribeObservers() = requestViewModel.getUnlockState().observeState(this) {
        handleResponse(response = it)
    }

    private fun setupHeader() {
        header.apply { setupAccessibility() }
    }

    private fun setupInformationView() = informationView.apply {
        setButtonAction {
            // This only starts the request; the outcome reaches the screen through the observer
            // set up in subscribeObservers, not as a return value.
            requestViewModel.requestUnlock()
        }
        setButtonSecondaryAction { navigateAfterRequest() }
    }

    private fun navigateAfterRequest() {
        // values()[deliveryStatus] needs a valid ordinal, and a value outside the enum's range
        // throws. Only IN_DELIVERY opens the in-delivery screen; UNKNOWN and every other status
        // fall through to the late-delivery screen.
        when (PhysicalCardStatusType.values()[deliveryStatus]) {
            PhysicalCardStatusType.IN_DELIVERY -> openInDeliveryScreen()
            else -> openLateDeliveryScreen()
        }
        // Finishing after startActivity removes this screen from the back stack, so pressing back
        // on the next screen does not return here.
        finish()
    }

    private fun openInDeliveryScreen() {
        startActivity(
            Intent(
                this,
                CreditCardPhysicalInDeliveryActivity::class.java
            ).putExtra(
                BUNDLE_DELIVERY_FORECAST,
                deliveryForecast
            )
        )
    }

    private fun openLateDeliveryScreen() {
        startActivity(
            Intent(
                this,
                CreditCardPhysicalLateDeliveryActivity::class.java
            )
        )
    }

    private fun handleResponse(
        response: StateResponse<Any>
    ) = when (response) {
        is StateSuccess -> {
            onRequestSuccess()
        }
        is StateLoading -> {
            viewLoading.showView()
        }
        is StateCancelled -> {
            // Cancellation only removes the overlay and keeps the user on this screen, where the
            // button can be pressed again.
            viewLoading.hideView()
        }
        is StateError -> {
            onRequestError(response.error)
        }
        else -> {
            onRequestError()
        }
    }

    private fun onRequestSuccess() {
        tracker.trackSuccess()
        viewLoading.hideView()
        startActivity(
            Intent(
                this,
                CreditCardPhysicalUnlockingSuccessActivity::class.java
            )
        )
        // The activity is finished after the success screen starts, so back from that screen does
        // not return to the request.
        finish()
    }

    private fun onRequestError(error: Throwable? = null) {
        viewLoading.hideView()

        // Both checks must pass for the dedicated credit-card error flow. A credit-card error with
        // the flag off, or the null error passed from the else branch, goes to the generic system
        // error instead.
        if (error?.isCreditCardError() == true && SessionUtil.isFeatureEnabled(CREDITCARD_WAYOUT_FEATURE_FLAG)) {
            startActivity(CreditCardErrorRouter.navigationIntent(this))

        } else {
            CreditCardErrorRouter.showSystemError(this, tracker)
        }
    }

    companion object {
        private const val BUNDLE_DELIVERY_STATUS = "BUNDLE_DELIVERY_STATUS"
        private const val BUNDLE_DELIVERY_FORECAST = "BUNDLE_DELIVERY_FORECAST"
        private const val CREDITCARD_WAYOUT_FEATURE_FLAG = "feat_creditcard_wayout_android"

        /**
         * This is the default for the status extra, computed once from the enum.
         */
        private val unknownStatusOrdinal = PhysicalCardStatusType.UNKNOWN.ordinal

        /**
         * Builds the launch intent; status should be a PhysicalCardStatusType ordinal so
         * navigateAfterRequest can index the enum without throwing.
         */
        fun createIntent(
            context: Context,
            status: Int,
            deliveryForecast: String,
            disableScreenForReturn: Boolean = false
        ): Intent {
            val intent = Intent(context, CreditCardPhysicalUnlockingRequestActivity::class.java)
            intent.putExtra(BUNDLE_DELIVERY_STATUS, status)
            intent.putExtra(BUNDLE_DELIVERY_FORECAST, deliveryForecast)
            if (disableScreenForReturn)
                // With this flag, activities above an existing instance of this activity in the
                // task are closed, rather than a new copy being stacked on top.
                intent.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP))
            return intent
        }
    }
}
