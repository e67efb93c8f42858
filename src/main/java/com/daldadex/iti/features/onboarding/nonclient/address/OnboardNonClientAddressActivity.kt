/*
 * Collects a zip code from a non-client during onboarding, checks it locally and asks the view
 * model to look up the address; it then saves the address and navigates on success, or shows field
 * or system errors on failure. onCreate builds the views, wires the exit dialog and attaches
 * observers, then asks the view model to load a saved zip code, which the zipCode observer writes
 * back into the field. A button tap runs submitZipCode, and its result comes back through
 * addressState. A text watcher turns the button on and off as the user types.
 */
package com.daldadex.iti.features.onboarding.nonclient.address

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import br.com.daldadex.iti.feature.temp.views.modal.TeenagerMinorDialogVO
import br.com.daldadex.iti.sdk.customviews.extensions.startGenericError

import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.extensions.announceMessageForAccessibility
import com.daldadex.iti.core.extensions.focusOnView
import com.daldadex.iti.core.extensions.formatZipCode
import com.daldadex.iti.core.extensions.hasStatusCode
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.isComplete
import com.daldadex.iti.core.extensions.isFilled
import com.daldadex.iti.core.extensions.isGenericError
import com.daldadex.iti.core.extensions.isTalkbackOn
import com.daldadex.iti.core.extensions.isValidZipCode
import com.daldadex.iti.core.extensions.setMarginInterpolation
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.dialog.ExitOnboardListener
import com.daldadex.iti.features.onboarding.nonclient.TextFieldBuilder
import com.elrerix.core.masks.ComposeTextWatcher
import com.elrerix.iticontainercardview.ItiContainerCardView
import com.elrerix.itiloadingbutton.ItiLoadingButton

import javax.inject.Inject

class OnboardNonClientAddressActivity : BaseOnboardNonClientActivity() {

