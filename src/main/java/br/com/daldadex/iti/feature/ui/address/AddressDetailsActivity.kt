/*
 * Collects the street number and complement of an address, shows the address text that the view
 * model publishes, and passes both inputs to AddressFlow.setAddressDetails when the user
 * continues. onCreate sets the layout before any setup call, because every view field is looked up
 * lazily on first use. The number field's text watcher switches the continue button on and off.
 * The view model records each user action under the same screen tag. TalkBack state decides the
 * field hints, whether the labels show and where focus goes on resume.
 */
package br.com.daldadex.iti.feature.ui.address

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.temp.views.EditTextOnboard
import br.com.daldadex.iti.feature.temp.views.errordialog.SystemErrorDialog
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackActive
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setEditTextFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showAccessibilityMessage
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itiloadingbutton.ItiLoadingButton

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The header's left icon id goes to the base class as the view to focus on restart. It is the same
 * icon that setAccessibilityFocusOnResume targets.
 */
class AddressDetailsActivity : BaseComponentCoreActivity(
    viewToFocusOnRestart = br.com.iti.headerview.R.id.left_iti_icon
), OnboardComponent {

    private val viewModel: AddressViewModel by viewModel()
    /**
     * A single injected dialog instance, so setupObservers checks isAdded before showing it to
     * avoid adding it twice.
     */
    private val errorDialog: SystemErrorDialog by inject()
    /**
     * Each lookup runs on first access, so it must come after setContentView in onCreate or
     * findViewById finds nothing.
     */
    private val headerView: ItiHeaderView by lazy { findViewById(R.id.header_address_details) }
    private val addressConfirmationText: AppCompatTextView by lazy { findViewById(R.id.tvAddressConfirmation) }
    private val addressNumberInput: EditTextOnboard by lazy { findViewById(R.id.etAddressNumber) }
    private val addressComplementInput: EditTextOnboard by lazy { findViewById(R.id.etAddressComplement) }
    private val addressNumberLabel: TextView by lazy { findViewById(R.id.textview_ab_email) }
    private val addressComplementLabel: TextView by lazy { findViewById(R.id.textview_ab_complement) }
    private val continueButton: ItiLoadingButton by lazy { findViewById(R.id.btn_next) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_address_details)

        setupEditTexts()
        setupStatusBar()
        setupHeader()
        setupContinueButton()
        setupObservers()

        // These tracking calls run once per onCreate, so a recreated activity tracks again, while
        // onResume does not.
        viewModel.trackClickEvent()
        viewModel.onboardingTrack("Endereco:Complemento")
    }

    override fun onResume() {
        super.onResume()

        // With TalkBack on, focus goes to the header icon instead of the number field, so the
        // keyboard does not open over the spoken heading.
        if (isTalkBackActive()) {
            setAccessibilityFocusOnResume()
        } else {
            addressNumberInput.setEditTextFocus(true)
        }
    }

    private fun setupStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white_F9F9F9)
        // Light status bar appearance makes the status bar icons dark so they stay readable on the
        // near-white color set above.
        WindowInsetsControllerCompat(window, headerView)
            .isAppearanceLightStatusBars = true
    }

    private fun setupHeader() {
        headerView.apply {
            setOnIconLeftClickListener {
                viewModel.trackBackClick("Endereco:Complemento")
                onBackPressed()
            }
            setOnIconRightClickListener {
                viewModel.trackCloseClick("Endereco:Complemento")
                // Close is delegated to AddressFlow with this activity, while back only calls
                // onBackPressed.
                AddressFlow.closeFlow(this@AddressDetailsActivity)
            }
        }
    }

    private fun setupEditTexts() {
        val addressNumberString = R.string.ob_et_hint_address_number
        // maxLength 8 must match the length check in createNumberNotEmptyListener, or the limit
        // announcement will never fire.
        addressNumberInput.setUpEditText(
            hint = if (isTalkBackActive()) {
                R.string.ob_til_hint_address_number
            } else {
                addressNumberString
            },
            upperLabel = addressNumberString,
            maxLength = 8,
            inputType = InputType.TYPE_CLASS_NUMBER,
            textWatcher = createNumberNotEmptyListener(),
            forceHighlight = true
        )
        addressNumberInput.setupFocusListener(
            addressNumberLabel,
            getString(R.string.ob_et_hint_address_number)
        )

        val addressComplementString = R.string.ob_et_hint_address_complement
        // maxLength 15 pairs with the check in createComplementNotEmptyListener in the same way.
        addressComplementInput.setUpEditText(
            hint = if (isTalkBackActive()) {
                R.string.ob_til_hint_address_complement
            } else {
                addressComplementString
            },
            upperLabel = addressComplementString,
            maxLength = 15,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
            textWatcher = createComplementNotEmptyListener(),
            forceHighlight = true
        )
        addressComplementInput.setupFocusListener(
            addressComplementLabel,
            getString(R.string.ob_et_hint_address_complement)
        )
    }

    /**
     * With TalkBack on, no focus listener is registered, so the layout hint stays as set in
     * setupEditTexts. Nothing runs when focus is lost, so after the first focus the hint stays
     * inside the field.
     */
    private fun EditTextOnboard.setupFocusListener(label: TextView, downLabelHint: String) {
        if (isTalkBackActive()) {
            // INVISIBLE rather than GONE keeps the label's space, so the fields do not shift
            // position.
            label.visibility = View.INVISIBLE
        } else {
            getEditText().setOnFocusChangeListener { _, hasFocus ->
                // On focus the hint moves from the layout to the field itself
                if (hasFocus) {
                    textInputLayout.hint = emptyString()
                    getEditText().hint = downLabelHint
                }
            }
        }
    }

    private fun setupContinueButton() {
        continueButton.setOnClickListener {
            viewModel.trackContinueEvent("Endereco:Complemento")
            // Both values are read at click time. The button is only enabled after a non-empty
            // number, but the complement may be empty.
            val addressNumber = addressNumberInput.getDocumentText()
            val addressComplement = addressComplementInput.getDocumentText()
            AddressFlow.setAddressDetails(addressNumber, addressComplement)
        }
    }

    private fun setupObservers() {
        viewModel.addressData.observeNonNull(this) { addressData ->
            addressConfirmationText.text = addressData
        }
        // A failed save of the whole address shows the same error dialog as the zip code screen.
        viewModel.addressState().observeNonNull(this) {
            // Only StateError opens the dialog. Other states leave the screen unchanged.
            if (it is StateError && !errorDialog.isAdded) {
                errorDialog.show(supportFragmentManager, localClassName)
            }
        }
    }

    /**
     * The continue button follows whether the number is empty. For example, typing "1" enables it
     * and deleting back to "" disables it. Null text leaves the button as it was.
     */
    private fun createNumberNotEmptyListener(): ComposeTextWatcher {
        return object : ComposeTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s?.let {
                    val value = it.isNotEmpty()

                    // The length is read from the field, not from s. Every change that leaves
                    // eight characters, such as "12345678", announces the limit again.
                    if (addressNumberInput.getDocumentText().length == 8) {
                        showAccessibilityMessage(getString(R.string.ob_acs_field_length))
                    }

                    continueButton.isEnabled = value
                }
            }
        }
    }

    /**
     * Unlike the number watcher, this one never touches the continue button, so the complement
     * does not gate continuing.
     */
    private fun createComplementNotEmptyListener(): ComposeTextWatcher {
        return object : ComposeTextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

                s?.let {
                    if (addressComplementInput.getDocumentText().length == 15) {
                        showAccessibilityMessage(getString(R.string.ob_acs_field_length))
                    }
                }
            }
        }
    }

    /**
     * The heading marking is deferred to the base class's accessibility-start callback rather than
     * applied right away.
     */
    private fun setAccessibilityFocusOnResume() {
        val icon = findViewById<View>(br.com.iti.headerview.R.id.left_iti_icon)
        setActionOnAccessibilityStart {
            icon.accessibilityHeading()
        }
    }
}
