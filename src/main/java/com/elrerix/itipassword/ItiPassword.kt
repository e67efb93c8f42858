package com.elrerix.itipassword

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.itipassword.R
import com.elrerix.core.extensions.color
import com.elrerix.core.extensions.dimen
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.core.extensions.tintView
import com.elrerix.core.extensions.useStyledAttributes
import com.elrerix.core.extensions.visible
import com.elrerix.core.extensions.visibleIf
import com.elrerix.icon.ItiIcon

/**
 * Password component built on an [ItiAuthenticationView] and an optional
 * password visibility toggle.
 *
 * Use [fieldCount] (or `app:field_count`) to configure how many fields
 * are displayed.
 *
 * @property fieldCount Programmatic default for `field_count`.
 */
class ItiPassword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val fieldCount: Int = 6
) : ConstraintLayout(context, attrs) {

    private val tvInvalidPassword: TextView by lazy { findViewById(R.id.tvInvalidPassword) }
    private val iconPasswordVisibilityToggle: ItiIcon by lazy { findViewById(R.id.iconPasswordVisibilityToggle) }
    private val tvPasswordVisibilityToggle: TextView by lazy { findViewById(R.id.tvPasswordVisibilityToggle) }
    private val containerAuthentication: FrameLayout by lazy { findViewById(R.id.containerAuthentication) }
    private val containerPasswordVisibilityToggle: ConstraintLayout by lazy { findViewById(R.id.containerPasswordVisibilityToggle) }

    private lateinit var authenticationView: ItiAuthenticationView
    private var showingError: Boolean = false
    private var passwordVisible: Boolean = false
    private var visibilityToggleEnabled: Boolean = true

    init {
        // The layout must be inflated before any lazy view is read. addAuthenticationView needs
        // containerAuthentication to exist.
        inflate(context, R.layout.itimalia_password, this)

        context.useStyledAttributes(attrs, R.styleable.ItiPassword) {
            // This must run before setFieldBackground below, because authenticationView is
            // lateinit and is first assigned here. The XML `field_count` wins, and the constructor
            // value is only the fallback.
            addAuthenticationView(
                fieldCount = getInteger(R.styleable.ItiPassword_field_count, this@ItiPassword.fieldCount)
            )

            val background =
                getResourceId(R.styleable.ItiPassword_field_background_selector, R.drawable.itimalia_password_field_background)
            setFieldBackground(background)

            val showPasswordVisibilityToggle =
                getBoolean(R.styleable.ItiPassword_show_password_visibility_toggle, true)
            visibilityToggleEnabled = showPasswordVisibilityToggle
            showVisibilityToggle(show = showPasswordVisibilityToggle)

            val visibilityToggleTextColor =
                getColor(R.styleable.ItiPassword_password_visibility_toggle_text_color, color(R.color.selector_orange_text_color))
            setPasswordVisibilityToggleTextColor(visibilityToggleTextColor)
        }

        // passwordVisible starts false, so the toggle is first announced with the "show password"
        // label.
        setupAccessibility()
        applyIconTextSize()
        setupVisibilityToggleListener()
    }

    private fun addAuthenticationView(fieldCount: Int) {
        authenticationView = ItiAuthenticationView(context, fieldCount = fieldCount)
        containerAuthentication.addView(authenticationView)
    }

    private fun setupAccessibility() {
        updateToggleAccessibility()
    }

    private fun updateToggleAccessibility() {
        containerPasswordVisibilityToggle.setAccessibility(
            className = "android.widget.Button",
            contentDescription = toggleLabel,
            longClick = toggleLabel
        )
    }

    /**
     * COMPLEX_UNIT_PX applies the dimension value as raw pixels, with no further sp scaling.
     */
    private fun applyIconTextSize() {
        iconPasswordVisibilityToggle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            dimen(R.dimen.itipassword_visibility_toggle_icon_text_size)
        )
    }

    private fun setupVisibilityToggleListener() {
        containerPasswordVisibilityToggle.setOnClickListener {
            // The state flips first because toggleLabel and the icon choice both read
            // passwordVisible. While the password is shown, the label and icon offer to hide it.
            passwordVisible = !passwordVisible
            it.contentDescription = toggleLabel
            tvPasswordVisibilityToggle.text = toggleLabel
            iconPasswordVisibilityToggle.text = context.getString(
                if (passwordVisible) R.string.itimalia_icon_eye_close
                else R.string.itimalia_icon_eye_open
            )
            authenticationView.setPasswordVisible(passwordVisible)
            updateToggleAccessibility()
        }
    }

    private val toggleLabel: String
        get() =
            if (passwordVisible) context.getString(R.string.itipassword_hide_password)
            else context.getString(R.string.itipassword_show_password)

    /**
     * Updates the field background drawable of the authentication view.
     *
     * @param drawableResourceId Background resource id.
     */
    fun setFieldBackground(@DrawableRes drawableResourceId: Int) {
        authenticationView.setFieldBackground(drawableResourceId)
    }

    /**
     * Clears focus from the authentication view.
     */
    fun clearFieldFocus() {
        authenticationView.clearFocus()
    }

    /**
     * Clears the entered password.
     */
    fun clearPassword() {
        authenticationView.clearAll()
    }

    /**
     * This behaves the same as clearPassword.
     */
    fun resetPassword() {
        clearPassword()
    }

    /**
     * Returns the entered password.
     */
    fun getPassword(): String = authenticationView.getPassword()

    /**
     * Focuses the first field and opens the keyboard.
     */
    fun openKeyboard() = authenticationView.openKeyboard()

    /**
     * Sets visibility-toggle icon and text color.
     */
    fun setPasswordVisibilityToggleTextColor(@ColorInt resolvedColor: Int) {
        // The icon and the label share one color so the toggle reads as a single control.
        iconPasswordVisibilityToggle.setTextColor(resolvedColor)
        tvPasswordVisibilityToggle.setTextColor(resolvedColor)
    }

    /**
     * Shows or hides the visibility toggle action area.
     *
     * @param show `true` to show, `false` to hide.
     */
    fun showVisibilityToggle(show: Boolean) {
        containerPasswordVisibilityToggle.visibleIf(
            shouldShow = show
        )
    }

    /**
     * Displays an invalid-password error and hides the visibility toggle.
     *
     * @param errorMessage Error text shown to the user.
     */
    fun showError(errorMessage: String) {
        context.tintView(authenticationView, valueColor = R.color.itimalia_error_light)
        showingError = true
        tvInvalidPassword.text = errorMessage
        // The error is announced so screen readers speak it without focus moving to the message.
        tvInvalidPassword.announceForAccessibility(errorMessage)
        tvInvalidPassword.visible()
        // The toggle stays gone until hideError restores it.
        containerPasswordVisibilityToggle.gone()
    }

    /**
     * Hides the invalid-password error state.
     */
    fun hideError() {
        tvInvalidPassword.hide()
        // This restores the toggle as the XML attribute set it, whatever showVisibilityToggle set
        // last.
        containerPasswordVisibilityToggle.visibleIf(shouldShow = visibilityToggleEnabled)
        showingError = false
    }

    /**
     * Sets a predefined "passwords do not match" error.
     */
    fun showPasswordsDontMatchError() =
        showError(context.getString(R.string.itipassword_passwords_dont_match))

    /**
     * Adds a text watcher to the authentication view.
     */
    fun addTextWatcher(textWatcher: TextWatcher) = authenticationView.addTextWatcher(textWatcher)

    /**
     * Registers a callback invoked after each text change.
     *
     * @param action Receives `true` when the changed text is not empty.
     */
    fun addOnLastFieldFilledListener(action: (Boolean) -> Unit) {
        addTextWatcher(object : TextWatcher {
            // Each registered listener keeps its own flag. It is set in onTextChanged and reported
            // in afterTextChanged, which follows for the same change.
            private var lastFieldFilled = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                // This is false once the text becomes empty, so deletions are reported too.
                lastFieldFilled = char.isNotEmpty()
            }

            // The action runs on every change, not only when the filled state flips.
            override fun afterTextChanged(editable: Editable) = action(lastFieldFilled)
        })
    }

    /**
     * Enables or disables automatic focus removal when the last field is filled.
     */
    fun setFocusRemovalOnLastFieldFilled(shouldRemoveFocus: Boolean) {
        authenticationView.setFocusRemovalOnLastFieldFilled(shouldRemoveFocus)
    }

}