    /**
     * Injected; as a lateinit property, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: OnboardNonClientAddressViewModel

    /**
     * Built once on first access, so the same field instance gets the text watcher, sits in the
     * card and is read by formattedZipCode.
     */
    private val zipCodeTextField by lazy { TextFieldBuilder.createZipCodeInput(this) }
    private val containerCardView by lazy { findViewById<ItiContainerCardView>(R.id.iccvAddress) }
    private val loadingButton by lazy { findViewById<ItiLoadingButton>(R.id.ilbOnboardNonclientAddress) }
    private val onboardNotClientAddressView by lazy { findViewById<TextView>(R.id.tvOnboardNotClientAddress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupExitListener()
        onboardNotClientAddressView.setMarginInterpolation()
        // Observers are attached before loadZipCode and the dialog check, so results the view
        // model publishes have a listener.
        observeViewModel()
        viewModel.loadZipCode()
        if (viewModel.isAddressScreenPending) {
            showMinorAdDialog()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_onboard_non_client_address

    override fun getHeaderLeftIcon(): View =
        findViewById<View>(br.com.iti.headerview.R.id.left_iti_icon)

    private fun showMinorAdDialog() {
        // The dialog gets its arguments under a fixed key carrying the view model's flowScreens,
        // and is made non-cancelable so back or outside taps cannot dismiss it.
        val dialog = OnboardFeatureInitializer.getRoute().createTeenagerMinorDialog()

        val bundle = Bundle()
        bundle.putParcelable(
            "KEY_MINOR_AD_MODAL_CONTENT",
            TeenagerMinorDialogVO(viewModel.flowScreens)
        )
        dialog.arguments = bundle

        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, localClassName)
        }

        dialog.isCancelable = false
    }

    private fun setupExitListener() {
        exitOnboardDialog.setExitListener(object : ExitOnboardListener {
            override fun onExit() {
                // The exit dialog's onExit hands the current formatted field text to the view
                // model.
                viewModel.updateZipCode(formattedZipCode)
            }
        })
    }

    private fun initViews() {
        setHeaderMessage()
        setupListeners()
        configureCardView()
        zipCodeTextField.setFocusListener()
    }

    private fun focusZipCodeIfNeeded() {
        if (!isTalkbackOn) {
            focusOnView(zipCodeTextField)
        }
    }

    private fun observeViewModel() {
        setupNextScreenObserver(viewModel.screenState)
        observeUserAddressResponse()
        observeSavedZipCode()
    }

    private fun observeSavedZipCode() {
        viewModel.zipCode.observeNonNull(this) { value ->
            if (value.isNotEmpty()) {
                hideKeyboard()
                zipCodeTextField.text = value
                zipCodeTextField.clearFocus()
            }
        }
    }

    private val formattedZipCode: String
        get() = zipCodeTextField.text.toString().formatZipCode()

    private fun setupListeners() {
        zipCodeTextField.addTextWatcher(createZipCodeWatcher())
        loadingButton.setOnClickListener {
            // Focus is cleared and the tap tracked before submitting, so the submitted text is the
            // final edited value.
            clearTextFocus(currentFocus)
            trackFieldValue("Continuar", "")
            submitZipCode()
        }
    }

    private fun setHeaderMessage() {
        setupNonClientHeader(R.string.header_message_open_account, showCloseIcon = true)
    }

    private fun observeUserAddressResponse() {
        viewModel.addressState.observeNonNull(this) { state ->
            when (state) {
                is StateSuccess -> viewModel.saveAddressAndNavigate(
                    state.data, ScreenType.NON_CLIENT_ADDRESS
                )
                is StateError -> handleError(state.error)
                else -> showSystemError()
            }
        }
    }

    private fun handleError(e: Throwable) = when {
        // Checks run in order, so an error that is generic and also carries 422 opens the generic
        // error screen, not the field message.
        e.isGenericError() -> startGenericError()
        e.hasStatusCode(422) -> showZipCodeError(R.string.tv_zipcode_not_found)
        else -> showSystemError()
    }

    private fun showZipCodeError(errorMessage: Int) {
        // The message is shown on the field and also announced for screen reader users.
        val message = getString(errorMessage)
        zipCodeTextField.setError(true, message)
        zipCodeTextField.announceForAccessibility(message)
    }

    private fun configureCardView() {
        containerCardView.apply {
            inflateContentInto(this)
            styleContainerCard()
            setShadowEnabled(false)
        }
    }

    private fun submitZipCode() {
        val zipCode = formattedZipCode
        // Valid input clears the field error, announces loading and starts the lookup; invalid
        // input only marks the field, with no request sent.
        if (zipCode.isValidZipCode()) {
            announceMessageForAccessibility(getString(R.string.loading_progressbar))
            zipCodeTextField.setError(false)
            viewModel.loadAddressByZipCode(zipCode)
        } else {
            val invalidZipCode = getString(R.string.tv_invalid_zipcode)
            zipCodeTextField.setError(true, invalidZipCode)
        }
    }

    private fun inflateContentInto(containerView: ItiContainerCardView) {
        // Vertical container with the static address layout first and the zip field below it;
        // focus is requested only after the field is attached.
        val contentView = LinearLayout(containerView.context)
        contentView.setupVerticalLayout()
        contentView.addView(
            inflateLayout(
                contentView, R.layout.view_container_onboard_non_client_address
            )
        )
        contentView.addView(zipCodeTextField)
        containerView.setContent(contentView)
        focusZipCodeIfNeeded()
    }

    private fun createZipCodeWatcher() = object : ComposeTextWatcher {
        override fun afterTextChanged(editable: Editable) {
            super.afterTextChanged(editable)
            // Reacts only when the text is exactly 9 characters and filled; shorter or longer text
            // leaves the button unchanged here.
            if (editable.toString().length == 9 && editable.toString().isFilled()) {
                updateButtonState()
            }
        }

        // Runs before each edit, so it sees the text as it was before the change; when the check
        // fails the button is disabled.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            // A missing text yields "null" rather than a completeness flag
            if (zipCodeTextField.text?.isComplete().toString().isFilled()) {
                updateButtonState()
            } else {
                loadingButton.isEnabled = false
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (s != null) {
                // The length announcement needs 9 or more characters, TalkBack on and focus on the
                // field all at once.
                if (zipCodeTextField.text.toString().length >= 9 && isTalkbackOn && zipCodeTextField.hasFocus()) {
                    val msg = getString(R.string.acs_field_lenght)
                    announceMessageForAccessibility(msg)
                }
            }
        }
    }

    private fun updateButtonState() {
        // The enabled state is taken directly from hasInvalidInput on the field.
        loadingButton.isEnabled = zipCodeTextField.hasInvalidInput()
    }

    override fun getScreenName(): String = "Endereco:CEP"

    companion object
}
