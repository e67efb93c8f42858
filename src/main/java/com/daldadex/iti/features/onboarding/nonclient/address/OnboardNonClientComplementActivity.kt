/*
 * Shows a non-client's address form, fills it from the view model, checks the required fields and
 * saves the address through the view model. onCreate resolves a tracking tag, builds a card of
 * lazily created text fields, wires the text watchers and the exit dialog, then observes
 * userAddress to fill the fields. Watchers on the five required fields recompute formValid and the
 * continue button's enabled state after each edit. Continue marks empty fields as errors,
 * recomputes formValid and only then builds a UserAddressDTO and calls saveAddressAndNavigate;
 * leaving through the exit dialog builds the same DTO and calls saveUserAddress without any
 * checks.
 */
package com.daldadex.iti.features.onboarding.nonclient.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.extensions.isTalkBackEnabled
import com.daldadex.iti.core.extensions.removeZipMask
import com.daldadex.iti.core.extensions.setAccessibilityDescription
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.extensions.showToast
import com.daldadex.iti.core.extensions.toMaskedZip
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardListener
import com.daldadex.iti.features.onboarding.nonclient.TextFieldBuilder
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.iticontainercardview.ItiContainerCardView
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import javax.inject.Inject

class OnboardNonClientComplementActivity : BaseOnboardNonClientActivity() {

    /**
     * Used as early as onCreate, so it must be injected by then; reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: OnboardNonClientAddressViewModel

    /**
     * Set only by updateContinueButton, as the AND of hasInvalidInput on the five required fields;
     * the optional complement field never takes part.
     */
    private var formValid = false

    private val backgroundButtonLayout: ConstraintLayout by lazy {
        findViewById(R.id.clBackgroundButton)
    }

    private val zipCodeView: TextView by lazy {
        findViewById(R.id.tvUserZipCode)
    }

    private val complementContainer: ItiContainerCardView by lazy {
        findViewById(R.id.itiContainerComplement)
    }

    private val continueButton: ItiLoadingButton by lazy {
        findViewById(R.id.itiLoadingButton)
    }

    /**
     * Each lazy text field is built once per activity on first use and then added to the
     * complement card by buildComplementLayout, so every later access reaches the same attached
     * view.
     */
    private val streetTextField: ItiMaterialTextInput by lazy {
        TextFieldBuilder.createStreetNameInput(this)
    }

    private val neighborhoodTextField: ItiMaterialTextInput by lazy {
        TextFieldBuilder.createNeighbourhoodInput(this)
    }

    private val cityTextField: ItiMaterialTextInput by lazy {
        TextFieldBuilder.createCityInput(this)
    }

    private val stateTextField: ItiMaterialTextInput by lazy {
        TextFieldBuilder.createStateInput(this)
    }

    private val addressComplementView: TextView by lazy {
        findViewById(R.id.tvComplement)
    }

    private val addressNumberTextField: ItiMaterialTextInput by lazy {
        TextFieldBuilder.createComplementNumberInput(this)
    }

