/*
 * Shows two onboarding pages, and when the last page's button is tapped, asks the view model
 * whether the user already has keys. The activity then follows the view model's state. Loading
 * shows a spinner. An answer opens either the user's keys or key category selection, and an error
 * also goes to category selection. In every outcome the activity finishes afterwards. Page
 * changes, back taps and the final button are reported to the view model for tracking.
 */
package br.com.daldadex.iti.pix.keys.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.databinding.PixMyKeysActivityOnboardingBinding
import br.com.daldadex.iti.pix.keys.presentation.BaseInjectActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysRoutes
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * What Pix keys are, in pages; the last page registers a key or, for a user who has keys already,
 * opens them.
 */
class PixMyKeysOnboardingActivity : BaseInjectActivity() {

    private val viewModel: PixMyKeysOnboardingViewModel by viewModel()
    private val routes: PixMyKeysRoutes by inject()
    private val binding by lazy { PixMyKeysActivityOnboardingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding.onboarding) {
            setOnboardingData(
                OnboardingData(
                    pages = listOf(
                        OnboardingPageData(getString(R.string.pix_my_keys_onboarding_page_1), R.attr.ids_illustration_hero_feedbackSending_onDark),
                        OnboardingPageData(getString(R.string.pix_my_keys_onboarding_page_2), R.attr.ids_illustration_hero_objectPixKeyPortabilityAuthorized_onDark)
                    ),
                    lastPageButtonType = LastPageButtonType.SingleAction(getString(R.string.pix_my_keys_onboarding_start))
                )
            )
            // Reports each page index the user reaches to the view model.
            setOnPageChangedAction(viewModel::setPosition)
            // Back is tracked before finishing, while close finishes without tracking.
            setOnBackAction {
                viewModel.trackBack()
                finish()
            }
            setOnCloseAction { finish() }
            // The button only tracks the tap and starts the key check; navigation waits until the
            // state arrives.
            setPrimaryAction {
                viewModel.trackNext()
                viewModel.checkUserHasKeys()
            }
        }
        observeState()
    }

    private fun observeState() {
        // The collection lives in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    PixMyKeysOnboardingState.Idle -> Unit
                    PixMyKeysOnboardingState.Loading -> showLoading()
                    // A failed check is treated like having no keys, so the user goes on to
                    // register one.
                    PixMyKeysOnboardingState.Error -> {
                        hideLoading()
                        startActivity(routes.selectKeyCategoryIntent(this@PixMyKeysOnboardingActivity))
                        finish()
                    }
                    is PixMyKeysOnboardingState.UserHasKeys -> {
                        hideLoading()
                        // The choice is tracked before the next screen opens and this one
                        // finishes.
                        viewModel.trackChoice(state.hasKeys)
                        startActivity(
                            if (state.hasKeys) routes.userKeysIntent(this@PixMyKeysOnboardingActivity)
                            else routes.selectKeyCategoryIntent(this@PixMyKeysOnboardingActivity)
                        )
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, PixMyKeysOnboardingActivity::class.java)
    }
}
