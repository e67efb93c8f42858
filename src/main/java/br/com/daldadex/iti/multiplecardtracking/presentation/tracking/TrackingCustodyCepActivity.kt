/*
 * Collects a postal code (CEP) from a masked input, asks the view model to validate it, and routes
 * the user based on the result. The continue button sends the request; observeAddress collects
 * cepState and dispatches each Loading, Error or Success result. A successful validation goes one
 * of three ways: an invalid code shows an inline error, a non-null not-deliverable result opens a
 * not-deliverable screen, and anything else opens the edit-address screen. The mask listener
 * re-enables the continue button, while onStop and an invalid code disable it.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.debitcardmigration.extension.setupBackButton
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.analytics.trackingCustodyCepBackAnalyticsBO
import br.com.daldadex.iti.multiplecardtracking.analytics.trackingCustodyCepCloseAnalyticsBO
import br.com.daldadex.iti.multiplecardtracking.analytics.trackingCustodyCepConfirmAnalyticsBO
import br.com.daldadex.iti.multiplecardtracking.analytics.trackingCustodyCepScreenAnalytics
import br.com.daldadex.iti.multiplecardtracking.domain.entity.AddressNotDeliverableBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingCustodyCepViewModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.masks.base.IdsMask
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class TrackingCustodyCepActivity : BaseInjectActivity(R.layout.activity_tracking_custody_cep), IdsMask.OnMaskErrorListener {

    private val header: IdsNavigationHeader by lazy { findViewById(R.id.inh_custody_cep_header) }
    private val inputField: IdsInputTextField by lazy { findViewById(R.id.iitf_custody_cep_input) }
    private val continueButton: IdsMainButton by lazy { findViewById(R.id.imb_continue_btn) }
    private val viewModel by viewModel<TrackingCustodyCepViewModel>()
    private val externalRoutes: MultipleCardExternalRoutes by inject()
    private val analytics by lazy { provideAnalytics(this) as ItauAnalytics }

    /**
     * The extra is read untyped and safely cast, so a missing or non-Long value becomes 0L, which
     * onDismiss treats as no card.
     */
    private val cardId: Long by lazy { intent.extras?.get("card_id") as? Long ?: 0L }

    private val accountId: String by lazy { intent.extras?.get("account_id") as? String ?: "" }

    /**
     * Picks the identifier sent with every address request. With card_id 0 and account_id "A1" it
     * yields "A1"; with card_id 42 it yields "42" whatever the account id is.
     */
    private val onDismiss: String
        get() = if(cardId == 0L) accountId else cardId.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen event is tracked on every creation, before any view is wired.
        analytics.track(trackingCustodyCepScreenAnalytics(this))
        setupViews()
        updateHeader()
        startObservingAddress()
    }

    private fun setupViews() {
        header.setFirstIconClick {
            analytics.track(trackingCustodyCepCloseAnalyticsBO(this))
            // NEW_TASK with CLEAR_TOP brings up the card list, and finish removes this screen.
            startActivity(externalRoutes.openCardList(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
        header.setOnBackClick {
            analytics.track(trackingCustodyCepBackAnalyticsBO(this))
            onBackPressed()
        }
        // Configuração do campo CEP
        inputField.setMask(IdsInputTextField.MaskType.CEP)
        // Restricts typed characters to digits and the hyphen.
        inputField.setAllowedCharacters("0123456789-")
        // Registers this activity so that onMaskError controls whether the continue button is
        // enabled.
        inputField.setOnMaskErrorListener(this)
        continueButton.setOnClickListener {
            analytics.track(trackingCustodyCepConfirmAnalyticsBO(this))
            // The result does not come back here; it arrives asynchronously through cepState,
            // which observeAddress handles.
            viewModel.getAddress(onDismiss, inputField.getValue(), isTrackingRoute())
        }
    }

    private fun startObservingAddress() {
        observeAddress()
    }

    private fun observeAddress() {
        // The collection runs in lifecycleScope, so it keeps running while the activity is stopped
        // and ends only on destroy.
        lifecycleScope.launch {
            viewModel.cepState.collect { result ->
                when (result) {
                    is Result.Idle -> Unit
                    is Result.Loading -> setLoading(true)
                    is Result.Error -> showAddressError(result.throwable)
                    is Result.Success -> handleValidation(result.data)
                }
            }
        }
    }

    override fun onResume() {
        // The header is refreshed on every return to the screen, not only in onCreate.
        updateHeader()
        super.onResume()
    }

    override fun onStop() {
        // Clears any loading state left by navigation and disables the button. Continue then stays
        // unusable until a new mask event enables it.
        setLoading(false)
        disableContinueButton()
        super.onStop()
    }

    private fun showAddressError(throwable: Throwable) {
        // The retry lambda repeats the same request using the field's current value.
        showErrorType(this, throwable, analytics) {
            viewModel.getAddress(onDismiss, inputField.getValue(), isTrackingRoute())
        }
        setLoading(false)
    }

    private fun setLoading(isLoading: Boolean) {
        continueButton.setLoading(isLoading)
    }

    private fun disableContinueButton() {
        continueButton.isEnabled = false
    }

    private fun handleValidation(validationBO: CepValidationBO) {
        when {
            // The order of checks matters: an invalid code wins over a not-deliverable result, and
            // only a valid, deliverable code reaches the edit screen.
            !validationBO.isPostalCodeValid -> {
                showInvalidCepError()
                setLoading(false)
            }

            validationBO.addressNotDeliverable != null -> {
                inputField.clearFocus()
                navigateToAddressNotDeliverable(validationBO.addressNotDeliverable)
            }

            else -> navigateToEditDeliveryAddress(validationBO)
        }
    }

    private fun showInvalidCepError() {
        continueButton.isEnabled = false
        inputField.setError(getString(R.string.multiple_custody_cep_invalid))
        inputField.announceForAccessibility()
    }

    private fun navigateToAddressNotDeliverable(addressNotDeliverable: AddressNotDeliverableBO) {
        // The tracking route opens an external screen without the ids or the not-deliverable data.
        // The other route opens the local screen and passes all three extras.
        if (isTrackingRoute()) {
            startActivity(externalRoutes.cardDeliveryAddressAddressNotDeliverableActivity(this))
        } else {
            startActivity(
                Intent(this, AddressNotDeliverableActivity::class.java).putExtras(
                    bundleOf(
                        "card_id" to cardId,
                        "account_id" to accountId,
                        "address_not_deliverable_object" to addressNotDeliverable
                    )
                )
            )
        }
    }

    private fun navigateToEditDeliveryAddress(validationBO: CepValidationBO) {
        // The whole validation object is passed along with both ids, even when one of them holds
        // its default value.
        startActivity(Intent(this, EditDeliveryAddressActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "card_id" to cardId,
                    "account_id" to accountId,
                    "edit_delivery_address_object" to validationBO
                )
            )
        })
    }

    private fun updateHeader() {
        header.setFirstIconContentDescription(getString(R.string.multiple_custody_cep_close_button_description))
        header.setupBackButton()
    }

    override fun <E> onMaskError(
        field: BaseTextField,
        error: E?,
        raw: String
    ) {
        // Enables continue only when the mask reports no error and the raw text is non-empty. For
        // example, with a null error and raw "12345678" the button is enabled and the field error,
        // including the invalid-CEP message, is cleared.
        continueButton.isEnabled = error == null && raw.isNotEmpty()
        if (continueButton.isEnabled) field.setError(null)
    }

    /**
     * Valid callbacks are ignored, so the button's enabled state depends only on onMaskError.
     */
    override fun <E> onMaskValid(
        field: BaseTextField,
        error: E?,
        raw: String
    ) {}
}
