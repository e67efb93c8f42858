/*
 * Shows the delivery-tracking steps for one card, identified by a card id or, failing that, an
 * account id from the launch intent, and drives the follow-up actions offered on that screen.
 * onCreate asks the view model for the status, sets up the header and list, starts collecting
 * seven view-model flows and then records a page-state analytics event. Each flow is collected
 * with this activity as the target, and the internal methods below rebuild the views or react to
 * errors, address checks, confirmations and in-progress requests. Button and list deeplinks go
 * through handleDeeplink, which either starts another screen or starts a view-model request whose
 * result comes back on one of the observed flows. The loading sheet, the light loading dialog and
 * viewModel.requestId are kept between calls, so later steps reuse what earlier ones set.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.component.tracking.CardAlertView
import br.com.daldadex.iti.component.tracking.bottomsheet.LoadingIconBottomSheet
import br.com.daldadex.iti.component.tracking.bottomsheet.TruckLoadingIconBottomSheet
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.extension.withIsAdded
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingDoubleCheckActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingWaitActivity
import br.com.daldadex.iti.multiplecard.presentation.dialog.LightLoadingDialog
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.analytics.getBsAddressPageState
import br.com.daldadex.iti.multiplecardtracking.analytics.getCardTrackingPageState
import br.com.daldadex.iti.multiplecardtracking.analytics.getCloseAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getConfirmAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getEditAction
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressResourceBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import br.com.daldadex.iti.multiplecardtracking.domain.enum_.AddressConfirmationOperationType
import br.com.daldadex.iti.multiplecardtracking.presentation.adapter.TrackingStatusAdapter
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingStatusViewModel
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.shouldDelayLoading
import com.elrerix.core.extensions.visible
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as the adapter's click listener, so deeplinks tapped inside list rows reach the same
 * handleDeeplink dispatch as the screen's buttons.
 */
