/*
 * Drives the screen where the user retypes a card password and, once it matches, runs the card
 * creation chain. The text watcher asks the view model to compare each new entry with the password
 * received through the intent, and the result enables or disables the confirm button. Pressing
 * confirm starts a fixed sequence of four view model calls, preferred name, then simulate, then
 * create, then card success data, with each step's Success starting the next. Each result flow has
 * its own slot in replayedResults, saved and restored with the instance state. A final Success
 * opens the success screen in a cleared task.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.password

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.component.customitipassword.CustomItiPassword
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO
import br.com.daldadex.iti.multiplecard.presentation.errorview.showError
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.result.ReplayedResults
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecardsetup.analytics.confirmPasswordState
import br.com.daldadex.iti.multiplecardsetup.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecardsetup.presentation.dialog.SetupLoadingDialog
import br.com.daldadex.iti.multiplecardsetup.presentation.password.viewmodel.SetupConfirmPasswordViewModel
import br.com.daldadex.iti.multiplecardsetup.presentation.success.SuccessSetupActivity
import br.com.daldadex.iti.sdk.analytics.core.provideItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SetupConfirmPasswordActivity :
    BaseInjectActivity(R.layout.layout_input_password) {

    /**
     * Created on first use in showLoadingAndDelay and reused afterwards; stays null until
     * createCardResult emits Loading.
     */
    private var loadingDialog: SetupLoadingDialog? = null

    private val headerView by lazy { findViewById<View>(R.id.ihv_password) as ItiHeaderView }

    private val titleText by lazy { findViewById<View>(R.id.ids_title_password) as IdsText }

    private val passwordInput by lazy { findViewById<View>(R.id.ip_password_input) as CustomItiPassword }

    private val confirmButton by lazy { findViewById<View>(R.id.ids_main_btn_password) as IdsMainButton }

    /**
     * Falls back to an empty string when the extra is missing or is not a String, so comparisons
     * and simulateCreateCard still get a value.
     */
    private val insertedPassword: String by lazy {
        intent.extras?.get("inserted_password") as? String ?: ""
    }

    private val viewModel: SetupConfirmPasswordViewModel by viewModel()
    /**
     * Four slots, one per result flow: 0 simulate, 1 create, 2 card success data, 3 preferred
     * name.
     */
    private val replayedResults = ReplayedResults(4)

    private val analytics: ItauAnalytics by lazy {
        provideItiAnalytics(this) as ItauAnalytics
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the observers start, so values handled before recreation can be checked
        // in the collectors.
        replayedResults.restore(savedInstanceState)
        initTexts()
        initActions()
        observeViewModel()
        setupBackDescription()

        analytics.trackScreen(confirmPasswordState())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        replayedResults.save(outState)
    }

    private fun initTexts() {
        // Focus is requested only when accessibility is off.
        if (!isAccessibilityEnabled()) {
            passwordInput.requestInputFocus()
        }
        titleText.text = getString(R.string.confirm_password_title)
        confirmButton.text = getString(R.string.confirm_password_button_label)
    }

    private fun initActions() {
        setupPasswordWatcher()
        // Back clears and hides the input before finishing.
        headerView.setOnIconLeftClickListener {
            resetPasswordInput()
            finish()
        }
        // Clears and hides the input, then starts the chain with the preferred name request;
        // observePreferredName continues it.
        confirmButton.setOnClickListener {
            resetPasswordInput()
            viewModel.getPersonPreferredName()
        }
    }

    private fun setupPasswordWatcher() {
        passwordInput.setOnInputChangedListener(object : TextWatcher {
            // Set in beforeTextChanged and read in afterTextChanged for the same edit.
            var isInsertion = false
            var isReplacement = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // after is the length of the new text; for example typing one character gives
                // after 1.
                isInsertion = after == 1
                // count is the length being replaced; typing into an empty spot gives count 0, so
                // this is true, while swapping one character for one gives count 1 and false.
                isReplacement = after == 1 && count != 1
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                // Deletions (after 0) reset the match; single-character inserts compare; a
                // one-for-one swap and multi-character pastes do nothing.
                when {
                    isInsertion && isReplacement -> viewModel.comparePasswords(insertedPassword, passwordInput.getPassword())
                    !isInsertion -> viewModel.resetPasswordMatch()
                }
            }
        })
    }

    private fun observeViewModel() {
        observePasswordMatches()
        observeSimulateCreateCard()
        observeCreateCard()
        observeCardSuccessData()
        observePreferredName()
    }

    private fun observePasswordMatches() {
        // Collects only while the activity is at least started.
        lifecycleScope.launchWhenStarted {
            viewModel.passwordMatch.collect {
                // Only true enables the button and only false shows the error; a null value
                // disables the button and hides the error.
                setConfirmButtonEnabled(it == true)
                updatePasswordMismatch(it == false)
            }
        }
    }

    private fun observeSimulateCreateCard() {
        lifecycleScope.launchWhenStarted {
            viewModel.simulateCreateCardResult.collect {
                // Returns early when replayedResults reports this value as replayed for slot 0.
                if (replayedResults.isReplayed(0, it)) return@collect
                when (it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> confirmButton.setLoading(true)
                    is Result.Success -> viewModel.createCard()
                    is Result.Error -> onSimulateCreateCardError(it.throwable)
                }
            }
        }
    }

    private fun observeCreateCard() {
        lifecycleScope.launchWhenStarted {
            viewModel.createCardResult.collect {
                // Loading shows the dialog and suspends this collector for three seconds before
                // the next value is handled.
                if (replayedResults.isReplayed(1, it)) return@collect
                when (it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> showLoadingAndDelay()
                    is Result.Error -> onCreateCardError(it.throwable)
                    is Result.Success -> viewModel.getCardSuccessData(it.data.id)
                }
            }
        }
    }

    private fun observeCardSuccessData() {
        lifecycleScope.launchWhenStarted {
            viewModel.cardSuccessResult.collect {
                if (replayedResults.isReplayed(2, it)) return@collect
                // The dialog is shown here only if it already exists and is hidden; when
                // loadingDialog is null the comparison is false and nothing is shown.
                when(it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> if (loadingDialog?.isVisible == false) showLoadingAndDelay()
                    is Result.Error -> onCardSuccessDataError(it.throwable)
                    is Result.Success -> openSuccessScreen(it.data)
                }
            }
        }
    }

    private fun observePreferredName() {
        lifecycleScope.launchWhenStarted {
            viewModel.personNameResult.collect {
                // Success moves on to simulating card creation with the password from the intent.
                if (replayedResults.isReplayed(3, it)) return@collect
                when(it) {
                    is Result.Idle -> Unit
                    is Result.Loading -> confirmButton.setLoading(true)
                    is Result.Error -> onPreferredNameError(it.throwable)
                    is Result.Success -> viewModel.simulateCreateCard(insertedPassword)
                }
            }
        }
    }

    private fun onSimulateCreateCardError(e: Throwable) {
        // Retry repeats only the simulate step; the button leaves its loading state at once.
        showError(this, e, analytics, onTryAgainClicked = {
            viewModel.simulateCreateCard(insertedPassword)
        })
        confirmButton.setLoading(false)
    }

    private fun onCreateCardError(e: Throwable) {
        // Retry dismisses the dialog and clicks confirm, which reruns the whole chain from the
        // preferred name step.
        showErrorType(this, e, analytics, onCancel = {
            loadingDialog?.dismiss()
        }, onRetry = {
            loadingDialog?.dismiss()
            confirmButton.performClick()
        })
        confirmButton.setLoading(false)
    }

    private fun onCardSuccessDataError(e: Throwable) {
        // Retry assumes createCardResult still holds a Success, which holds because this step is
        // only started from that Success; it refetches with the same card id.
        showErrorType(this, e, analytics, onCancel = {
            loadingDialog?.dismiss()
            confirmButton.setLoading(false)
        }, onRetry = {
            val createCard = viewModel.createCardResult.value as Result.Success<CreateCardBO>
            viewModel.getCardSuccessData(createCard.data.id)
        })
    }

    private fun onPreferredNameError(e: Throwable) {
        // Retry clicks confirm, restarting the chain from the start.
        showError(this, e, analytics, onTryAgainClicked = {
            confirmButton.performClick()
        })
        confirmButton.setLoading(false)
    }

    private fun openSuccessScreen(vo: CardSuccessVO) {
        val intent = Intent(this, SuccessSetupActivity::class.java)
        intent.putExtra("card_success_data", vo)
        // Clears the existing task, so back from the success screen does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun setupBackDescription() {
        headerView.setIconLeftContentDescription(getString(R.string.create_password_back_description))
    }

    private fun resetPasswordInput() {
        passwordInput.apply {
            // Hides the field as well as clearing it.
            setVisible(false)
            reset()
        }
    }

    private fun setConfirmButtonEnabled(isEnabled: Boolean) {
        confirmButton.setEnabled(isEnabled)
    }

    private fun updatePasswordMismatch(hasMismatch: Boolean) {
        if (hasMismatch) {
            passwordInput.showError()
        } else {
            passwordInput.hideError()
        }
    }

    // Shows the loading dialog, then suspends the collector for three seconds
    private suspend fun showLoadingAndDelay() {
        // Reuses the existing dialog, blocks dismissal by back or outside taps, and shows it with
        // an empty tag.
        loadingDialog = (loadingDialog ?: SetupLoadingDialog()).apply {
            isCancelable = false
            show(supportFragmentManager, "")
        }
        // Suspends only this collector, for three seconds; the other collectors keep running.
        delay(3000)
    }

}
