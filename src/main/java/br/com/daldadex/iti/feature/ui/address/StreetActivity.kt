/*
 * Street step of the address form: it hides the tooltip and its icon, caps input at 115
 * characters, clears the field error on each change, enables continue only for non-empty text, and
 * on continue reports the tap and passes the text to AddressFlow.navigateFromStreet.
 */
package br.com.daldadex.iti.feature.ui.address

import android.os.Bundle
import android.text.TextWatcher
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.masks.ComposeTextWatcher

class StreetActivity : BaseAddressActivity(), OnboardComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleUI()
    }

    override fun getFlowName(): String = "Endereco:ConfirmarRua"

    private fun handleUI() = with(editText) {
        hideTooltips()
        setupEditText()
        setupHeader()
    }

    private fun hideTooltips() = with(tooltipWrapper) {
        setVisible(false)
        tooltipIcon.setVisible(false)
    }

    private fun EditTextOnboard.setupEditText() {
        // Matches the 115 check in the text watcher, which shows a toast when that length is
        // reached.
        setMaxLength(115)
        setTextInputLayoutHint(getString(R.string.ob_til_hint_street))
        getEditText().hint = getString(R.string.ob_til_hint_street)

        setUpEditText(
            hint = R.string.ob_et_hint_street_address,
            textWatcher = getTextWatcher(),
            requestFocus = true
        )
    }

    private fun getTextWatcher(): TextWatcher = object : ComposeTextWatcher {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any error shown on the field is cleared on every change, before the text is checked.
            editText.clearError()
            charSequence?.run {
                val isButtonEnabled = this.isNotEmpty()

                // Shows the toast whenever a change leaves exactly 115 characters, for example
                // typing the 115th; at 114 characters nothing is shown.
                if (this.length == 115) {
                    showToast(this@StreetActivity, getString(R.string.ob_acs_field_length))
                }

                continueButton.isEnabled = isButtonEnabled
            }
        }
    }

    /**
     * Despite its name this wires the continue button; being private, it is separate from the base
     * class's header setup.
     */
    private fun setupHeader() {
        continueButton.setOnClickListener {
            viewModel.onContinue(getFlowName())
            AddressFlow.navigateFromStreet(
                context = this,
                value = editText.getDocumentText()
            )
        }
    }
}
