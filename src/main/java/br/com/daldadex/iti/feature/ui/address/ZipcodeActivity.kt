/*
 * Collects a zipcode in a masked field and asks the shared view model to look up the address for
 * it. onCreate wires the field, the tooltip, the continue button and the address-state observer. A
 * continue click unmasks the text and checks it locally. It then either shows an inline error or
 * sets the button loading and calls findAddressBy. The observer routes success to AddressFlow and
 * errors to the connection-error screen, an inline error or a dialog. After any state it clears
 * the loading flag.
 */
package br.com.daldadex.iti.feature.ui.address

import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardRoute
import br.com.daldadex.iti.feature.temp.views.errordialog.SystemErrorDialog
import br.com.daldadex.iti.feature.ui.util.hasHttpStatusCode
import br.com.daldadex.iti.feature.ui.util.hasLeadingEightZeros
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValid
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showTooltip
import br.com.daldadex.iti.sdk.itiktxcore.extensions.unmask
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.core.masks.EditTextMask
import org.koin.android.ext.android.inject

class ZipcodeActivity : BaseAddressActivity(), OnboardComponent {

    /**
     * Resolved lazily through Koin and reused for every error, which is why showSystemErrorDialog
     * checks isAdded before showing it.
     */
    private val errorDialog: SystemErrorDialog by inject()
    private val onboardRoute: OnboardRoute by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupZipcodeField()
        setupTooltip()
        setupStatusBar()
        observeAddressState()
    }

    /**
     * Shows the same hint text both as a spoken announcement, when accessibility is on, and as a
     * visual tooltip on the icon.
     */
    private fun setupTooltip() {
        val tooltip = tooltipWrapper
        tooltip.applyAccessibility()
        InstrumentationCallbacks.setOnClickListenerCalled(tooltip) {
            if (isAccessibilityEnabled()) {
                tooltip.announceForAccessibility(getString(R.string.ob_tv_tooltip_address))
            }
            tooltipIcon.showTooltip(getString(R.string.ob_tv_tooltip_address), R.style.onboard_hint)
        }
    }

    /**
     * Wires the continue button's click, not any status bar.
     */
    private fun setupStatusBar() {
        InstrumentationCallbacks.setOnClickListenerCalled(continueButton) {
            // Validation and lookup use the unmasked text, not the displayed masked value.
            val cep = editText.getDocumentText().unmask()
            if (!cep.hasLeadingEightZeros() && cep.isValid()) {
                // Loading is reset only in the addressState observer, so it stays on until the
                // view model emits a state.
                continueButton.setLoading(true)
                viewModel.findAddressBy(cep)
            } else {
                editText.setError(getString(R.string.ob_tv_zipcode_not_found))
            }
            // Tracking runs on every click, whether the zipcode passed the local check or not.
            viewModel.track(getFlowName())
        }
    }

    private fun setupZipcodeField() {
        editText.apply {
            setTextInputLayoutHint(getString(R.string.ob_til_hint_residential_address))

            getEditText().also {
                it.hint = getString(R.string.ob_til_hint_residential_address)
            }
            // maxLength 9 matches the completeness threshold in the watcher, and the key listener
            // admits only digits and the hyphen.
            setUpEditText(
                hint = R.string.ob_et_hint_residential_address,
                maxLength = 9,
                inputType = InputType.TYPE_CLASS_PHONE,
                mask = EditTextMask.MASKPADRAONE.instance(),
                textWatcher = header,
                keyListener = DigitsKeyListener.getInstance("0987654321-"),
                singleLine = true
            )
        }
    }

    /**
     * Each read of this getter builds a new watcher object; setUpEditText reads it once during
     * setup.
     */
    private val header: ComposeTextWatcher
        get() = object : ComposeTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any typing clears a previous not-found error.
                editText.clearError()
                s?.let {
                    // The masked zipcode "00000-000" is complete at 9 characters
                    val isComplete = it.length >= 9
                    if (isComplete) {
                        this@ZipcodeActivity.announceAccessibility(getString(R.string.ob_acs_field_length))
                    }
                    // Deleting a character from a complete value drops it below 9 and disables the
                    // button again.
                    continueButton.setEnabled(isComplete)
                }
            }
        }

    private fun observeAddressState() {
        viewModel.addressState().observeNonNull(this@ZipcodeActivity) {
            // Any state that is neither success nor error falls to the generic error dialog.
            when (it) {
                is StateSuccess -> AddressFlow.continueWith(this@ZipcodeActivity, it.data)
                is StateError -> handleError(it.error)
                else -> showSystemErrorDialog()
            }

            // Runs after every branch, so the spinner stops whichever state arrives.
            continueButton.setLoading(false)
        }
    }

    private fun handleError(e: Throwable) {
        when {
            e.isNetworkError() -> openOnboardRoute()
            // A 422 response shows the same not-found message as the local validation failure.
            e.hasHttpStatusCode(422) -> editText.setError(getString(R.string.ob_tv_zipcode_not_found))
            else -> showSystemErrorDialog()
        }
    }

    private fun openOnboardRoute() {
        onboardRoute.connectionErrorIntent(this).let {
            startActivity(it)
        }
    }

    private fun showSystemErrorDialog() {
        // Without this check, a second error state while the dialog is showing would try to add
        // the same fragment instance again.
        if (!errorDialog.isAdded) {
            errorDialog.show(
                supportFragmentManager,
                localClassName,
            )
        }
    }

    override fun getFlowName(): String = "Endereco:CEP"
}