    private val addressComplementTextField: ItiMaterialTextInput by lazy {
        TextFieldBuilder.createComplementOptionalInput(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resolveTrackingTag()
        setupHeader()
        setupAccessibility()
        focusStreetField()
        setupListeners()
        setupObservers()
        // Runs after setupObservers and only sets the number when complementData holds a non-empty
        // value, so an absent or empty value leaves the field as it is.
        setAddressNumberText(viewModel.complementData.value?.addressNumber.orEmpty())
    }

    /**
     * Starts empty and must be filled by resolveTrackingTag before setupHeader and setupHints read
     * it, or they would pass an empty tag.
     */
    private var trackingTag: String = ""

    private fun resolveTrackingTag() {
        // The first false flag wins: if isOccupationRequired is false the tag is
        // "enriquecimento:profissao" whatever the other flags are; only when all three flags are
        // true does the tag stay empty.
        trackingTag = when {
            !viewModel.isOccupationRequired -> "enriquecimento:profissao"
            !viewModel.isAddressRequired -> "enriquecimento:renda"
            !viewModel.isAddressOrOccupationRequired -> "enriquecimento:profissaoerenda"
            else -> ""
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_onboard_non_client_complement

    override fun getHeaderLeftIcon(): View = findViewById(br.com.iti.headerview.R.id.left_iti_icon)

    /**
     * Runs after setupHeader has put the street field in the card; it is skipped under TalkBack so
     * the screen reader's focus is not moved.
     */
    private fun focusStreetField() {
        if (!isTalkBackEnabled()) {
            streetTextField.requestFocus()
        }
    }

    private fun setupListeners() {
        addressNumberTextField.addTextWatcher(createZipCodeWatcher())

        // Leaving through the exit dialog keeps what was typed by saving it, even if the form is
        // incomplete.
        exitOnboardDialog.setExitListener(object : ExitOnboardListener {
            override fun onExit() {
                persistAddress()
            }
        })
    }

    private fun setupAccessibility() {
        addressComplementView.setAccessibilityLabel()
    }

    private fun createZipCodeWatcher(): TextWatcher {
        return object : ComposeTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // With TalkBack on, a toast fires on each text change while the number holds 8 or
                // more characters, so typing the 8th character and every later edit each show it.
                if (s != null && addressNumberTextField.text.toString().length >= 8) {
                    if (isTalkBackEnabled()) {
                        showToast(getString(R.string.acs_field_lenght))
                    }
                }
            }
        }
    }

    private fun setupObservers() {
        // Each emission overwrites the fields, but every setter except the zip code skips empty
        // values, so an empty street from the model keeps whatever the user typed.
        viewModel.userAddress.observeNonNull(this) {
            setZipCodeText(it.zipCode.toMaskedZip())
            setStreetText(it.street)
            setNeighborhoodText(it.neighborhood)
            setCityText(it.city)
            setStateText(it.state)
            setAddressNumberText(it.number)

            setComplementText(it.complement)
        }
    }

    private fun setupHeader() {
        viewModel.loadUserAddressForDisplay()
        // The true flag and trackingTag go to the base class header, which is why
        // resolveTrackingTag must run first in onCreate.
        setupNonClientHeader(R.string.header_message_open_account, true, trackingTag)
        setupComplementCard()
        attachTextWatchers()
        setupContinueClick()
        setupHints()
    }

    private fun setupHints() {
        // The field keys passed here and the tag together label each field's focus event; the city
        // and state fields get no focus listener.
        streetTextField.setFocusListener("rua", trackingTag)
        neighborhoodTextField.setFocusListener("bairro", trackingTag)
        addressNumberTextField.setFocusListener("numero", trackingTag)
        addressComplementTextField.setFocusListener("complemento", trackingTag)
    }

    private fun setupContinueClick() {
        continueButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        // Each check marks its own field as an error when empty, so all missing fields show at
        // once rather than stopping at the first.
        validateStreetField()
        validateNeighborhoodField()
        validateCityField()
        validateStateField()
        validateAddressNumber()

        // Recomputed here so the submit decision does not rely only on the last watcher call, for
        // example when text was set before the watchers existed.
        updateContinueButton()

        clearTextFocus(currentFocus)

        trackFieldValue("Continuar", trackingTag)

        // The zip code is read back from the masked display and unmasked, so it goes out in the
        // form toMaskedZip was given, assuming the two extensions undo each other.
        if (formValid) {
            UserAddressDTO(
                street = "${streetTextField.text}",
                neighborhood = "${neighborhoodTextField.text}",
                city = "${cityTextField.text}",
                state = "${stateTextField.text}",
                number = "${addressNumberTextField.text}",
                complement = "${addressComplementTextField.text}",
                zipCode = zipCodeView.text.toString().removeZipMask(),
            ).also {
                viewModel.saveAddressAndNavigate(it, ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT)
            }
        }
    }

    /**
     * Builds the same DTO as the continue path but skips validation and calls saveUserAddress
     * instead of saveAddressAndNavigate, so empty fields are saved as empty strings.
     */
    private fun persistAddress() {
        UserAddressDTO(
            street = "${streetTextField.text}",
            neighborhood = "${neighborhoodTextField.text}",
            city = "${cityTextField.text}",
            state = "${stateTextField.text}",
            number = "${addressNumberTextField.text}",
            complement = "${addressComplementTextField.text}",
            zipCode = zipCodeView.text.toString().removeZipMask(),
        ).also {
            viewModel.saveUserAddress(it)
        }
    }

    private fun validateAddressNumber() {
        // orEmpty turns a null text into "", so a null field is flagged as an error just like an
        // empty one.
        val model = addressNumberTextField.text.orEmpty()
        addressNumberTextField.setError(model.isEmpty())
    }

    private fun validateStateField() {
        val model = stateTextField.text.orEmpty()
        stateTextField.setError(model.isEmpty())
    }

    private fun validateCityField() {
        val model = cityTextField.text.orEmpty()
        cityTextField.setError(model.isEmpty())
    }

    private fun validateNeighborhoodField() {
        val model = neighborhoodTextField.text.orEmpty()
        neighborhoodTextField.setError(model.isEmpty())
    }

    private fun validateStreetField() {
        val model = streetTextField.text.orEmpty()
        streetTextField.setError(model.isEmpty())
    }

    private fun updateZipHint(zip: String) {
        // The description is the hint string, a space and the masked zip, read on the button
        // background layout.
        backgroundButtonLayout.setAccessibilityDescription(description = getString(R.string.tv_address_cep_hint) + " " + zip)
    }

    private fun attachTextWatchers() {
        // Each field gets its own watcher instance; all of them call the same
        // updateContinueButton, so any edit re-checks all five required fields.
        streetTextField.addTextWatcher(createContinueWatcher())
        neighborhoodTextField.addTextWatcher(createContinueWatcher())
        cityTextField.addTextWatcher(createContinueWatcher())
        stateTextField.addTextWatcher(createContinueWatcher())
        addressNumberTextField.addTextWatcher(createContinueWatcher())
    }

    private fun createContinueWatcher(): TextWatcher {
        return object : ComposeTextWatcher {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                updateContinueButton()
            }
        }
    }

