/*
 * Collects a new card password during reissue and asks ReissuePasswordViewModel to validate it.
 * When the last digit is entered, the password is written onto the ReissueViewData taken from the
 * launching intent. Tapping confirm sends the password to validatePassword. States collected from
 * viewModel.state then drive the button spinner, navigation to ReissueConfirmationPasswordActivity
 * on Success, or an error sheet. The field is disabled on pause and before any error sheet;
 * onResume or the sheet's dismiss callback re-enables it.
 */
package br.com.daldadex.iti.creditcard.features.reissue.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.ui.custom.ModalView
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.clearAccessibilityFocus
import br.com.daldadex.iti.creditcard.common.utils.handleKeyEvent
import br.com.daldadex.iti.creditcard.common.utils.requestAccessibilityFocus
import br.com.daldadex.iti.creditcard.databinding.ReissueCreatePasswordActivityBinding
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissuePasswordViewModel
import br.com.daldadex.iti.creditcard.features.reissue.presentation.ReissueViewState
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReasonsExceptionResponse
import br.com.daldadex.iti.creditcard.features.reissue.tracker.ReissueTracker
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.setEnabled
import com.daldadex.iti.core.extensions.setVisible
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class ReissueCreatePasswordActivity :
    BaseActivity(R.id.left_iti_icon) {

    /**
     * Supplied by Koin, so the view model and its state flow outlive configuration changes of this
     * activity.
     */
    private val viewModel by viewModel<ReissuePasswordViewModel>()
    private val tracker: ReissueTracker by inject()

    /**
     * The first access inflates the layout and calls setContentView. initViews in onCreate is that
     * first access, so the content view is set there.
     */
    private val binding by lazy {
        ReissueCreatePasswordActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Null when the intent has no extra under EXTRA_REASON_SELECTED. In that case the password is
     * never stored and navigateToConfirmation starts nothing.
     */
    private val reissueReason by lazy {
        intent.getParcelableExtra<ReissueViewData>(EXTRA_REASON_SELECTED)
    }

    /**
     * Read from the field on every access, so it always reflects the current input rather than a
     * cached value.
     */
    private val password: String
        get() = binding.itiPassword.getPassword()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, including recreation after a configuration change.
        tracker.trackCreatePassword()
        initViews()
        observeViewState()
    }

    private fun ReissueCreatePasswordActivity.initViews() {
        initPasswordField()
        initConfirmButton()
        initHeader()
    }

    private fun initHeader(){
        binding.header.setOnIconLeftClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun ReissueCreatePasswordActivity.initConfirmButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.btnPasswordConfirm) { onConfirmClick() }
    }

    private fun ReissueCreatePasswordActivity.onConfirmClick() {
        viewModel.validatePassword(password = password)
    }

    private fun ReissueCreatePasswordActivity.initPasswordField() {
        binding.itiPassword.apply {
            // Runs whenever the filled state of the last digit changes. Filled shows the confirm
            // button and copies the password into reissueReason. Unfilled hides the button again
            // but leaves any password already copied.
            addOnLastFieldFilledListener { isLastFieldFilled ->
                if (isLastFieldFilled) {
                    updateFormState(button = true)
                    reissueReason?.password = binding.itiPassword.getPassword()
                } else {
                    updateFormState(button = false)
                }
            }
            setPasswordVisibilityToggleTextColor(
                ContextCompat.getColor(this.context, R.color.california_end_FF5592))
        }
    }

    /**
     * Passes every key event to handleKeyEvent along with the field and button. It then returns
     * the normal dispatch result, so the event still reaches the window.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        handleKeyEvent(activity = this, event = event, fieldInput = binding.itiPassword, button = binding.btnPasswordConfirm)
        return super.dispatchKeyEvent(event)
    }

    /**
     * Disabling the field and dropping its focus keeps input closed while the screen is paused or
     * an error sheet is open.
     */
    private fun resetPasswordInput() {
        binding.itiPassword.apply {
            setEnabled(enabled = false)
            clearFieldFocus()
        }
    }

    /**
     * The confirm button and the warnings container are always in opposite visibility states.
     */
    private fun updateFormState(button: Boolean) {
        binding.btnPasswordConfirm.setVisible(visible = button)
        binding.containerPasswordWarnings.setVisible(visible = !button)
    }

    private fun ReissueCreatePasswordActivity.setLoading(loading: Boolean) {
        binding.btnPasswordConfirm.setLoading(loading)
    }

    private fun ReissueCreatePasswordActivity.observeViewState() {
        // Collection starts only once the lifecycle reaches CREATED. Every state first updates the
        // spinner, so Loading turns it on and any other state, including ones ignored by the when,
        // turns it off.
        this.lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                setLoading(loading = it is ReissueViewState.Loading)
                when (it) {
                    is ReissueViewState.NetworkError -> handleNetworkError()
                    is ReissueViewState.Success -> handleSuccess()
                    is ReissueViewState.Error -> handleError()
                    is ReissueViewState.PasswordError -> handlePasswordError(it.reason)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Re-enables the field that onPause disabled and moves accessibility focus to the confirm
     * button. Returning from the confirmation screen therefore starts with an editable, unfocused
     * field.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            itiPassword.setEnabled(enabled = true)
            itiPassword.clearFieldFocus()
            btnPasswordConfirm.requestAccessibilityFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        resetPasswordInput()
    }

    /**
     * Only navigates when reissueReason is present. The accessibility change is applied either
     * way.
     */
    private fun handleSuccess() {
        navigateToConfirmation()
        // Keep accessibility services off the button once the next screen is opened
        binding.btnPasswordConfirm.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    private fun ReissueCreatePasswordActivity.handlePasswordError(reason: ReasonsExceptionResponse) {
        // The reason's tag is tracked as a page name, so each password rejection reason is
        // reported separately.
        tracker.trackPage(reason.tag)
        resetPasswordInput()
        showPasswordErrorModal(reason = reason)
    }

    private fun ReissueCreatePasswordActivity.showPasswordErrorModal(reason: ReasonsExceptionResponse) {
        ModalView(this).apply {
            modalTitle = reason.title
            modalSubtitle = reason.description
            buttonText = getString(R.string.reissue_password_modal_button)

            // The dismiss callback clears and re-enables the field. A rejected password is
            // therefore never left in place once the sheet closes.
            showPasswordDialog(this@showPasswordErrorModal, this) {
                clearPasswordFields()
            }
        }
    }

    private fun ReissueCreatePasswordActivity.handleError() {
        tracker.trackGenericError()
        resetPasswordInput()
        // Both callbacks passed to showGenericError restore the field the same way, so either way
        // out of the error screen leaves an empty, editable input.
        ScreenError.showGenericError(
            this,
            this,
            { clearPasswordFields() },
            { clearPasswordFields() })

    }

    private fun ReissueCreatePasswordActivity.handleNetworkError() {
        tracker.trackConnectionError()
        resetPasswordInput()
        // Same pattern as handleError, but with the connection-error tracker event and the network
        // error screen.
        ScreenError.showNetworkError(
            this,
            this,
            { clearPasswordFields() },
            { clearPasswordFields() })
    }


    private fun ReissueCreatePasswordActivity.clearPasswordFields() {
        binding.itiPassword.apply {
            clearPassword()
            setEnabled(enabled = true)
            clearFieldFocus()
        }
        // Accessibility focus is cleared after the field reset so a screen reader does not stay on
        // a stale element.
        clearAccessibilityFocus()
    }

    private fun navigateToConfirmation() {
        // Passes the same ReissueViewData instance that the field listener wrote the password
        // onto.
        reissueReason?.let { data ->
            startActivity(
                ReissueConfirmationPasswordActivity.createIntent(
                    this@ReissueCreatePasswordActivity,
                    data
                )
            )
        }
    }

    /**
     * Shows the ModalView inside a bottom sheet with a show/hide indicator and the given dismiss
     * callback. After show, the modal's button is wired to dismiss the returned sheet.
     */
    private fun ReissueCreatePasswordActivity.showPasswordDialog(
        activity: AppCompatActivity,
        view: ModalView,
        dismiss: () -> Unit
    ): BottomSheetView = BottomSheetProvider(
        activity, {
            setShowHideIndicator { true }
            setView { view }
            setOnDismiss { dismiss() }
        }
    ).show().apply {
        view.setOnLoadingButtonClickListener {
            this@apply.dismiss()
        }
    }

    companion object {
        const val EXTRA_REASON_SELECTED = "ReissueReasonSelected"

        /**
         * A null reissueReason is put into the intent as is; the target then reads null. With
         * isInitialIntent, FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance
         * in the task instead of stacking a new copy.
         */
        fun createIntent(
            context: Context,
            reissueReason: ReissueViewData?,
            isInitialIntent: Boolean = false
        ): Intent =
            Intent(context, ReissueCreatePasswordActivity::class.java).apply {
                putExtra(EXTRA_REASON_SELECTED, reissueReason)
                if (isInitialIntent) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
    }
}
