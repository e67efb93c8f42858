/*
 * Lets the user review and complete a delivery address, then opens the tracking status screen with
 * it. onCreate inflates the view binding first, reads the intent extras into the view model, and
 * fills and locks the fields the CEP validation already supplied before setting the content view.
 * The view model carries cepValidation, addressId, cep and trackingAddress between steps.
 * loadExtras writes the first three, and the primary button's click builds trackingAddress and
 * sends it on with the ids. Five mandatory fields must pass validation before anything is saved.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.ActivityDeliveryAddressBinding
import br.com.daldadex.iti.multiplecard.extension.onTextChanged
import br.com.daldadex.iti.multiplecard.extension.validateField
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.analytics.getBackAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getCloseAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getEditAddressAction
import br.com.daldadex.iti.multiplecardtracking.analytics.getPageState
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.EditDeliveryAddressActivityViewModel
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditDeliveryAddressActivity : BaseInjectActivity(R.layout.activity_delivery_address) {
    /**
     * Nullable so onDestroy can drop it; every helper goes through binding?.let and does nothing
     * while it is null, so inflation must come before the setup calls.
     */
    private var binding: ActivityDeliveryAddressBinding? = null

    private val analytics: ItauAnalytics by lazy { itauAnalytics(this) as ItauAnalytics }

    private val viewModel: EditDeliveryAddressActivityViewModel by viewModel()

    private val externalRoutes: MultipleCardExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeliveryAddressBinding.inflate(layoutInflater)

        analytics.track(getPageState())

        // Runs before setupPrimaryButton because that function reads viewModel.cepValidation for
        // the button title.
        loadExtras()
        setupHeader()
        setupPrimaryButton()
        setupMandatoryInputWatchers()

        setContentView(binding?.root)
    }

    private fun loadExtras() {
        intent.extras?.let {
            // When this extra is missing, no field is filled and cepValidation keeps whatever the
            // view model already holds.
            val cepValidation = it.getParcelable<CepValidationBO>("edit_delivery_address_object")
            cepValidation?.let { validation ->
                viewModel.cepValidation = validation
                fillAddressFields(validation)
            }
            // Bundle.getLong returns 0L for an absent key and getString returns null, so both
            // values may be defaults.
            viewModel.addressId = it.getLong("card_id")
            viewModel.cep = it.getString("account_id")
        }
    }

    private fun setupPrimaryButton() = binding?.let {
        it.buttons?.apply {
            val button = viewModel.cepValidation
            button?.let { value -> primaryButton.setText(value.buttonTitle) }
            setPrimaryButtonOnClickListener { _ ->
                analytics.track(getEditAddressAction())
                // Nothing is saved or navigated while a mandatory field fails. Saving must come
                // first, because navigateToTrackingStatus puts viewModel.trackingAddress into the
                // intent.
                if (isMandatoryInputValid()) {
                    saveAddress()
                    navigateToTrackingStatus()
                }
            }
        }
    }

    private fun setupHeader() = binding?.let {
        it.header?.apply {
            setOnBackClick {
                analytics.track(getBackAction())
                onBackPressed()
            }
            setFirstIconClick {
                analytics.track(getCloseAction())
                // setFlags replaces the route intent's own flags. CLEAR_TASK together with
                // NEW_TASK empties the current task, so card home becomes its root.
                val intent = externalRoutes.openCardHome(this.context)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(intent)
            }
        }
    }

    /**
     * The postal code comes from the CEP validation rather than from a text field, and falls back
     * to defaultString() when no validation was loaded.
     */
    private fun saveAddress() {
        binding?.let {
            viewModel.trackingAddress =
                TrackingAddressBO(
                    street = it.tfStreet.text,
                    number = it.tfHouseNumber.text,
                    neighborhood = it.tfNeighborhood.text,
                    city = it.tfCity.text,
                    state = it.tfState.text,
                    postalCode = viewModel.cepValidation?.address?.postalCode ?: defaultString(),
                    complement = it.tfComplement.text,
                    referencePoint = it.tfAddressReference.text
                )
        }
    }

    /**
     * Each mandatory field revalidates itself on every text change; complement and reference point
     * have no watcher.
     */
    private fun setupMandatoryInputWatchers() = binding?.also {
        it.tfStreet.onTextChanged { _ -> it.tfStreet.validateField() }
        it.tfHouseNumber.onTextChanged { _ -> it.tfHouseNumber.validateField() }
        it.tfCity.onTextChanged { _ -> it.tfCity.validateField() }
        it.tfNeighborhood.onTextChanged { _ -> it.tfNeighborhood.validateField() }
        it.tfState.onTextChanged { _ -> it.tfState.validateField() }
    }

    /**
     * The result is true only when validateField returns false for all five fields. Because &&
     * short-circuits, checking stops at the first field that returns true; for example, a failing
     * street leaves the other four unchecked. A null binding yields false.
     */
    private fun isMandatoryInputValid() = binding?.let {
        !it.tfStreet.validateField() &&
                !it.tfHouseNumber.validateField() &&
                !it.tfNeighborhood.validateField() &&
                !it.tfState.validateField() &&
                !it.tfCity.validateField()
    } ?: false

    /**
     * Non-blank values are shown and lock their field; blank ones leave the field enabled for the
     * user to type.
     */
    private fun fillAddressFields(validation: CepValidationBO) {
        binding?.let {
            it.tfStreet.setFieldState(validation.address.street)
            it.tfCity.setFieldState(validation.address.city)
            it.tfState.setFieldState(validation.address.state)
            it.tfAddressReference.setFieldState(validation.address.referencePoint)
            it.tfComplement.setFieldState(validation.address.complement)
            it.tfNeighborhood.setFieldState(validation.address.neighborhood)
            it.tfHouseNumber.setFieldState(validation.address.number)
        }
    }

    private fun navigateToTrackingStatus() {
        // CLEAR_TOP with NEW_TASK brings an existing TrackingStatusActivity forward and finishes
        // the screens above it. The extras reuse the keys that loadExtras reads, with the address
        // key now carrying a TrackingAddressBO.
        val intent = Intent(this, TrackingStatusActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("card_id", viewModel.addressId)
            .putExtra("account_id", viewModel.cep)
            .putExtra("edit_delivery_address_object", viewModel.trackingAddress)
        startActivity(intent)
    }

    /**
     * Dropping the binding releases its view references once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}


/**
 * Mostra o campo com o texto informado e o desabilita;
 * se o texto for nulo ou vazio, apenas habilita o campo
 *
 * @param text Texto a exibir ou `null`
 */
private fun IdsInputTextField.setFieldState(text: String?) {
    // isNullOrBlank also treats whitespace-only text such as "  " as empty: the field is enabled
    // and setText isn't called, so any earlier text stays.
    if (text.isNullOrBlank()) isEnabled = true
    else {
        setText(text)
        isEnabled = false
    }
}
