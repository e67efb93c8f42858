package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showMessage
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.util.SetupTextWatcher
import br.com.daldadex.iti.setup.core.util.Switcher
import br.com.daldadex.iti.setup.databinding.ActivityRequestAccountCardBinding
import br.com.daldadex.iti.setup.presentation.base.BaseSetupApiActivity
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import com.elrerix.core.extensions.applyTextStyle

/**
 * Base class for account card password registration activities.
 *
 * Provides common functionality for:
 * - Password field management
 * - Show/hide password toggle
 * - Keyboard handling
 * - Subtitle and error state handling
 *
 * Subclasses may override onPasswordReady() to react when the password reaches 3 or 4 digits.
 */
abstract class BaseRequestAccountCardActivity : BaseSetupApiActivity(), SetupTextWatcher {


    /**
     * Called when the password has 3 or 4 digits.
     * Empty by default.
     */
    open fun onPasswordReady() {
    }

    /**
     * View binding, inflated lazily on first access.
     */
    val binding: ActivityRequestAccountCardBinding by lazy {
        // Lazy because layoutInflater is only usable once the activity is attached; the first
        // access is in onCreate.
        ActivityRequestAccountCardBinding.inflate(layoutInflater)
    }

    /**
     * InputMethodManager for keyboard control.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        // Lazy because getSystemService needs the activity's context, which isn't ready during
        // construction.
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Icon switcher for password visibility toggle button.
     */
    private val iconSwitcher = Switcher("\uea8c", "\uea8d")

    /**
     * Label switcher for password visibility toggle button text.
     */
    private val labelSwitcher: Switcher<String> by lazy {
        Switcher(getString(R.string.txt_hide_password), getString(R.string.txt_show_password))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Every resume masks the password again, so a revealed password is hidden after leaving
        // and returning.
        binding.passwordField.apply {
            if (!isProtectedPassword) {
                setActionButtonText(labelSwitcher.toggle())
                setActionButtonIcon(iconSwitcher.toggle())
            }
            setProtectedPassword(true)
        }
    }


    /**
     * Configures password field with toggle and click listeners.
     *
     * @param tagShowPasswordButton Callback invoked when toggle button is clicked
     */
    fun bindPasswordToggle(tagShowPasswordButton: () -> Unit) {
        binding.passwordField.apply {
            // Set up text change listener for password validation
            setTextChangeListener(this@BaseRequestAccountCardActivity)

            // Set up toggle button click handler for show/hide password
            setButtonClickListener {
                // The protection flag flips on every click, and the label and icon toggle with it,
                // one step each.
                setProtectedPassword(!isProtectedPassword)
                setActionButtonText(labelSwitcher.toggle())
                setActionButtonIcon(iconSwitcher.toggle())
                tagShowPasswordButton()
            }
        }
    }


    /**
     * Sets the large title.
     */
    fun completeSetup(title: String) {
        binding.idsTitle.setTitleLarge(title)
    }

    /**
     * Sets subtitle text for password field instructions.
     * When the second line is empty, both subtitle views are hidden.
     *
     * @param subtitle1 First line of instruction text
     * @param subtitle2 Second line of instruction text
     */
    open fun setSubtitleText(
        subtitle1: String,
        subtitle2: String = ""
    ) {
        binding.run {
            idsTxtFirstSubtitlePasswordAccountCard.text = subtitle1
            // A non-empty second line only sets text and never makes either view visible again.
            if (subtitle2.isNotEmpty()) {
                idsTxtSecondSubtitlePasswordAccountCard.text = subtitle2
            } else {
                // The first line is hidden too, even though its text was just set.
                idsTxtFirstSubtitlePasswordAccountCard.gone()
                idsTxtSecondSubtitlePasswordAccountCard.gone()
            }
        }
    }

    /**
     * Shows error state with icon and message.
     *
     * @param subtitleText Text view whose text is shown as the error message
     * @param subtitleIcon Error icon to show
     */
    fun showErrorState(subtitleText: IdsText, subtitleIcon: IdsIcon) {
        subtitleText.setTextColor(
            Color.parseColor("#D50000")
        )
        subtitleText.visible()
        subtitleIcon.visible()
        // The message repeats whatever text the view already holds; this method sets no text of
        // its own.
        this.showMessage(subtitleText.text.toString())
    }

    /**
     * Handles password text changes for validation.
     * Triggers the callback at 3 or 4 digits, hides the keyboard at 4 and resets styles otherwise.
     */
    override fun afterTextChanged(s: Editable?) {
        // Length comes from the field's password, not from s, so both always describe the same
        // text.
        val passwordLength = binding.passwordField.getPassword().length

        when (passwordLength) {
            // Reaching 4 digits passes through 3 first, so onPasswordReady() normally runs twice
            // while typing.
            TEMP_PASSWORD_LENGTH -> onPasswordReady()
            // Only at 4 digits is the keyboard hidden; 3 digits leaves it open for another digit.
            PASS_MINIMUM_LENGTH -> {
                onPasswordReady()
                hideKeyboard()
            }
            else -> resetFieldStyles()
        }
    }

    /**
     * Hides the keyboard.
     */
    private fun hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(binding.passwordField.windowToken, 0)
    }

    /**
     * Resets field styles to default state.
     */
    open fun resetFieldStyles() {
        binding.idsTxtFirstSubtitlePasswordAccountCard
            .applyTextStyle(R.style.Ids_Text_Subtitle_Default)
        binding.idsTxtSecondSubtitlePasswordAccountCard
            .applyTextStyle(R.style.Ids_Text_Subtitle_Default)
        binding.idsIconErrorFirstSubtitlePasswordAccountCard.gone()
        binding.idsIconErrorSecondSubtitlePasswordAccountCard.gone()
        // Loading is stopped before the container is hidden, so it isn't still loading when shown
        // again.
        binding.idsFblPasswordAccountCard.setLoadingPrimaryButton(false)
        binding.idsFblPasswordAccountCard.gone()
    }

    // TextWatcher callbacks (implemented from SetupTextWatcher interface)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Delegates to the SetupTextWatcher default implementation
        super.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Delegates to the SetupTextWatcher default implementation
        super.onTextChanged(s, start, before, count)
    }

    companion object {
        // Password lengths that trigger onPasswordReady()
        private const val TEMP_PASSWORD_LENGTH = 3

        private const val PASS_MINIMUM_LENGTH = 4
    }
}
