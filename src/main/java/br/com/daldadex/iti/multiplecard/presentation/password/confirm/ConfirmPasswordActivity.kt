/*
 * Drives the confirm-password screen: the button compares the typed password with the one passed
 * in the intent, and four flow collectors carry a match through card simulation, card creation and
 * fetching the card's success data before the success screen opens. Each stage starts the next one
 * on the view model only on Success. Any Error clears the button's loading state and shows an
 * error view whose retry clicks the button again.
 */
package br.com.daldadex.iti.multiplecard.presentation.password.confirm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.component.customitipassword.CustomItiPassword
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.confirmAnalyticsPassword
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.errorview.showError
import br.com.daldadex.iti.multiplecard.presentation.password.confirm.viewmodel.ConfirmPasswordViewModel
import br.com.daldadex.iti.multiplecard.presentation.success.SuccessActivity
import br.com.daldadex.iti.multiplecard.result.ReplayedResults
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.sdk.analytics.core.getAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The password typed again: when it matches the one of the create screen ("inserted_password"),
 * the card is simulated with the person's preferred name, created, and the success screen opens
 * with the card's success content ("card_success_data").
 */
class ConfirmPasswordActivity : BaseInjectActivity(R.layout.layout_input_password) {

    private val viewModel: ConfirmPasswordViewModel by viewModel()
    private val analytics: ItauAnalytics by lazy { getAnalytics(this) as ItauAnalytics }

    /**
     * Views are looked up on first access rather than at construction, when the activity has no
     * view hierarchy yet.
     */
    private val headerView by lazy { findViewById<View>(R.id.ihv_password) as ItiHeaderView }
    private val titleText by lazy { findViewById<View>(R.id.ids_title_password) as IdsText }
    private val passwordInput by lazy { findViewById<View>(R.id.ip_password_input) as CustomItiPassword }
    private val mainButton by lazy { findViewById<View>(R.id.ids_main_btn_password) as IdsMainButton }

    /**
     * Read once from the launching intent; a missing extra becomes an empty string instead of
     * null, so the comparison can still run.
     */
    private val insertedPassword: String by lazy { intent.getStringExtra("inserted_password").orEmpty() }
    /**
     * Shared by the four collectors below, each of which passes its own index 0 to 3; it is saved
     * in onSaveInstanceState and restored in onCreate, so its record outlives recreation.
     */
    private val replayedResults = ReplayedResults(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before observe() starts the collectors, so their first emissions after
        // recreation are checked against the saved record.
        replayedResults.restore(savedInstanceState)
        analytics.track(confirmAnalyticsPassword())
        titleText.text = getString(R.string.confirm_password_title)
        mainButton.text = getString(R.string.create_password_button_label)
        headerView.setOnIconLeftClickListener { onBackPressed() }
        // Every click, including the retry from onError, compares against whatever is in the input
        // at that moment.
        mainButton.setOnClickListener {
            viewModel.comparePasswords(insertedPassword, passwordInput.getPassword())
        }
        viewModel.getPersonPreferredName()
        observe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        replayedResults.save(outState)
    }

    private fun observe() {
        // launchWhenStarted pauses collection while the activity is below STARTED, so a stage
        // emitted while stopped is handled after returning and views are not touched while hidden.
        lifecycleScope.launchWhenStarted {
            viewModel.passwordMatch.collect { match ->
                if (replayedResults.isReplayed(0, match)) return@collect
                // True starts the chain. False shows the mismatch title, empties the input and
                // asks the view model to clear the match. Null does nothing.
                when (match) {
                    // The simulation is given the typed confirm value, not insertedPassword.
                    true -> viewModel.simulateCreateCard(passwordInput.getPassword())
                    false -> {
                        titleText.text = getString(R.string.confirm_password_mismatch)
                        passwordInput.clearAll()
                        viewModel.clearPasswordMatch()
                    }
                    null -> Unit
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.simulateResult.collect { result ->
                if (replayedResults.isReplayed(1, result)) return@collect
                // Loading turns on the button's spinner. It stays on through createCard and
                // getCardSuccessData and goes off only on final success or in onError.
                when (result) {
                    is Result.Loading -> mainButton.setLoading(true)
                    is Result.Success -> viewModel.createCard()
                    is Result.Error -> onError(result.throwable)
                    is Result.Idle -> Unit
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.createCardResult.collect { result ->
                if (replayedResults.isReplayed(2, result)) return@collect
                when (result) {
                    is Result.Success -> viewModel.getCardSuccessData(result.data.id)
                    is Result.Error -> onError(result.throwable)
                    else -> Unit
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.cardSuccessResult.collect { result ->
                if (replayedResults.isReplayed(3, result)) return@collect
                when (result) {
                    is Result.Success -> {
                        // The spinner is turned off before leaving, so the button is usable if the
                        // user comes back to this screen.
                        mainButton.setLoading(false)
                        startActivity(
                            Intent(this@ConfirmPasswordActivity, SuccessActivity::class.java)
                                .putExtra("card_success_data", result.data)
                        )
                    }
                    is Result.Error -> onError(result.throwable)
                    else -> Unit
                }
            }
        }
    }

    private fun onError(throwable: Throwable) {
        mainButton.setLoading(false)
        // The retry clicks the main button, which restarts the whole chain from the password
        // comparison rather than from the stage that failed.
        showError(this, throwable, analytics) { mainButton.performClick() }
    }
}
