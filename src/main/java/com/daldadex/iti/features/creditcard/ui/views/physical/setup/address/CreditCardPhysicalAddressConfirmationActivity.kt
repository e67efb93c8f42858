/*
 * Confirms the user's registered address during the physical card setup. Confirming either submits
 * an address update or, for a reissue, sends the selected reason and password. Three view model
 * streams drive the screen. address and updateAddress are observed through handler objects built
 * on this activity. The reissue stream opens the success screen itself and passes its other states
 * to getUpdateAddressResponse. Password creation and the success screen are both opened under
 * REQUEST_PHYSICAL_SETUP, and a RESULT_OK from either is passed on to this screen's caller. Error
 * screens are opened under REQUEST_ADDRESS_ERROR, where a retry result reloads the address.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.UserRegisteredAddressViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address.CreditCardPhysicalAddressConfirmationViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRouter
import com.daldadex.iti.features.creditcard.ui.views.address.CreditCardAddressErrorActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.success.CreditCardPhysicalSetupSuccessActivity
import javax.inject.Inject

/**
 * Confirms the registered address before the physical card is requested (or reissued, when the
 * intent carries a "ReissueReasonSelected" reason). The views are looked up through the lookups of
 * this package.
 */
class CreditCardPhysicalAddressConfirmationActivity : BaseCoreActivity(
    R.layout.activity_creditcard_physical_address_confirmation,
    true
) {

    @Inject
    lateinit var viewModel: CreditCardPhysicalAddressConfirmationViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Each value below is computed once, on first access, by the lookup object built on this
     * activity. reissueReason is public and nullable. confirmAddress uses it only when isReissue
     * is also true.
     */
    val reissueReason: ReissueViewData? by lazy(ReissueReasonLookup(this))
    private val isReissue by lazy(IsReissueLookup(this))
    private val title by lazy(TitleLookup(this))
    /**
     * The view lookups give nullable values, so every use below goes through ?. and a missing view
     * is simply skipped.
     */
    private val registeredAddressLabel by lazy(RegisteredAddressLabelLookup(this))
    private val registeredAddress by lazy(RegisteredAddressLookup(this))
    private val changeAddress by lazy(ChangeAddressLookup(this))
    private val confirmButton by lazy(ConfirmAddressButtonLookup(this))
    private val shimmer by lazy(ShimmerConfirmAddressLookup(this))
    private val addressContainer by lazy(AddressContainerLookup(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label is shown at once, while the address itself waits behind setAddressLoading.
        registeredAddressLabel?.setVisible(true)
        // Changing the address leaves for the hub through CreditCardRouter's openHubWithReset with
        // the injected router. This listener expects no result back.
        changeAddress?.setOnClickListener { with(CreditCardRouter) { openHubWithReset(router) } }
        confirmButton?.btWithLoading?.setOnClickListener { confirmAddress() }
        observeState(viewModel.address, this, RegisteredAddressResponseHandler(this))
        observeState(viewModel.updateAddress, this, UpdateAddressResponseHandler(this))
        // A reissue success opens the success screen with the returned title, message and latest
        // delivery date. Every other state that is not loading goes through
        // getUpdateAddressResponse, so a failed reissue shows the same error screens as a failed
        // address update.
        observeState(viewModel.reissue, this) { response ->
            when (response) {
                is StateLoading -> confirmButton?.setLoadingState(true)
                is StateSuccess -> openSuccess(response.data.title, response.data.message, response.data.maxDeliveryDate)
                else -> getUpdateAddressResponse(response)
            }
        }
        // Loading starts only after all three observers are registered, so the first states reach
        // them.
        viewModel.loadAddress()
    }

    private fun confirmAddress() {
        // The lazy property is copied into a local because a delegated property cannot be
        // smart-cast to non-null. A reissue screen with no reason falls back to a plain address
        // update.
        val reason = reissueReason
        if (isReissue && reason != null) {
            viewModel.confirmReissueReason(reason.reason, reason.password)
        } else {
            viewModel.submitAddressUpdate()
        }
    }

    /**
     * Loading hides the address behind the shimmer. Success fills the formatted string with
     * street, city and zip code, in that order. Any other state opens the registered-address error
     * screen under REQUEST_ADDRESS_ERROR, whose retry result calls loadAddress again.
     */
    fun getRegisteredAddressResponse(response: StateResponse<UserRegisteredAddressViewData>) {
        when (response) {
            is StateLoading -> setAddressLoading(true)
            is StateSuccess -> {
                setAddressLoading(false)
                registeredAddress?.text = getString(
                    R.string.credit_card_confirm_address_registered_address,
                    response.data.street,
                    response.data.city,
                    response.data.zipCode
                )
            }
            else -> CreditCardErrorRouter.showRegisteredAddressError(this, tracker, REQUEST_ADDRESS_ERROR)
        }
    }

    /**
     * Takes any payload type, because both the update stream and the reissue stream are routed
     * here. StateError maps the error through the view model into the addressErrorKey extra and
     * passes isReissue as addressErrorCaller. Any other non-success state is shown as a connection
     * error. Every branch except loading turns the button's loading state off.
     */
    fun getUpdateAddressResponse(response: StateResponse<out Any?>) {
        when (response) {
            is StateLoading -> confirmButton?.setLoadingState(true)
            is StateSuccess -> {
                confirmButton?.setLoadingState(false)
                startActivityForResult(
                    Intent(this, CreditCardPhysicalPasswordCreationActivity::class.java),
                    REQUEST_PHYSICAL_SETUP
                )
            }
            is StateError -> {
                confirmButton?.setLoadingState(false)
                trackerAddressGenericError()
                startActivityForResult(
                    Intent(this, CreditCardAddressErrorActivity::class.java)
                        .putExtra("addressErrorKey", viewModel.mapAddressError(response.error))
                        .putExtra("addressErrorCaller", isReissue),
                    REQUEST_ADDRESS_ERROR
                )
            }
            else -> {
                confirmButton?.setLoadingState(false)
                CreditCardErrorRouter.showConnectionError(this, tracker, REQUEST_ADDRESS_ERROR)
            }
        }
    }

    /**
     * The tracked event depends only on isReissue, not on whether a reissue reason was found.
     */
    fun trackerAddressGenericError() {
        if (isReissue) tracker.trackReissueAddressError() else tracker.trackAddressError()
    }

    /**
     * The shimmer and the address container are shown alternately. The confirm button is disabled
     * while loading, so an address that is not yet shown cannot be confirmed. The title is made
     * visible on every call.
     */
    private fun setAddressLoading(loading: Boolean) {
        shimmer?.setVisible(loading)
        addressContainer?.setVisible(!loading)
        confirmButton?.btWithLoading?.isEnabled = !loading
        title?.setVisible(true)
    }

    /**
     * A null message becomes an empty string, while a null title or delivery date is put as null.
     * The success screen reports back under REQUEST_PHYSICAL_SETUP, the same code as password
     * creation.
     */
    private fun openSuccess(title: String?, message: String?, maxDeliveryDate: String?) {
        confirmButton?.setLoadingState(false)
        startActivityForResult(
            Intent(this, CreditCardPhysicalSetupSuccessActivity::class.java)
                .putExtra("BUNDLE_TITLE", title)
                .putExtra("BUNDLE_MESSAGE", message ?: emptyString())
                .putExtra("BUNDLE_MAX_DELIVERY_DATE", maxDeliveryDate),
            REQUEST_PHYSICAL_SETUP
        )
    }

    /**
     * RESULT_OK from password creation or from the success screen closes this screen with
     * RESULT_OK. Any other result of that request leaves the screen open. An address error result
     * other than 1002 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_PHYSICAL_SETUP && resultCode == Activity.RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Result code sent back by the error screens to retry
            requestCode == REQUEST_ADDRESS_ERROR && resultCode == 1002 -> viewModel.loadAddress()
        }
    }

    companion object {
        /**
         * Two distinct codes let onActivityResult tell the setup flow from the error screens.
         */
        private const val REQUEST_PHYSICAL_SETUP = 1013
        private const val REQUEST_ADDRESS_ERROR = 1011
    }
}
