/*
 * Screen that asks the user to confirm automatic debit and turns it on. The confirm button calls
 * the view model. A coroutine collects the view model's state: it drives the button's loading
 * indicator and, on success, moves on to the next screen and closes this one. Network errors and
 * other errors open error screens. Their retry action calls enableAutomaticDebit again and their
 * other action finishes the activity.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.databinding.ActivityAutomaticDebitSetupCardBinding
import br.com.daldadex.iti.creditcard.databinding.ViewAutomaticSetupCardsBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitEnableViewState
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.AutomaticDebitSetupCardViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Offers to pay the invoice by automatic debit from the iti account and turns it on.
 */
class AutomaticDebitSetupCardActivity : BaseActivity() {

    private val binding by lazy { ActivityAutomaticDebitSetupCardBinding.inflate(layoutInflater) }
    private val viewModel: AutomaticDebitSetupCardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.header.setOnBackClick { onBackPressed() }
        // The two-argument ViewBinding inflate attaches the card layout to cardContainer, so only
        // its title and subtitle need setting here.
        ViewAutomaticSetupCardsBinding.inflate(LayoutInflater.from(this), binding.cardContainer).apply {
            title.text = getString(R.string.automatic_debit_setup_card_title)
            subtitle.text = getString(R.string.automatic_debit_setup_card_subtitle)
        }
        binding.confirmButton.setOnClickListener { viewModel.enableAutomaticDebit() }
        // Launched in lifecycleScope without repeatOnLifecycle, so collection runs until the
        // activity is destroyed, not only while it is visible.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.confirmButton.setLoading(state is AutomaticDebitEnableViewState.OnLoading)
                when (state) {
                    is AutomaticDebitEnableViewState.OnSuccess -> {
                        // A non-null automaticDebitResponse opens the activation-success screen
                        // with that response. A null one opens the management screen instead.
                        startActivity(
                            state.automaticDebitResponse
                                ?.let { AutomaticDebitActivationSuccessActivity.createIntent(this@AutomaticDebitSetupCardActivity, it) }
                                ?: AutomaticDebitManagementActivity.createIntent(this@AutomaticDebitSetupCardActivity)
                        )
                        // Finishing removes the setup screen from the back stack, so back from the
                        // next screen does not return here.
                        finish()
                    }
                    is AutomaticDebitEnableViewState.OnNetworkError -> ScreenError.showNetworkError(this@AutomaticDebitSetupCardActivity, this@AutomaticDebitSetupCardActivity, { viewModel.enableAutomaticDebit() }, ::finish)
                    is AutomaticDebitEnableViewState.OnError -> ScreenError.showGenericError(this@AutomaticDebitSetupCardActivity, this@AutomaticDebitSetupCardActivity, { viewModel.enableAutomaticDebit() }, ::finish)
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, because the screen needs no input.
         */
        fun createIntent(context: Context): Intent = Intent(context, AutomaticDebitSetupCardActivity::class.java)
    }
}