    private fun updateContinueButton() {
        formValid =
            streetTextField.hasInvalidInput() &&
                    neighborhoodTextField.hasInvalidInput() &&
                    cityTextField.hasInvalidInput() &&
                    stateTextField.hasInvalidInput() &&
                    addressNumberTextField.hasInvalidInput()

        // The button stays disabled until every required field passes; it also gets its first
        // state from the first watcher call or a continue click.
        continueButton.setEnabled(formValid)
    }

    private fun setupComplementCard() {
        complementContainer.apply {
            buildComplementLayout(this)
            styleContainerCard()
            setHasBorder(false)
        }
    }

    private fun buildComplementLayout(view: ItiContainerCardView) {
        LinearLayout(view.context).apply {
            setupVerticalLayout()
            // The order of addView sets the screen order: inflated header view, street,
            // neighborhood, state, city, number, complement, so state appears before city.
            addView(inflateLayout(this, R.layout.view_container_onboard_non_client_address_complement))
            addView(streetTextField)
            addView(neighborhoodTextField)
            addView(stateTextField)
            addView(cityTextField)
            addView(addressNumberTextField)
            addView(addressComplementTextField)
            view.setContent(this)
        }
    }

    private fun setZipCodeText(zip: String) {
        // Unlike the other setters, an empty zip is written too, and it always refreshes the
        // accessibility hint so the spoken text matches the shown value.
        zipCodeView.text = zip
        updateZipHint(zip)
    }

    private fun setStreetText(street: String) {
        if (street.isNotEmpty()) {
            streetTextField.text = street
        }
    }

    private fun setStateText(state: String) {
        if (state.isNotEmpty()) {
            stateTextField.text = state
        }
    }

    private fun setCityText(city: String) {
        if (city.isNotEmpty()) {
            cityTextField.text = city
        }
    }

    private fun setNeighborhoodText(neighborhood: String) {
        if (neighborhood.isNotEmpty()) {
            neighborhoodTextField.text = neighborhood
        }
    }

    private fun setAddressNumberText(number: String) {
        if (number.isNotEmpty()) {
            addressNumberTextField.text = number
        }
    }

    private fun setComplementText(complement: String) {
        if (complement.isNotEmpty()) {
            addressComplementTextField.text = complement
        }
    }

    override fun getScreenName(): String {
        return "Endereco:Complemento:Cepunico"
    }
}
