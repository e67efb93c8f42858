/*
 * Loads and shows the tracking timeline for a physical credit card, then sends the user on to
 * follow-up screens. onCreate logs a screen view, asks the view model to load, observes its state
 * and wires the click handlers. Each state either stores the response and fills the timeline,
 * shows a loader, or opens an error screen through resultLauncher. A 1002 result from that error
 * screen asks for the load again. The timeline and virtual-card buttons open the unlock, delivery,
 * virtual-card and reissue screens, and the address button opens a bottom sheet.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.tracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setModalAccessibility
import com.daldadex.iti.core.extensions.setSafeOnClickListener
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardStatusType
import com.daldadex.iti.features.creditcard.data.model.TrackingPhysicalCardResponse
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.tracking.CreditCardPhysicalTrackingViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.DirectionalCardView
import com.daldadex.iti.features.creditcard.ui.customviews.tracking.TrackingTimelineView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingRequestActivity
import com.daldadex.iti.features.creditcard.ui.views.reissue.CreditCardReIssueReasonsActivity
import com.daldadex.iti.features.creditcard.ui.views.virtual.CreditCardVirtualTypesActivity
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import javax.inject.Inject
import kotlin.properties.Delegates

class CreditCardTrackingPhysicalCardActivity : BaseCoreActivity(
    R.layout.activity_credit_card_tracking_physical_card,
    true
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        // The load is requested before the observer is attached, and the listeners come last. The
        // lazy view lookups run on first use, which is after super.onCreate.
        getTrackingStatus()
        subscribeObservers()
        setupListeners()
    }

    @Inject
    lateinit var routes: CreditCardRoutes

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardPhysicalTrackingViewModel

    /**
     * Holds the sheet returned by show() so the modal's cancel button can dismiss it. It stays
     * null until the address modal first opens, so the safe call does nothing before then.
     */
    private var bottomSheet: BottomSheetView? = null

    /**
     * Resolved once on first access and cached for later calls.
     */
    private val timelineView: TrackingTimelineView by lazy {
        findViewById(R.id.trackingTimeline)
    }
    private val virtualCardView: DirectionalCardView by lazy {
        findViewById(R.id.trackingGetVirtualCardView)
    }
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment. Only a
     * StateSuccess assigns it, so checkDeliveryDeadline needs a successful load first.
     */
    private var trackingResponse: TrackingPhysicalCardResponse by Delegates.notNull()

    // 1002 is the result code the error screen returns to retry the loading
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled or null result, or any other code, leaves the screen as it is without
        // reloading.
        if (it?.resultCode == 1002) {
            getTrackingStatus()
        }
    }

    companion object {
        /**
         * Builds a plain intent with no extras, so this screen needs no input to start.
         */
        fun createIntent(context: Context): Intent = Intent(
            context, CreditCardTrackingPhysicalCardActivity::class.java
        )
    }

    /**
     * Serves both the first load in onCreate and the retry from resultLauncher.
     */
    private fun getTrackingStatus() = viewModel.loadTrackingStatus()

    private fun subscribeObservers() {
        viewModel.getTrackingState().observeChanges(this) {
            handleTrackingStatus(it)
        }
    }

    private fun handleTrackingStatus(response: StateResponse<TrackingPhysicalCardResponse>) {
        when (response) {
            is StateSuccess -> {
                // Stored before submitting, so later click handlers read the latest tracking data.
                trackingResponse = response.data
                timelineView.submitData(response.data)
            }
            is StateLoading -> timelineView.showLoading()
            is StateNetworkError -> {
                // Both error branches launch through resultLauncher, so a 1002 result from either
                // error screen triggers a reload. The loader is hidden after the launch.
                resultLauncher.launch(
                    CreditCardErrorRouter.connectionErrorIntent(this, tracker)
                )
                timelineView.hideLoading()
            }
            else -> {
                // Handles every state other than success, loading and network error with the
                // generic tracking error screen.
                resultLauncher.launch(buildErrorIntent(tracker))
                timelineView.hideLoading()
            }
        }
    }

    private fun setupListeners() {
        timelineView.changeAddressClickListener {
            showModalForAddress()
        }
        timelineView.unlockCardClickListener {
            startUnlockCardActivity()
        }
        timelineView.cardDidNotArriveClickListener {
            checkDeliveryDeadline()
        }
        virtualCardView.setOnButtonClick {
            startVirtualCardActivity()
        }
    }

    private fun startUnlockCardActivity() {
        tracker.trackUnlockClick()
        // Unlock and virtual-card pass R.id.btSimpleHeaderBack before starting, while the delivery
        // flow passes null.
        setHeaderBackButtonId(R.id.btSimpleHeaderBack)
        startActivity(Intent(this, CreditCardPhysicalUnlockingRequestActivity::class.java))
    }

    private fun checkDeliveryDeadline() {
        tracker.trackDeliveryClick()
        setHeaderBackButtonId(null)
        // With status IN_DELIVERY, the in-delivery screen gets estimatedDelivery under
        // BUNDLE_DELIVERY_FORECAST. Every other status opens the late-delivery screen with no
        // extras.
        if (trackingResponse.cardStatus == PhysicalCardStatusType.IN_DELIVERY) {
            val deliveryForecastIntent =
                Intent(this, CreditCardPhysicalInDeliveryActivity::class.java).apply {
                    putExtra(
                        "BUNDLE_DELIVERY_FORECAST",
                        trackingResponse.estimatedDelivery
                    )
                }
            startActivity(deliveryForecastIntent)
        } else {
            startActivity(
                Intent(
                    this,
                    CreditCardPhysicalLateDeliveryActivity::class.java
                )
            )
        }
    }

    private fun startVirtualCardActivity() {
        tracker.trackVirtualCardClick()
        setHeaderBackButtonId(R.id.btSimpleHeaderBack)
        startActivity(Intent(this, CreditCardVirtualTypesActivity::class.java))
    }

    private fun showModalForAddress() {
        tracker.trackAddressClick()
        tracker.trackModalShown()
        // The builder block sets the indicator and supplies the content via createModalView. The
        // resulting sheet is kept for dismissal.
        bottomSheet = BottomSheetProvider(this) {
            setShowHideIndicator { true }
            setView { createModalView() }
        }.show()
    }

    /**
     * A null root with attachToRoot false returns the inflated view unattached, ready to hand to
     * the sheet. The layout_ attributes on its root are not applied without a parent.
     */
    private fun createModalView(): View =
        LayoutInflater.from(this).inflate(
            R.layout.activity_creditcard_tracking_physical_card_address_modal,
            null,
            false
        ).apply {
            setupModalButtons(this)
            setupModalTitle(this)
        }

    private fun setupModalButtons(parent: View) {
        parent.findViewById<View>(R.id.trackingAddressModalCancel).setSafeOnClickListener {
            tracker.trackCancelClick()
            bottomSheet?.dismiss()
        }
        parent.findViewById<View>(R.id.trackingAddressModalContinue).setSafeOnClickListener {
            tracker.trackContinueClick()
            // The qualified this makes the activity the explicit context inside the click lambda.
            // Continue starts the reissue flow without dismissing the sheet.
            this@CreditCardTrackingPhysicalCardActivity.startActivity(
                Intent(
                    this@CreditCardTrackingPhysicalCardActivity,
                    CreditCardReIssueReasonsActivity::class.java
                ).apply {
                    // Presets the reissue reason, so the reasons screen opens with
                    // "addressChanged" under BUNDLE_SELECTED_REASON.
                    putExtra(
                        "BUNDLE_SELECTED_REASON",
                        "addressChanged"
                    )
                }
            )
        }
    }

    private fun setupModalTitle(parent: View) {
        parent.findViewById<View>(R.id.trackingAddressModalTitle)
            .setModalAccessibility()
    }

    /**
     * Declared as a member extension, so inside it this is the receiving activity while routes
     * still comes from this class. Each call logs one error-shown event before building the
     * intent. It passes 1002 so the error screen's retry matches the check in resultLauncher. It
     * also adds a ConfigButtonByNavigate extra whose principal click opens the intent from
     * routes.intentOnboardingFrom.
     */
    fun AppCompatActivity.buildErrorIntent(
        tracker: CreditCardAdobeTracker
    ): Intent {
        tracker.trackErrorShown()
        return CreditCardErrorRouter.buildErrorIntent(this, 1002,
            getString(R.string.credit_card_tracking_physical_card_error_title),
            getString(R.string.credit_card_tracking_physical_card_error_description),
            getString(R.string.try_again),
            false,
            false,
            null,
            R.drawable.ic_erro_carregamento,
            true).putExtra(
            "keyConfigButtonByNavigate",
            GenericErrorActivity.ConfigButtonByNavigate(
                principalClickByNavigate = routes.intentOnboardingFrom(this)
            )
        )
    }
}
