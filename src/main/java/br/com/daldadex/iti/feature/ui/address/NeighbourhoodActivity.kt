/*
 * Neighbourhood step of the address form: it hides the tooltip, sets up the shared edit text with
 * sentence capitalization and focus, enables continue only while text is present, and on continue
 * reports the tap and passes the typed text to AddressFlow.navigateFromNeighbourhood.
 */
package br.com.daldadex.iti.feature.ui.address

import android.os.Bundle
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.text.TextWatcher
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewVisible
import com.elrerix.core.masks.ComposeTextWatcher

class NeighbourhoodActivity : BaseAddressActivity(), OnboardComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handleUI()
    }

    override fun getFlowName(): String = "Endereco:Bairro"

    /**
     * Runs with editText as receiver so the setupEditText extension applies to it; it is called
     * only after super.onCreate has set the layout.
     */
    private fun handleUI() = with(editText) {
        hideTooltip()
        setupEditText()
        setupHeader()
    }

    private fun hideTooltip() {
        tooltipWrapper.setViewVisible(false)
    }

    private fun EditTextOnboard.setupEditText() {
        setTextInputLayoutHint(getString(R.string.ob_til_hint_residential_neighborhood))

        setUpEditText(
            hint = R.string.ob_et_hint_neighborhood,
            inputType = TYPE_TEXT_FLAG_CAP_SENTENCES,
            textWatcher = neighbourhoodTextListener(),
            requestFocus = true
        )
    }

    private fun neighbourhoodTextListener(): TextWatcher = object : ComposeTextWatcher {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence leaves the button as it was; deleting the last character disables it
            // and typing one character enables it again.
            charSequence?.run {
                continueButton.isEnabled = this.isNotEmpty()
            }
        }
    }

    /**
     * Despite its name this wires the continue button, and being private it is separate from the
     * base class's own header setup.
     */
    private fun setupHeader() {
        continueButton.setOnClickListener {
            viewModel.onContinue(getFlowName())
            AddressFlow.navigateFromNeighbourhood(
                context = this,
                value = editText.getDocumentText()
            )
        }
    }
}