class TrackingStatusActivity : BaseInjectActivity(R.layout.activity_tracking_status),
    TrackingStatusAdapter.DeliveryInfoSetOnClickListener {
    /**
     * Resolved lazily on first use, so the view model is only looked up once loadTrackingData
     * first touches it in onCreate.
     */
    private val viewModel: TrackingStatusViewModel by lazy {
        TrackingStatusViewModelResolver(this, null, ViewModelOwnerProvider(this), null)() as TrackingStatusViewModel
    }

    /**
     * These view lookups are lazy, so each one resolves on first access, after the layout given to
     * the base constructor is in place.
     */
    private val titleText by lazy { BindIdsText1(this, R.id.tracking_status_ids_title)() as IdsText }
    private val headerView by lazy { BindItiHeaderView2(this, R.id.tracking_header_view)() as ItiHeaderView }
    private val statusRecycler by lazy { BindRecyclerView3(this, R.id.tracking_status_recycler)() as RecyclerView }
    private val virtualTitle by lazy { BindIdsText4(this, R.id.ids_tracking_status_virtual_title)() as IdsText }
    private val virtualDescription by lazy { BindIdsText5(this, R.id.ids_tracking_status_virtual_description)() as IdsText }
    private val cardButton by lazy { BindIdsMainButton6(this, R.id.tracking_status_btn_card)() as IdsMainButton }
    private val virtualCardInclude by lazy { BindConstraintLayout7(this, R.id.view_tracking_status_virtual_card_include)() as ConstraintLayout }
    private val virtualButton by lazy { BindIdsMainButton8(this, R.id.ids_tracking_status_virtual_btn)() as IdsMainButton }
    private val cardAlert by lazy { BindCardAlertView9(this, R.id.tracking_status_card_alert)() as CardAlertView }
    private val itauAnalytics: ItauAnalytics by lazy(ItauAnalyticsProvider(this))

    /**
     * Missing extras fall back to 0L and an empty string; isIdValid treats these two defaults as
     * "no id".
     */
    private val cardId: Long by lazy(LongExtraReader(this, "card_id", 0L))
    private val accountId: String by lazy { IntentExtraProvider(this, "account_id", "")() as String }
    private val externalRoutes by lazy { MultipleCardRoutesProvider(this, null, null)() as MultipleCardExternalRoutes }
    /**
     * Both holders keep the last created instance, so later show calls reuse it instead of
     * building a new one.
     */
    private var loadingSheet: LoadingIconBottomSheet? = null
    private var lightLoadingDialog: LightLoadingDialog? = null

    companion object {
        internal const val EDIT_DELIVERY_ADDRESS_OBJECT = "edit_delivery_address_object"
        private const val ITAU_CARD_NON_DELIVERY = "iti/flow/v1/itau-card-not-delivered"
        private const val ITAU_CARD_DELIVERY = "iti/flow/v1/itau-card"
        private const val UNLOCK_CARD = "iti/flow/v1/unlock-card"
        private const val VIRTUAL_CARD = "iti/prepaid/v1/virtual-card"
        private const val DELIVERY_DETAILS = "iti/multiple/v1/delivery-details"
        private const val UNLOCK_OUT_OF_TIME = "iti/multiple/v1/unlock-out-of-time"
        private const val UNLOCK_ON_TIME = "iti/multiple/v1/unlock-on-time"
        private const val DELIVERY_FAIL = "iti/multiple/v1/delivery-fail"
        private const val DELIVERY_FAIL_REISSUE = "iti/multiple/v1/delivery-fail-reissue"
        private const val CARD_REQUEST = "solicitacaocartaoitau"
        /**
         * 5000 ms, that is five seconds, used only by delayIfAttached.
         */
        private const val MILLIS_IN_SECONDS = 5000L
    }

    /**
     * Data is requested before the flows are collected; the page-state event is tracked last, once
     * setup is done.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadTrackingData()
        bindViews()
        observeAll()
        itauAnalytics.track(getCardTrackingPageState())
    }

    private fun loadTrackingData() {
        when {
            // Example: cardId 0 and accountId "" gives no valid id and the screen goes back;
            // cardId 0 and accountId "abc" is valid.
            !isIdValid() -> onBackPressed()
            else -> intent.extras?.getParcelable<TrackingAddressBO>(EDIT_DELIVERY_ADDRESS_OBJECT)?.let {
                viewModel.getTrackingStatusZipNewDeliveryAddress(
                    newAddress = it,
                    cardId = resolveTrackingId(),
                    flag = isTrackingRoute()
                )
                viewModel.addressResource =
                    TrackingAddressResourceBO(
                        AddressConfirmationOperationType.UPDATE,
                        it
                    )
            } ?: viewModel.getTrackingStatus(resolveTrackingId(), isTrackingRoute())
        }
    }

    private fun isIdValid(): Boolean  = (cardId != 0L || accountId != "")
    /**
     * The card id wins when set: cardId 42 gives "42"; only cardId 0 falls back to the account id.
     */
    private fun resolveTrackingId(): String = if (cardId != 0L ) cardId.toString() else accountId

    private fun bindViews() {
        headerView.setIconLeftContentDescription(getString(R.string.card_presentation_back))
        headerView.setOnIconLeftClickListener { onBackPressed() }
        statusRecycler.layoutManager = LinearLayoutManager(this)
    }

    private fun observeAll() {
        observeTrackingStatus()
        observeSimulateTrackingCustody()
        observeSimulateTrackingCourier()
        observeRequestInProgress()
        observeAddressCheck()
        observeAddressConfirmation()
        observeNewDeliveryAddress()
    }

    /**
     * launchWhenCreated keeps this collection suspended below the CREATED state, unlike the
     * flowWithLifecycle collectors further down.
     */
    private fun observeTrackingStatus() = lifecycleScope.launchWhenCreated {
        viewModel.trackingStatusFlow.collect(
            TrackingStatusCollector(this@TrackingStatusActivity)
        )
    }

    /**
     * The light loading dialog is closed first, and the reissue id is stored so openReissueFlow
     * can use it later.
     */
    internal fun onTrackingStatusSuccess(trackingStatus: TrackingStatusBO) {
        onExit()
        trackingStatus.let {
            viewModel.requestId = it.reissueReasonId

            // A new adapter is built on every update; the second argument tells it whether a
            // delivery-fail alert exists, and this activity receives row clicks.
            val itemDescription =
                TrackingStatusAdapter(
                    it.steps,
                    it.alertDeliveryFail.description.isNotEmpty(),
                    isTrackingRoute(),
                    this
                )
            statusRecycler.adapter = itemDescription
            itemDescription.notifyDataSetChanged()

            titleText.setText(it.title)
            virtualTitle.setText(it.announce.title)
            virtualDescription.setText(it.announce.description)
            cardButton.setText(it.buttonTitle)
            // The card button is shown only when it has a title, and the virtual card block only
            // when the announce image is non-empty.
            cardButton.isVisible = it.buttonTitle.isNotEmpty()
            virtualCardInclude.isVisible = it.announce.image.isNotEmpty()
            // Each click listener captures this status, so a later update replaces the links the
            // buttons open.
            virtualButton.setOnClickListener { _ -> handleDeeplink(it.announce.image) }
            cardButton.setOnClickListener { _ -> handleDeeplink(it.buttonLink) }
            virtualButton.setText(it.announce.title)


            // The alert is turned on only for a non-empty description; nothing here hides it again
            // when a later status has none.
            it.alertDeliveryFail.run {
                if (description.isNotEmpty()) {
                    cardAlert.isVisible = true
                    with(cardAlert) {
                        setTitleVisibility(title.isNotEmpty())
                        setDescription(description)
                        setIcon(image)
                        setTitle(title)
                    }
                }
            }
        }
    }

    /**
     * Retry reloads the plain status, even when the screen was opened with an edited address;
     * cancel closes the screen.
     */
    internal fun onTrackingStatusError(it: Throwable) {
        onExit()
        showError(it, retry = {
            viewModel.getTrackingStatus(
                cardId = resolveTrackingId(),
                flag = isTrackingRoute()
            )
        }, cancel = {
            finish()
        })
    }

    private fun observeSimulateTrackingCustody() = lifecycleScope.launchWhenCreated {
        viewModel.custodySimulationFlow.collect(
            SimulateTrackingCustodyCollector(this@TrackingStatusActivity)
        )
    }

    /**
     * Retry runs the custody simulation again; the custody state is reset as soon as the error is
     * shown.
     */
    internal fun onSimulateTrackingCustodyError(it: Throwable) {
        handleAuthorizationError(it, {
            viewModel.simulateTrackingCustody(
                isTrackingRoute(),
                cardId = resolveTrackingId()
            )
        }, viewModel::resetRequestAndCustodyState)
    }

    /**
     * Clears the custody state and asks for the address, whose result arrives on the address flow
     * that observeAddressCheck collects.
     */
    internal fun addStatusWithDamageFlag() {
        onExit()
        viewModel.resetRequestAndCustodyState()
        viewModel.fetchAddress(resolveTrackingId(), isTrackingRoute())
    }

    private fun observeSimulateTrackingCourier() = lifecycleScope.launchWhenCreated {
        viewModel.courierSimulationFlow.collect(
            SimulateTrackingCourierCollector(this@TrackingStatusActivity)
        )
    }

    internal fun onSimulateTrackingCourierError(it: Throwable) {
        handleAuthorizationError(it, {
            viewModel.simulateTrackingCourier(
                isTrackingRoute(),
                cardId = resolveTrackingId()
            )
        }, viewModel::resetCourierSimulationState)
    }

    /**
     * f1 becomes the retry action, wrapped in AuthorizationErrorCallback, and cancel closes the
     * screen; f2 runs right after the error is shown, not after the user chooses.
     */
    private fun handleAuthorizationError(
        it: Throwable,
        f1: () -> Unit,
        f2: () -> Unit
    ) {
        showError(it, retry = AuthorizationErrorCallback(f1), cancel = {
            finish()
        })
        f2()
    }

    /**
     * The courier state is cleared before the info screen opens, which receives the view model's
     * stored delivery details.
     */
    internal fun onTrackingInfoRequested() {
        onExit()
        viewModel.resetCourierSimulationState()
        openTrackingInfo()
    }

    private fun observeRequestInProgress() {
        lifecycleScope.launch {
            // flowWithLifecycle uses its default STARTED state here, so collection stops when the
            // screen leaves the foreground and restarts when it returns.
            viewModel.requestInProgressFlow.flowWithLifecycle(lifecycle).collect(
                RequestInProgressStatusCollector(this@TrackingStatusActivity)
            )
        }
    }

    /**
     * No cancel is given, so the default DoNothingCallback applies; the request and custody state
     * is reset after the error is shown.
     */
    internal fun onRequestInProgressError(it: Throwable) = showError(
        it,
        retry = { viewModel.checkRequestInProgress(isTrackingRoute(), resolveTrackingId()) }
    ).also {
        viewModel.resetRequestAndCustodyState()
    }

    /**
     * After the error view is requested, the card button stops loading and the light dialog is
     * closed in every case.
     */
    private fun showError(
        it: Throwable,
        retry: () -> Unit,
        cancel: () -> Unit = DoNothingCallback
    ) {
        withIsAdded {
            showErrorType(
                this,
                it,
                itauAnalytics,
                ShowErrorFirstCallback(cancel),
                ShowErrorSecondCallback(retry)
            )
        }
        setButtonLoading(false)
        onExit()
    }

    /**
     * The state is cleared before acting; with no request in progress the custody simulation
     * starts, and its outcome comes back on the custody flow.
     */
    internal fun handleRequestInProgress(it: RequestInProgressBO) {
        viewModel.resetRequestInProgressState()
        if (it.hasRequestInProgress) openRequestInProgress(it) else {
            viewModel.simulateTrackingCustody(
                isTrackingRoute(),
                cardId = resolveTrackingId()
            )
        }
    }

    private fun observeAddressCheck() {
        lifecycleScope.launch {
            viewModel.addressFlow.flowWithLifecycle(lifecycle).collect(
                AddressCheckCollector(this@TrackingStatusActivity)
            )
        }
    }

    /**
     * Retry fetches the address again; the address state is cleared straight after showing the
     * error.
     */
    internal fun onAddressCheckError(it: Throwable) {
        showError(
            it,
            retry = { viewModel.fetchAddress(resolveTrackingId(), isTrackingRoute()) },
        )
        viewModel.resetAddressState()
    }

    /**
     * The address state is reset and the light loading closed before the action sheet opens.
     */
    internal fun handleAddressCheck(addressBo: CheckAddressBO) {
        viewModel.resetAddressState()
        onExit()
        showAddressActionSheet(addressBo)
    }

    internal fun setButtonLoading(isLoading: Boolean) {
        cardButton.setLoading(isLoading)
    }

    private fun observeAddressConfirmation() {
        lifecycleScope.launch {
            viewModel.confirmAddressFlow.flowWithLifecycle(lifecycle)
                .collect(
                    AddressConfirmationCollector(this@TrackingStatusActivity)
                )
        }
    }

    private fun observeNewDeliveryAddress() = lifecycleScope.launchWhenCreated {
        viewModel.zipAddressFlow.collect(
            NewDeliveryAddressCollector(this@TrackingStatusActivity)
        )
    }

    /**
     * The checked new address is confirmed at once, under the truck loading sheet.
     */
    internal fun handleNewDeliveryAddress(addressBo: CheckAddressBO) {
        showLoadingSheet()
        // The result of this confirmation is delivered on the confirm-address flow, which updates
        // or dismisses the sheet shown just above.
        viewModel.confirmAddress(isTrackingRoute(), resolveTrackingId())
    }

    /**
     * The truck loading sheet is dismissed here, because on success it is switched to its success
     * state instead.
     */
    internal fun onAddressConfirmationError(it: Throwable) {
        showError(
            it,
            retry = { viewModel.confirmAddress(isTrackingRoute(), resolveTrackingId()) }
        )
        viewModel.resetConfirmAddressState()
        loadingSheet?.dismiss()
    }

    internal fun onAddressConfirmationSuccess(it: RequestInProgressBO) {
        // The sheet's success callback opens the request-in-progress screen and then closes this
        // one.
        loadingSheet?.setSuccessState { openRequestInProgress(it); finish() }
    }

    /**
     * Reuses the stored dialog or creates one, shows it and keeps it for onExit; then suspends the
     * calling coroutine for up to five seconds when shouldDelayLoading is true.
     */
    internal suspend fun displayLightLoading() {
        withIsAdded {
            lightLoadingDialog.let {
                (it ?: LightLoadingDialog()).also { lightDialog ->
                    lightDialog.show(supportFragmentManager, null)
                    lightLoadingDialog = lightDialog

                }
            }
        }
        delayIfAttached()
    }

    private suspend fun delayIfAttached() {
        if (shouldDelayLoading()) {
            delay(MILLIS_IN_SECONDS)
        }
    }

    /**
     * Only dismisses; the dialog instance stays stored so displayLightLoading can show it again.
     */
    private fun onExit() {
        withIsAdded {
            lightLoadingDialog?.dismiss()
        }
    }

    private fun showAddressActionSheet(addressBO: CheckAddressBO) {
        setButtonLoading(false)
        itauAnalytics.track(getBsAddressPageState())
        withIsAdded {
            // The sheet cannot be cancelled, so it closes only through its buttons; each close
            // tracks an analytics event and stops the card button's loading state.
            val actionSheet =
                IdsActionSheet(this, R.layout.multiple_ids_bottom_sheet_address)
                    .apply {
                        setCancelable(false)
                        setPeekHeight(true)
                        setExpandedHeight(false)
                        setTitle(addressBO.title)
                        setOnDismissListener {
                            itauAnalytics.track(getCloseAction())
                            setButtonLoading(false)
                        }

                        findViewById<IdsText>(R.id.it_bs_address_description)?.text = addressBO.description
                        findViewById<IdsText>(R.id.it_bs_address_info)?.text = addressBO.info
                        val cardAlertView = findViewById<CardAlertView>(R.id.card_alert)
                        // The alert view is shown only when the address carries an alert, and the
                        // alert's title is used as its description; otherwise the view is hidden.
                        val isVisible = addressBO.alert?.let {
                            it.title?.let { desc -> cardAlertView?.setDescription(desc) }
                            it.icon?.let { icon -> cardAlertView?.setIcon(icon) }
                            cardAlertView?.visible()
                            true
                        } ?: false
                        if (!isVisible) cardAlertView?.gone()

                        findViewById<IdsMainButton>(R.id.imb_bs_address_primary_button)?.let {
                            it.setText(addressBO.primaryButtonTitle)
                            // The primary button opens the postal-code screen for editing the
                            // address; the secondary one confirms the current address at once.
                            it.setOnClickListener {
                                itauAnalytics.track(getEditAction())
                                openCustodyCep()
                                dismiss()
                            }
                        }
                        findViewById<IdsMainButton>(R.id.imb_bs_address_secondary_button)?.let {
                            it.setText(addressBO.secondaryButtonTitle)
                            it.setOnClickListener {
                                itauAnalytics.track(getConfirmAction())
                                viewModel.confirmAddress(isTrackingRoute(), resolveTrackingId())
                                dismiss()
                            }
                        }
                    }

            actionSheet.show()
        }
    }

    /**
     * Reuses an existing loading sheet if one was created before and stores the instance so the
     * confirmation handlers can update or dismiss it.
     */
    internal fun showLoadingSheet() {
        (loadingSheet ?: TruckLoadingIconBottomSheet()).apply {
            show(supportFragmentManager, null)
            loadingSheet = this
        }
    }

    private fun handleDeeplink(deeplink: String) {
        with(viewModel) {
            // The link is stored on the view model before dispatch; a string that matches no
            // constant is only stored. Example: DELIVERY_DETAILS refreshes details through a
            // courier simulation.
            this.deeplink = deeplink
            when (deeplink) {
                ITAU_CARD_NON_DELIVERY -> openItauCard(false)
                ITAU_CARD_DELIVERY -> openItauCard(true)
                UNLOCK_CARD -> openUnlockCard()
                VIRTUAL_CARD -> openVirtualCard()
                DELIVERY_DETAILS -> refreshTrackingDetails()
                UNLOCK_OUT_OF_TIME -> openTrackingCheckout()
                UNLOCK_ON_TIME -> openUnlockOnTime()
                DELIVERY_FAIL -> onDismiss()
                DELIVERY_FAIL_REISSUE -> openReissueFlow()
                CARD_REQUEST -> openCardRequest()
            }
        }
    }


    /**
     * Starts the in-progress check, whose result returns through the request-in-progress flow to
     * handleRequestInProgress.
     */
    private fun onDismiss() {
        viewModel.checkRequestInProgress(isTrackingRoute(), resolveTrackingId())
    }

    private fun openCardRequest() {
        startActivity(externalRoutes.openCardFlags(this, false, false))
    }

    private fun openUnlockOnTime() {
        startActivity(Intent(this, UnlockingWaitActivity::class.java))
    }

    private fun openTrackingCheckout() {
        Intent(this, TrackingCheckoutActivity::class.java)
            .apply {
                putExtra("card_id", cardId)
                // The view model's tracking flag is passed on under "extra_on_migration".
                putExtra("extra_on_migration", viewModel.isTrackingFlag)
            }.run(::startActivity)
    }

    private fun openVirtualCard() {
        startActivity(externalRoutes.openCardLimits(this))
    }

    private fun openUnlockCard() {
        Intent(this, UnlockingDoubleCheckActivity::class.java).apply {
            putExtra("card_id", cardId)
            // This screen always opens the unlock check with "is_not_tracking_route" set to false.
            putExtra("is_not_tracking_route", false)
        }.run(::startActivity)
    }

    private fun openTrackingInfo() {
        Intent(this, TrackingInfoActivity::class.java)
            .putExtra("card_id", cardId)
            .putExtra("tracking_info", viewModel.deliveryDetails)
            .putExtra("extra_on_migration", viewModel.isTrackingFlag)
            .run(::startActivity)
    }

    private fun openRequestInProgress(bo: RequestInProgressBO) {
        Intent(this, TrackingRequestInProgressActivity::class.java)
            .putExtra("request_progress_object", bo)
            .run(::startActivity)
    }

    private fun refreshTrackingDetails() {
        viewModel.simulateTrackingCourier(
            isTrackingRoute(),
            cardId = resolveTrackingId()
        )
    }

    private fun openCustodyCep() {
        Intent(this, TrackingCustodyCepActivity::class.java)
            .putExtra("card_id", cardId)
            .putExtra("account_id", accountId)
            .run(::startActivity)
    }

    private fun openItauCard(hasDeliveryError: Boolean) {
        startActivity(externalRoutes.openCardOptions(this, hasDeliveryError))
    }

    /**
     * Uses the reissue id stored by the last successful status; with none stored, the screen goes
     * back instead.
     */
    private fun openReissueFlow() {
        viewModel.requestId?.let {
            startActivity(externalRoutes.openCardTransactions(this, cardId, it))
        } ?: onBackPressed()

    }

    /**
     * Called by the adapter for row links; they follow the same dispatch as the screen's buttons.
     */
    override fun onDeliveryInfoClick(deeplink: String) {
        handleDeeplink(deeplink)
    }

}
