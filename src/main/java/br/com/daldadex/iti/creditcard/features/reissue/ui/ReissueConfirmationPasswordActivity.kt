/*
 * Screen where the user re-enters the password carried in the launch intent's ReissueViewData.
 * onCreate records the confirm-password event and wires the click, back and field listeners.
 * Whenever the field's last digit is filled or cleared, the entry is compared with the stored
 * password, and the result drives the confirm button and the mismatch message. Confirming starts
 * the external reissue intent with the same view data, and the keyboard is shown on resume and
 * hidden on pause.
 */
package br.com.daldadex.iti.creditcard.features.reissue.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.dispatchKeyboardForFocus
import br.com.daldadex.iti.creditcard.common.utils.showKeyboard
import br.com.daldadex.iti.creditcard.databinding.ReissueConfirmationPasswordActivityBinding
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.features.reissue.tracker.ReissueTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes

import com.daldadex.iti.core.extensions.hideKeyboard

import org.koin.core.component.inject

class ReissueConfirmationPasswordActivity : BaseActivity(
    R.id.left_iti_icon
) {

    /**
     * The first access inflates the layout and sets it as the content view. That access happens in
     * setupViews, called from onCreate, so no view is touched before super.onCreate.
     */
    private val binding by lazy {
        ReissueConfirmationPasswordActivityBinding
            .inflate(layoutInflater).also {
                setContentView(it.root)
            }
    }

    private val externalRoutes by inject<CreditCardExternalRoutes>()

    private val tracker by inject<ReissueTracker>()

    /**
     * This is null when the intent lacks the extra. In that case confirming does nothing and
     * passwordsMatch compares the entry against null.
     */
    private val reissueReason by lazy {
        intent.getParcelableExtra<ReissueViewData>(REISSUE_REASON_SELECTED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackConfirmPassword()
        setupViews()
    }

    private fun setupViews() {
        setupConfirmClick()
        setBackButton()
        setPasswordField()
    }

    override fun onResume() {
        super.onResume()
        binding.itiPasswordConfirmation.clearFieldFocus()
        showKeyboard(binding.btnPasswordConfirm)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    /**
     * Hands key events to the accessibility helper for the password field and the confirm button.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // This runs before the default dispatch, whose result is returned unchanged.
        dispatchKeyboardForFocus(this, event, binding.itiPasswordConfirmation, binding.btnPasswordConfirm)
        return super.dispatchKeyEvent(event)
    }

    private fun setupConfirmClick() {
        binding.btnPasswordConfirm.setOnClickListener {
            // This is set on every tap, even when no view data is present, and hides the button
            // and its descendants from accessibility services.
            it.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            reissueReason?.let { viewData ->
                startActivity(externalRoutes.getReissueIntent(this, viewData))
            }
        }
    }

    private fun setBackButton() {
        binding.header.setOnIconLeftClickListener {
            onBackPressed()
        }
    }

    private fun setPasswordField() {
        binding.itiPasswordConfirmation.apply {
            addOnLastFieldFilledListener { isLastFieldFilled ->
                setConfirmButtonEnabled(isLastFieldFilled && passwordsMatch())
                // The flag passed on here means that no error should appear: filled and matching
                // hides the error, filled and different shows it, and not filled always hides it.
                if (isLastFieldFilled) {
                    refreshPasswordError(passwordsMatch())
                } else {
                    updatePasswordError(isLastFieldFilled.not())
                }
            }
            setPasswordVisibilityToggleTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.california_end_FF5592
                )
            )
        }
    }

    private fun passwordsMatch(): Boolean =
        binding.itiPasswordConfirmation.getPassword() == reissueReason?.password

    private fun refreshPasswordError(showError: Boolean) {
        updatePasswordError(showError)
    }

    /**
     * True hides the error and the visibility toggle, while false shows the mismatch text together
     * with the toggle.
     */
    private fun updatePasswordError(shouldShowError: Boolean) {
        binding.itiPasswordConfirmation.apply {
            showVisibilityToggle(shouldShowError.not())
            if (shouldShowError.not()) {
                showError(getString(R.string.reissue_password_different))
            } else {
                hideError()
            }
        }
    }

    private fun setConfirmButtonEnabled(shouldEnable: Boolean) {
        binding.btnPasswordConfirm.isEnabled = shouldEnable
    }

    companion object {
        private const val REISSUE_REASON_SELECTED = "ReissueReasonSelected"
        /**
         * REISSUE_REASON_SELECTED is private, so this is how other classes pass the view data.
         * clearTop removes any activities above an existing instance of this screen in the task.
         */
        fun createIntent(
            context: Context,
            viewData: ReissueViewData,
            clearTop: Boolean = false
        ): Intent =
            Intent(context, ReissueConfirmationPasswordActivity::class.java).apply {
                putExtra(REISSUE_REASON_SELECTED, viewData)
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
    }
}
