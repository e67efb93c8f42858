/*
 * Shows a seven-field address form seeded with a zip code from the fragment arguments, looks that
 * code up through the view model and fills the form from the result. onViewCreated runs a fixed
 * order: it finds the views, builds the inputs, then applyArguments adds the inputs and starts the
 * lookup, and after that the observers, the continue click and the header refresh are wired.
 * Lookup results come back through observers that fill or unlock fields, set the not-found flag
 * and drive the continue button. Street, number, complement and neighborhood report analytics when
 * they lose focus holding text, and their labels depend on whether the looked-up street was empty.
 * The continue click hands the current field values, with the stored zip code, to the hosting
 * activity.
 */
package br.com.daldadex.iti.personupdate.features.address.zipcode

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.core.extension.observeSuccess
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.features.address.HeaderView
import br.com.daldadex.iti.personupdate.features.address.analytics.UpdateAddressAnalytics
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddress
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressActivity
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO
import br.com.daldadex.iti.personupdate.features.common.ui.PersonUpdateComponent
import br.com.daldadex.iti.personupdate.features.common.utils.TextFieldUtils
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.removeMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.elrerix.core.masks.ComposeTextWatcher
import br.com.daldadex.iti.personupdate.features.common.customviews.TextMask
import com.elrerix.itimaterialtextinput.ItiFormInputView
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.OnFocusListener
import com.elrerix.itimaterialtextinput.data.InputItem
import com.elrerix.itimaterialtextinput.data.InputLoadingLabelPosition
import com.elrerix.itimaterialtextinput.data.InputState
import com.elrerix.itimaterialtextinput.data.LoadingLabel
import com.elrerix.itimaterialtextinput.utils.announceLimitedFieldEnd
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps its field widgets and three flags as mutable state shared by the lookup observers, text
 * watchers, focus listeners and the click listener. All the lateinit fields are assigned during
 * onViewCreated, so none of them may be read before it runs.
 */
