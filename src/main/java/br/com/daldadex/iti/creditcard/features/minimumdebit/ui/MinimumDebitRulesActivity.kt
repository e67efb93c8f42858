/*
 * Shows the minimum-debit opt-in rules screen, where the user can open the contract or accept the
 * new terms. onCreate wires the header, the view-model state collector, the buttons and the
 * account message. Accepting calls the view model, whose state stream drives the loading overlay,
 * the error screens whose retry resends the request, or, on success, the jump to the menu. Both
 * system back and the header back arrow replace this screen with the lock screen.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActivityMinimumDebitRulesBinding
import br.com.daldadex.iti.creditcard.features.contractconditions.ui.ContractConditionsActivity
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel.MinimumDebitRulesViewModel
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitEnableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.tracker.MinimumDebitTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MinimumDebitRulesActivity : BaseActivity() {
    // Inflating the binding also sets it as the content view on first access
    private val binding: ActivityMinimumDebitRulesBinding by lazy {
        ActivityMinimumDebitRulesBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private val tracker by inject<MinimumDebitTracker>()
    private val sessionProvider by inject<SessionProvider>()
    private val viewModel by inject<MinimumDebitRulesViewModel>()
    private val routes: CreditCardExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.attr.ids_color_bg_base, true)
        tracker.trackPage("DebitoMinimoOptIn")
        setupHeader()
        // The collector runs in lifecycleScope, so it stays active until the activity is
        // destroyed, and it is launched before the buttons exist to trigger a request.
        observeEnableState()
        setupButtons()
        setupMessage()
    }

    /**
     * super is not called, so system back never just pops this screen and always goes through the
     * lock-screen redirect.
     */
    override fun onBackPressed() {
        navigateToLock()
    }

    private fun setupHeader() {
        binding.header.apply {
            setOnBackClick {
                tracker.trackAction(
                    "DebitoMinimoOptIn",
                    "BtnVoltar"
                )
                navigateToLock()
            }
        }
    }

    /**
     * The expression body returns the launched Job, which onCreate ignores.
     */
    private fun observeEnableState() =
        lifecycleScope.launch {
            viewModel.state.collect {
                // Init and OnLoading only toggle the overlay; each other branch first clears the
                // overlay inside its handler.
                when (it) {
                    is MinimumDebitEnableViewState.Init -> setLoading(false)
                    is MinimumDebitEnableViewState.OnLoading -> setLoading(true)
                    is MinimumDebitEnableViewState.OnError -> showErrorState()
                    is MinimumDebitEnableViewState.OnNetworkError -> showNetworkErrorState()
                    is MinimumDebitEnableViewState.OnSuccess -> navigateToHome()
                }
            }
        }

    private fun navigateToHome() {
        setLoading(false)
        startActivity(routes.getMenuIntent(this))
        // Finishing here keeps back navigation from the menu from returning to the opt-in rules.
        finish()
    }

    private fun setLoading(loading: Boolean) {
        // gone rather than invisible, so the hidden overlay takes no layout space.
        if (loading) binding.loading.root.visible() else binding.loading.root.gone()
    }

    private fun showErrorState() {
        setLoading(false)

        // The retry lambda calls acceptTerms again, sending a new enable request whose state comes
        // back through the same collector; the trailing lambda is empty, so that callback does
        // nothing.
        ScreenError.showGenericError(this, this, { acceptTerms() }) {
        }
    }

    private fun showNetworkErrorState() {
        setLoading(false)

        ScreenError.showNetworkError(this, this, { acceptTerms() }) {
        }
    }

    private fun setupButtons() {
        binding.button.apply {
            setSecondaryButtonOnClickListener {
                tracker.trackAction(
                    "DebitoMinimoOptIn",
                    "BtnAcessarContrato"
                )
                // This activity is not finished, so leaving the contract screen returns here.
                startActivity(
                    ContractConditionsActivity.createIntent(
                        this@MinimumDebitRulesActivity,
                        "contract-onboard"
                    )
                )
            }
            setPrimaryButtonOnClickListener {
                tracker.trackAction(
                    "DebitoMinimoOptIn",
                    "BtnAceitarNovosTermos"
                )
                // The tracked action is recorded before the request is sent, so it is logged even
                // if enabling later fails.
                acceptTerms()
            }
        }
    }

    private fun acceptTerms() {
        viewModel.enableMinimumDebit()
    }

    private fun setupMessage() {
        // The session id and account digit are joined by a hyphen, so id 123 and digit 4 give
        // "123-4", which fills the string resource's placeholder.
        binding.messageOne.text =
            getString(
                R.string.minimum_debit_rules_message_one,
                "${sessionProvider.getSessionId()}-${sessionProvider.getAccountDigit()}"
            )
    }

    private fun navigateToLock() {
        startActivity(MinimumDebitLockActivity.createIntent(this))
        // Called right after startActivity so the slide animation applies to this switch to the
        // lock screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    companion object {
        /**
         * The intent carries no extras; the screen reads everything it needs from injected
         * providers.
         */
        fun createIntent(context: Context) =
            Intent(context, MinimumDebitRulesActivity::class.java)
    }
}
