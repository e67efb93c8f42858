/*
 * Runs the password-creation screen of the card setup flow. It binds a header, title, password
 * input, button and a two-row rule footer, sends input edits and button taps to
 * CreatePasswordViewModel, and reacts to that view model's flows. onCreate sets up views, then
 * listeners, collectors and the back-icon description, and then tracks a screen-state analytics
 * event. The buttonEnabled flow turns the button on or off. The resultState flow either opens the
 * confirm screen with the typed password or shows an error view whose cancel and retry both clear
 * the input.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.password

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
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.password.create.viewmodel.CreatePasswordViewModel
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardsetup.analytics.createPasswordState
import br.com.daldadex.iti.multiplecardsetup.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibilityText
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SetupCreatePasswordActivity : BaseInjectActivity(R.layout.layout_input_password) {

    private val viewModel by viewModel<CreatePasswordViewModel>()
    private val analytics by lazy { itauAnalytics() as ItauAnalytics }

    /**
     * Views are looked up on first access. Each cast throws if the layout has no view with that
     * id, or if the view has another type.
     */
    private val header by lazy { findViewById<View>(R.id.ihv_password) as ItiHeaderView }
    private val title by lazy { findViewById<View>(R.id.ids_title_password) as IdsText }
    private val passwordInput by lazy { findViewById<View>(R.id.ip_password_input) as CustomItiPassword }
    private val button by lazy { findViewById<View>(R.id.ids_main_btn_password) as IdsMainButton }
    private val footer by lazy { findViewById<View>(R.id.iti_footer_password) as CmoFooterComponent }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupActions()
        observeFlows()
        setupBackDescription()
        analytics.track(createPasswordState())
    }

    private fun setupViews() {
        // The input's own accessibility setup runs only while TalkBack is off.
        if (!isTalkBackEnabled()) {
            passwordInput.setupAccessibility()
        }

        // The footer rows come from onExit. Each row watches a status object exposed by the view
        // model.
        footer.setItiFooterList(onExit())
        title.text = getString(R.string.create_password_title)
        button.text = getString(R.string.create_password_button_label)
        footer.visibility = View.VISIBLE
    }

    private fun setupActions() {
        setupPasswordWatcher()

        header.setOnIconLeftClickListener {
            redirectToLogin()
            finish()
        }

        // The outcome of validatePassword is not returned here. It comes back through resultState,
        // which observePasswordValidation collects.
        button.setOnClickListener {
            redirectToLogin()
            viewModel.validatePassword(passwordInput.getPassword())
        }
    }

    private fun setupPasswordWatcher() {
        passwordInput.setOnInputChangedListener(
            object : TextWatcher {
                // These flags carry what beforeTextChanged learns about the pending edit to
                // afterTextChanged. They are overwritten on every edit.
                private var charAdded = false
                private var charReplaced = false

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Typing one character at an empty caret gives count=0 and after=1, so both
                    // flags are true and the statuses update. Swapping one selected character
                    // gives count=1 and after=1, so neither branch runs. A deletion (after=0) or a
                    // paste of four characters (after=4) clears charAdded, which resets the
                    // statuses.
                    charAdded = after == 1
                    charReplaced = after == 1 && count != 1
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    when {
                        charAdded && charReplaced -> viewModel.updateStatuses(
                            passwordInput.getPassword()
                        )
                        !charAdded -> viewModel.resetStatuses()
                    }
                }
            }
        )
    }

    private fun observeFlows() {
        observeButtonEnabler()
        observePasswordValidation()
    }

    /**
     * launchWhenStarted pauses collection while the activity is below STARTED and resumes it when
     * the activity starts again.
     */
    private fun observeButtonEnabler() = lifecycleScope.launchWhenStarted {
        viewModel.buttonEnabled.collect { isValid ->
            button.isEnabled = isValid
        }
    }

    private fun observePasswordValidation() = lifecycleScope.launchWhenStarted {
        // Success navigates and Error shows the error view. Loading only turns on the button
        // spinner, and Idle does nothing.
        viewModel.resultState.collect { state ->
            when (state) {
                is Result.Idle -> Unit
                is Result.Success -> navigateToConfirmPassword()
                is Result.Error -> showErrorType(
                    context = this@SetupCreatePasswordActivity,
                    throwable = state.throwable,
                    analytics = analytics,
                    onCancel = passwordInput::clearAll,
                    onRetry = passwordInput::clearAll
                )
                is Result.Loading -> button.setLoading(true)
            }
            // Every state except Loading turns the spinner off, Idle included. So a Loading
            // followed by Success or Error always stops it.
            if (state !is Result.Loading) {
                button.setLoading(false)
            }
        }
    }

    private fun navigateToConfirmPassword() {
        val intent = Intent(
            this@SetupCreatePasswordActivity,
            SetupConfirmPasswordActivity::class.java
        )
        // The typed password is sent to the confirm screen under the key inserted_password. This
        // activity does not call finish, so it stays on the back stack.
        intent.putExtra(
            "inserted_password",
            passwordInput.getPassword()
        )
        startActivity(intent)
    }

    private fun setupBackDescription()  {
        header.setIconLeftContentDescription(getString(R.string.create_password_back_description))
    }

    /**
     * Builds exactly two footer rows: the repeated-number rule, bound to passwordStatus, and the
     * numeric-sequence rule, bound to ruleStatus. Each row's spoken description is its message
     * with the example-prefix string replaced by the example string, then passed through
     * toAccessibilityText.
     */
    private fun onExit(): List<CmoFooterData> {
        return listOf(
            CmoFooterData(
                viewParams = CmoFooterViewParams(),
                message = getString(R.string.create_password_repeated_number_rule),
                liveDataStatusView = viewModel.passwordStatus,
                contentDescription = getString(R.string.create_password_repeated_number_rule)
                    .replace(
                        getString(R.string.setup_create_password_example_prefix),
                        getString(R.string.setup_create_password_example)
                    )
                    .toAccessibilityText()
            ),
            CmoFooterData(
                viewParams = CmoFooterViewParams(),
                message = getString(R.string.create_password_numeric_sequence_rule),
                liveDataStatusView = viewModel.ruleStatus,
                contentDescription = getString(R.string.create_password_numeric_sequence_rule)
                    .replace(
                        getString(R.string.setup_create_password_example_prefix),
                        getString(R.string.setup_create_password_example)
                    )
                    .toAccessibilityText()
            )
        )
    }

    /**
     * Hides the password input and resets it. Both the back icon and the main button call this
     * before they act.
     */
    private  fun redirectToLogin(){
        with(passwordInput){
            setViewVisible(false)
            reset()
        }
    }
}