class UpdateAddressCompleteFragment :
    BaseComponentCoreFragment(R.layout.fragment_update_address_complete), PersonUpdateComponent {

    /**
     * Source of the lookup: getAddressByZipCode is called on it, and its loading, address and
     * failure streams are observed in observeViewModel.
     */
    private val viewModel: UpdateAddressZipCodeViewModel by viewModel()
    private val analytics: UpdateAddressAnalytics by inject()

    /**
     * Ids passed into each InputItem; street, number, complement, neighborhood, city and state
     * also reuse theirs as the view tag.
     */
    private val zipcodeFieldId = "zipcodeFieldId"
    private val streetFieldId = "streetField"
    private val addressNumberFieldId = "addressNumberField"
    private val complementFieldId = "complementField"
    private val neighborhoodFieldId = "neighborhoodField"
    private val cityFieldId = "cityField"
    private val stateFieldId = "stateField"

    /**
     * Written in only two places: applyArguments and the zip code watcher in buildZipCodeInput.
     */
    private var initialZipcode: String? = null
    private lateinit var formView: ItiFormInputView
    private lateinit var continueButton: AppCompatButton
    private lateinit var zipCodeTextField: ItiMaterialTextInput
    private lateinit var streetTextField: ItiMaterialTextInput
    private lateinit var addressNumberTextField: ItiMaterialTextInput
    private lateinit var addressComplementTextField: ItiMaterialTextInput
    private lateinit var neighborhoodTextField: ItiMaterialTextInput
    private lateinit var cityTextField: ItiMaterialTextInput
    private lateinit var stateTextField: ItiMaterialTextInput

    /**
     * Set from each successful lookup; it picks the Cepunico analytics labels, the screen name and
     * the field that gets accessibility focus.
     */
    private var streetEmpty = false
    /**
     * Written only by updateContinueButtonState, as a copy of the enabled state it gives the
     * button.
     */
    private var canContinue = false
    /**
     * Raised by an InvalidZipCode failure and lowered by the next successful lookup. While it is
     * raised, the zip watcher may start new lookups and updateContinueButtonState keeps the button
     * off.
     */
    private var zipCodeNotFound = false

    companion object {
        @JvmStatic
        fun newInstance(newZipcode: String): UpdateAddressCompleteFragment {
            return UpdateAddressCompleteFragment().apply {
                val bundle = Bundle()
                bundle.putString("zipcode", newZipcode)
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the inputs must exist before applyArguments adds them to the form and
        // writes the zip code, and formView and continueButton must be found before anything
        // touches them.
        initializeViews(view)
        bindTextFields()
        applyArguments()
        observeViewModel()
        bindContinueClick()
        updateHeader()
    }

    private fun initializeViews(view: View) {
        formView = view.findViewById(R.id.formUpdateZipcode)
        continueButton = view.findViewById(R.id.btnUpdateZipCodeNext)
    }

    private fun bindTextFields() {
        // Only builds the widgets; they appear once applyArguments adds them to formView.
        zipCodeTextField = buildZipCodeInput()
        streetTextField = buildStreetInput()
        addressNumberTextField = buildNumberInput()
        addressComplementTextField = buildComplementInput()
        neighborhoodTextField = buildNeighborhoodInput()
        cityTextField = buildCityInput()
        stateTextField = buildStateInput()
    }

    private fun applyArguments() {
        // With no arguments at all, nothing is added, no lookup starts and initialZipcode stays
        // null.
        arguments?.let { bundle ->
            val newZipcode = bundle.getString("zipcode")
            newZipcode?.let { zipCode ->
                formView.addInput(zipCodeTextField, 0)
                formView.addInput(streetTextField, 1)
                formView.addInput(addressNumberTextField, 2)
                formView.addInput(addressComplementTextField, 3)
                formView.addInput(neighborhoodTextField, 4)
                formView.addInput(cityTextField, 5)
                formView.addInput(stateTextField, 6)
                // zipCodeNotFound is still false here, so the zip watcher in buildZipCodeInput
                // cannot start a second lookup for this value.
                zipCodeTextField.text = zipCode
                viewModel.getAddressByZipCode(zipCode)
            }
            // Stored even when null. The continue click sends this value (or a code retyped after
            // a not-found one), not the current zip field text, and sends "" if it is null.
            initialZipcode = newZipcode
        }
    }

    private fun updateHeader() {
        (activity as? HeaderView)?.refresh()
    }

    private fun observeViewModel() {
        viewModel.run {
            // Loading switches the whole form between LOADING and DONE through showLoading.
            observeLoading(loadingLiveData, ::showLoading)
            observeSuccess(addressLiveData) {
                bindWithViewModel(it)
            }
            observeFailure(failureLiveData) { failure ->
                when (failure) {
                    is Failure.InvalidZipCode -> {
                        zipCodeNotFound = true
                        zipCodeTextField.enable = true
                        zipCodeTextField.setError(true, getString(R.string.input_zip_code_error_not_found))
                        continueButton.isEnabled = false
                    }
                    is Failure.BackendFailure -> {
                        (activity as? UpdatePersonAddress)?.setHidden(false)
                    }
                    else -> { (activity as? UpdatePersonAddress)?.reset() }
                }
            }
        }
    }

    private fun bindWithViewModel(model: UpdatePersonAddressVO) {
        // Both flags are set before fillFields, so anything run while the fields are filled, such
        // as the continue-button check, sees this result rather than the previous one.
        streetEmpty = model.getStreet().isEmpty()
        zipCodeNotFound = false
        (activity as? UpdatePersonAddress)?.address = model
        fillFields(model)
        // Example: a lookup returning street "" takes this branch, tracks the unique-zip-code
        // event and renames the screen, while a street "Rua A" tracks the full-address change
        // instead.
        if (streetEmpty) {
            analytics.trackUniqueZipCode()
            (activity as UpdatePersonAddressActivity).screenName = "AlterarEnderecoCompleto:Cepunico"
        } else {
            analytics.trackChangeFullAddress()
        }
    }

    private fun fillFields(model: UpdatePersonAddressVO) {
        // Street and neighborhood go through setFieldValue and lock when filled. Number,
        // complement, city and state are set as plain text and keep whatever enabled state they
        // had.
        streetTextField.setFieldValue(model.getStreet())
        addressNumberTextField.text = model.getNumber()
        addressComplementTextField.text = model.getComplement()
        neighborhoodTextField.setFieldValue(model.getNeighborhood())
        cityTextField.text = model.getCity()
        stateTextField.text = model.getState()
        focusAddressField(model.getStreet())
    }

    /**
     * Uses the street returned by the lookup, not the field text, to decide where accessibility
     * focus lands: the empty street field itself, or the number once a street is known.
     */
    private fun focusAddressField(street: String) {
        if (street.isEmpty()) {
            streetTextField.requestAccessibilityFocus()
        } else {
            addressNumberTextField.requestAccessibilityFocus()
        }
    }

    private fun showLoading(show: Boolean) {
        // One state for the whole form, not per field.
        formView.setFormState(if (show) InputState.LOADING else InputState.DONE)
    }

    private fun bindContinueClick() {
        // The click does not re-check canContinue or the fields; it relies on the button being
        // disabled while they are incomplete.
        continueButton.setOnClickListener {
            if (streetEmpty) {
                analytics.trackContinue("AlterarEnderecoCompleto:Cepunico")
            } else {
                analytics.trackContinue("AlterarEnderecoCompleto")
            }
            (activity as? UpdatePersonAddressActivity)?.confirmAddress(
                UpdatePersonAddressVO(
                    initialZipcode ?: "",
                    getState(),
                    getCity(),
                    getStreet(),
                    getNeighborhood(),
                    getAddressNumber(),
                    getComplement()
                )
            )
        }
    }

    private fun buildZipCodeInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = getString(R.string.input_zip_code_hint_text)
            val contentDescription = getString(R.string.hint_zipcode)
            // The limit of 9 is the same length the watcher below waits for before it starts a
            // lookup.
            val filters = listOf(InputFilter.LengthFilter(9))
            val loadingLabelStart = LoadingLabel(
                R.string.material_text_input_buscando_cep,
                R.string.loading_address_label_icon,
                null,
                InputLoadingLabelPosition.START,
                true
            )
            setData(InputItem(
                zipcodeFieldId,
                "",
                hint,
                0,
                filters,
                maxLines = 1,
                labelLoad = loadingLabelStart,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            // Zip code edits do not update the continue button; a complete code typed after a
            // not-found one is looked up and becomes the code sent on continue.
            addTextWatcher(TextMask.createDefault())
            addTextWatcher(object : ComposeTextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    val typedZipCode = editable.toString().removeMask()
                    // Length is measured on the masked text, but the comparison and the stored
                    // value use the unmasked code. Example: after a not-found code, a partly typed
                    // code does nothing; once the field reaches 9 characters with a different
                    // code, that code is stored and looked up. Typing the same code again does not
                    // repeat the request.
                    if (zipCodeNotFound && editable.length == 9 && typedZipCode != initialZipcode) {
                        // Stored before the result arrives, so a code that also fails is still the
                        // one kept, while the button stays off.
                        initialZipcode = typedZipCode
                        viewModel.getAddressByZipCode(typedZipCode)
                    }
                }
            })
            TextFieldUtils.configureInput(this)
        }
    }

    private fun buildStreetInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = context.getString(R.string.input_street_hint_text)
            val contentDescription = context.getString(R.string.hint_address_street)
            val filters = listOf(InputFilter.LengthFilter(40))
            setData(InputItem(
                streetFieldId,
                "",
                hint,
                inputFilters = filters,
                maxLines = 1,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            // Tracks only when the lookup left the street empty, the one case in which
            // setFieldValue leaves this field editable.
            setFocusListener(object : OnFocusListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus) {
                        val value = text.toString()
                        if (value.isNotEmpty() && streetEmpty) {
                            analytics.trackFullAddressField("Cepunico:Rua")
                        }
                    }
                }
            })
            // Street, number, neighborhood, city and state each get their own watcher, so any edit
            // to them recomputes the continue button.
            addTextWatcher(createTextWatcher())
            tag = streetFieldId
            announceLimitedFieldEnd()
        }
    }

    private fun buildNumberInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = getString(R.string.input_number_hint_text)
            val contentDescription = getString(R.string.hint_address_number)
            val filters = listOf(InputFilter.LengthFilter(8))
            setData(InputItem(
                addressNumberFieldId,
                "",
                hint,
                InputType.TYPE_CLASS_NUMBER,
                filters,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            // Unlike street and neighborhood, the number reports in both cases, under a different
            // label for each.
            setFocusListener(object : OnFocusListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus) {
                        if (text.toString().isNotEmpty()) {
                            if (streetEmpty) {
                                analytics.trackFullAddressField("Cepunico:Numero")
                            } else {
                                analytics.trackFullAddressField("Numero")
                            }
                        }
                    }
                }
            })
            addTextWatcher(createTextWatcher())
            tag = addressNumberFieldId
            announceLimitedFieldEnd()
        }
    }

    private fun buildComplementInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = getString(R.string.input_address_complement_hint_text)
            val contentDescription = getString(R.string.hint_address_complement)
            val filters = listOf(InputFilter.LengthFilter(15))
            setData(InputItem(
                complementFieldId,
                "",
                hint,
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                filters,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            setFocusListener(object : OnFocusListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus) {
                        if (text.toString().isNotEmpty()) {
                            if (streetEmpty) {
                                analytics.trackFullAddressField("Cepunico:Compl")
                            } else {
                                analytics.trackFullAddressField("Compl")
                            }
                        }
                    }
                }
            })
            // No text watcher is added, so complement edits never change the button.
            tag = complementFieldId
            announceLimitedFieldEnd()
        }
    }

    private fun buildNeighborhoodInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = getString(R.string.input_neighborhood_hint_text)
            val contentDescription = getString(R.string.hint_neighborhood)
            val filters = listOf(InputFilter.LengthFilter(40))
            setData(InputItem(
                neighborhoodFieldId,
                "",
                hint,
                inputFilters = filters,
                maxLines = 1,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            // Reports only in the unique-zip-code case, whatever value the lookup gave for the
            // neighborhood.
            setFocusListener(object : OnFocusListener {
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus) {
                        if (text.toString().isNotEmpty()) {
                            if (streetEmpty) {
                                analytics.trackFullAddressField("Cepunico:Bairro")
                            }
                        }
                    }
                }
            })
            addTextWatcher(createTextWatcher())
            tag = neighborhoodFieldId
        }
    }

    private fun buildCityInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = getString(R.string.input_city_hint_text)
            // City and state have no length filter and no focus analytics; their text comes from
            // the lookup, but they are never locked.
            setData(InputItem(
                cityFieldId,
                "",
                hint,
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            addTextWatcher(createTextWatcher())
            tag = cityFieldId
        }
    }

    private fun buildStateInput(): ItiMaterialTextInput {
        return ItiMaterialTextInput(requireContext()).apply {
            val hint = getString(R.string.input_living_state_hint_text)
            setData(InputItem(
                stateFieldId,
                "",
                hint,
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                labelColor = R.color.iti_c_medium_dark_gray
            ))
            addTextWatcher(createTextWatcher())
            tag = stateFieldId
        }
    }

    // Fields pre-filled from the zip code lookup stay locked; empty ones are left editable
    private fun ItiMaterialTextInput.setFieldValue(value: String?) {
        // Example: a lookup value of null or "" leaves the field empty and editable, while
        // "Centro" is shown and the field is disabled.
        text = value.orEmpty()
        enable = value.isNullOrEmpty()
    }

    /**
     * The getters read each field at call time, so both the button check and the click see the
     * current text.
     */
    private fun getStreet(): String {
        return streetTextField.text.toString()
    }

    private fun getAddressNumber(): String {
        return addressNumberTextField.text.toString()
    }

    private fun getComplement(): String {
        return addressComplementTextField.text.toString()
    }

    private fun getNeighborhood(): String {
        return neighborhoodTextField.text.toString()
    }

    private fun getCity(): String {
        return cityTextField.text.toString()
    }

    private fun getState(): String {
        return stateTextField.text.toString()
    }

    private fun updateContinueButtonState() {
        // Complement and zip code are not required. For example, street "Rua A", number "10",
        // neighborhood "Centro", city "X" and a blank state leave the button disabled. Whitespace
        // alone counts as blank. The button also stays disabled while the zip code was not found.
        canContinue = !zipCodeNotFound && getStreet().isNotBlank() && getAddressNumber().isNotBlank()
                && getNeighborhood().isNotBlank() && getCity().isNotBlank() && getState().isNotBlank()
        continueButton.isEnabled = canContinue
    }

    /**
     * A new instance is made for each field. The before and on callbacks only forward to the
     * defaults, and only afterTextChanged adds behavior.
     */
    private fun createTextWatcher(): TextWatcher = object : ComposeTextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
        }

        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            updateContinueButtonState()
        }
    }

}
