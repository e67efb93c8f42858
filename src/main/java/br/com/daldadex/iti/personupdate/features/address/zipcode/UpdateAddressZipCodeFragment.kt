/*
 * Collects a zip code, lets the user continue only when a complete entry passes validation, and
 * hands the unmasked code to the hosting activity. The last code confirmed with continue is kept
 * in the companion object, shared by every instance, so a new fragment pre-fills the field and
 * passes that code to the activity as soon as its view is created. Views are bound first, then the
 * input is built, the saved address is sent, and finally the click listener is attached.
 */
package br.com.daldadex.iti.personupdate.features.address.zipcode

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.features.address.analytics.UpdateAddressAnalytics
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddress
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressActivity
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO
import br.com.daldadex.iti.personupdate.features.common.customviews.TextMask
import br.com.daldadex.iti.personupdate.features.common.ui.PersonUpdateComponent
import br.com.daldadex.iti.personupdate.features.common.utils.TextFieldUtils
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.ZipCodeValidator
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatZipCode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.removeMask
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.itimaterialtextinput.ItiFormInputView
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.data.InputItem
import org.koin.android.ext.android.inject

class UpdateAddressZipCodeFragment :
    BaseComponentCoreFragment(R.layout.fragment_update_address_zip_code), PersonUpdateComponent {

    companion object {
        fun newInstance() = UpdateAddressZipCodeFragment()
        /**
         * Holds the unmasked code from the last continue click and outlives any single fragment;
         * null until the first click.
         */
        private var zipCode: String? = null
    }

    private lateinit var formView: ItiFormInputView
    private lateinit var continueButton: AppCompatButton
    private lateinit var zipCodeTextInput: ItiMaterialTextInput

    private val analytics: UpdateAddressAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackChangeZipCode()

        formView = view.findViewById(R.id.formUpdateZipcode)
        // The button must be bound before setupInput runs, because setupInput and the text watcher
        // both write to its enabled state.
        continueButton = view.findViewById(R.id.btnUpdateZipCodeNext)

        setupInput()
        sendAddressToActivity()
        setupClickListener()
    }

    private fun sendAddressToActivity() {
        // If the host does not implement UpdatePersonAddress nothing is sent; with no saved code
        // the value object gets an empty string.
        val address = if (activity is UpdatePersonAddress) activity as UpdatePersonAddress else null
        address?.address = UpdatePersonAddressVO(zipCode ?: "")

    }

    private fun setupInput() {
        zipCodeTextInput = ItiMaterialTextInput(requireContext()).apply {
            setData(
                InputItem(
                    "zipcodeField",
                    "",
                    getString(R.string.input_zip_code_hint_text),
                    3,
                    listOf(InputFilter.LengthFilter(9)),
                    placeholder = getString(R.string.hint_zipcode),
                    maxLines = 1,
                    labelColor = R.color.iti_c_medium_dark_gray
                )
            )
            addTextWatcher(createTextWatcher())
            addTextWatcher(TextMask.createDefault())
            TextFieldUtils.configureInput(this)
            setupAccessibility()
        }

        when {
            zipCode.isNullOrEmpty() -> Unit
            else -> {
                // The stored value is unmasked, so it is formatted again for display, and the
                // button is enabled without re-validating because the code was already accepted
                // once.
                zipCodeTextInput.text = zipCode.orEmpty().formatZipCode()
                continueButton.isEnabled = true
            }
        }
        formView.addInput(zipCodeTextInput)
    }

    private fun createTextWatcher(): TextWatcher = object : ComposeTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            // Disabling on every change means only a complete, valid entry can turn the button
            // back on.
            continueButton.isEnabled = false

            // 9 characters: a complete masked zip code
            when (editable.length) {
                // Any other length clears the error, so the invalid message and its analytics
                // event only happen on a full-length entry that fails validation.
                9 -> when {
                    ZipCodeValidator.isValid(editable) -> continueButton.isEnabled = true
                    else -> {
                        analytics.trackZipCodeInvalid()
                        zipCodeTextInput.setError(
                            true, getString(R.string.input_zip_code_error_invalid)
                        )
                    }
                }
                else -> zipCodeTextInput.setError(false)
            }
        }
    }

    private fun setupClickListener() {
        continueButton.setOnClickListener {
            onContinueClick(it)
        }
    }

    private fun onContinueClick(view: View) {
        analytics.trackContinue("AlterarEnderecoCEP")
        // This casts to the concrete activity rather than the interface used in
        // sendAddressToActivity; with any other host the code is still saved but nothing moves
        // forward.
        val address = if (activity is UpdatePersonAddressActivity) activity as UpdatePersonAddressActivity else null
        // Saved unmasked in the companion, so both the next pre-fill and the activity receive the
        // bare digits rather than the masked text.
        zipCode = zipCodeTextInput.text.toString().removeMask()
        address?.showAddressComplete(zipCode.orEmpty())
    }
}
