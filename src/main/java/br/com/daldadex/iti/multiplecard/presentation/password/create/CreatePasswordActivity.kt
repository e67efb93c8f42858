/*
 * Runs the screen where the user types a new password: the view model validates it, and on success
 * the screen opens the confirmation screen with that password. onCreate wires the views and
 * listeners, then collects two view-model flows. The button enabled state follows buttonEnabled.
 * resultState drives the loading spinner, navigation or error display. The flags resultHandled and
 * skipReplayedResult are saved across recreation so that a Success or Error emitted again to the
 * new instance is not acted on a second time.
 */
package br.com.daldadex.iti.multiplecard.presentation.password.create

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.component.CmoFooterComponent
import br.com.daldadex.iti.component.customitipassword.CustomItiPassword
import br.com.daldadex.iti.component.data.CmoFooterData
import br.com.daldadex.iti.component.data.CmoFooterViewParams
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.createAnalyticsPassword
import br.com.daldadex.iti.multiplecard.domain.enumerator.EnumErrorCode
import br.com.daldadex.iti.multiplecard.domain.enumerator.findByCode
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showError
import br.com.daldadex.iti.multiplecard.presentation.password.confirm.ConfirmPasswordActivity
import br.com.daldadex.iti.multiplecard.presentation.password.create.viewmodel.CreatePasswordViewModel
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAPIError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getAccessibilityMessage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isLargeSize
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toggleKeyboard
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePasswordActivity : BaseInjectActivity(R.layout.layout_input_password) {
    private val viewModel: CreatePasswordViewModel by viewModel()
    /**
     * The cast fails with ClassCastException if getAnalytics returns another type, which would
     * surface at the track call in onCreate.
     */
    private val analytics: ItauAnalytics by lazy { getAnalytics(this) as ItauAnalytics }
    /**
     * These views are looked up on first access, so none may be touched before the layout is in
     * place; setupViews in onCreate is the first place that uses them.
     */
    private val headerView by lazy { findViewById<View>(R.id.ihv_password) as ItiHeaderView }
    private val titleText by lazy { findViewById<View>(R.id.ids_title_password) as IdsText }
    private val passwordInput by lazy { findViewById<View>(R.id.ip_password_input) as CustomItiPassword }
    private val mainButton by lazy { findViewById<View>(R.id.ids_main_btn_password) as IdsMainButton }
    private val footer by lazy { findViewById<View>(R.id.iti_footer_password) as CmoFooterComponent }
    /**
     * True when the last collected result was Success or Error, and false after Idle or Loading;
     * it is written to the saved state.
     */
    private var resultHandled = false
    /**
     * Set only from the saved state, and cleared by the first result collected afterwards.
     */
    private var skipReplayedResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle, such as on a first launch, gives false, so nothing is skipped.
        skipReplayedResult = savedInstanceState?.getBoolean("result_handled") == true
        setupViews()
        setupActions()
        observeFlows()
        setupBackDescription()
        // Runs on every onCreate, including recreation after a configuration change.
        analytics.track(createAnalyticsPassword())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("result_handled", resultHandled)
    }

    private fun setupViews() {
        if (!isLargeSize()) passwordInput.setDynamicTextSize()
        footer.setItiFooterList(buildFooterItems())
        titleText.apply { text = getString(R.string.create_password_title) }
        mainButton.apply { text = getString(R.string.create_password_button_label) }
        footer.visibility = View.VISIBLE
    }

    private fun setupActions() {
        setupPasswordWatcher()

        // The keyboard is hidden and the field cleared before the screen closes.
        headerView.setOnIconLeftClickListener {
            clearPasswordInput()
            finish()
        }

        mainButton.setOnClickListener {
            // Validation returns nothing here; its outcome arrives through resultState in
            // observePasswordValidation.
            passwordInput.toggleKeyboard(false)
            viewModel.validatePassword(passwordInput.getPassword())
        }
    }

    private fun setupPasswordWatcher() {
        passwordInput.setOnInputChangedListener(object : TextWatcher {
            private var isInsert = false
            private var isPaste = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Cases: typing into an empty selection gives count 0 and after 1, so both flags
                // are true and statuses are updated. Deleting gives after 0, so statuses are
                // reset. Replacing one character with one gives count 1 and after 1, so nothing
                // happens.
                isInsert = after == 1
                isPaste = after == 1 && count != 1
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                when {
                    // Any change that does not add exactly one character, including a
                    // multi-character paste, resets the rule statuses.
                    !isInsert -> viewModel.resetStatuses()
                    isInsert && isPaste -> viewModel.updateStatuses(passwordInput.getPassword())
                }
            }
        })
    }

    private fun observeFlows() {
        observeButtonEnabler()
        observePasswordValidation()
    }

    /**
     * Collection suspends while the activity is below STARTED and resumes when it starts again.
     */
    private fun observeButtonEnabler() = lifecycleScope.launchWhenStarted {
        viewModel.buttonEnabled.collect { isEnabled ->
            mainButton.isEnabled = isEnabled
        }
    }

    private fun observePasswordValidation() = lifecycleScope.launchWhenStarted {
        viewModel.resultState.collect { result ->
            val replayed = skipReplayedResult
            skipReplayedResult = false
            // Idle and Loading set this to false, so a recreation during loading does not skip the
            // next result.
            resultHandled = result is Result.Success || result is Result.Error
            when (result) {
                is Result.Idle -> Unit
                is Result.Loading -> mainButton.isLoading = true
                is Result.Success -> if (!replayed) navigateToConfirm()
                is Result.Error -> {
                    // handleError is passed to showError as its callback; a replayed error is
                    // neither shown again nor handled.
                    if (!replayed) showError(this@CreatePasswordActivity, result.throwable, analytics) {
                        handleError(result.throwable)
                    }
                }
            }
            // Runs for replayed results as well, so the spinner never stays on after a recreation.
            if (result !is Result.Loading) mainButton.isLoading = false
        }
    }

    private fun navigateToConfirm() {
        val it = Intent(this, ConfirmPasswordActivity::class.java)
        // The password is read from the field at navigation time and sent under the key
        // inserted_password.
        it.putExtra("inserted_password", passwordInput.getPassword())
        startActivity(it)
    }

    // CPF and birth date errors are shown on the input; any other error triggers the button again.
    private fun handleError(it: Throwable) {
        // A null API code skips findByCode, so the when subject is null and the else branch runs.
        when (it.getAPIError().code?.let { errorCode -> findByCode(errorCode) }) {
            EnumErrorCode.PASSWORD_CPF_ERROR,
            EnumErrorCode.PASSWORD_BIRTHDATE_ERROR -> passwordInput.showSignatureError()
            else -> mainButton.performClick()
        }
    }

    private fun setupBackDescription() {
        // Gives the back icon a spoken label for screen readers.
        headerView.setIconLeftContentDescription(getString(R.string.create_password_back_description))
    }

    // The accessibility text spells out the "ex." abbreviation.
    private fun buildFooterItems(): List<CmoFooterData> =
        listOf(
            CmoFooterData(
                CmoFooterViewParams(),
                getString(R.string.create_password_repeated_number_rule),
                viewModel.passwordStatus,
                getString(R.string.create_password_repeated_number_rule)
                    .replace("ex.", "exemplo")
                    .getAccessibilityMessage()
            ),
            CmoFooterData(
                CmoFooterViewParams(),
                getString(R.string.create_password_numeric_sequence_rule),
                viewModel.ruleStatus,
                getString(R.string.create_password_numeric_sequence_rule)
                    .replace("ex.", "exemplo")
                    .getAccessibilityMessage()
            )
        )

    /**
     * Called only from the back icon before finish.
     */
    private fun clearPasswordInput() {
        passwordInput.toggleKeyboard(false)
        passwordInput.clearAll()
    }

    companion object
}
