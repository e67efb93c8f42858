/*
 * Runs a full-screen loading screen for a cancellation request and moves through a Lottie
 * animation as the shared view model's state changes. On view creation it binds views, starts
 * collecting state, plays the opening frames and then asks the view model to cancel. Loading keeps
 * the middle segment looping. Success plays the closing segment once, updates the title and
 * navigates to the success screen after delays. Errors hand off to retryFlow, whose retry hides
 * the gradient and requests again.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cancellation

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCancellationAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralBaseFragment
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.animation.CollateralAnimation
import br.com.daldadex.iti.collateral.presentation.collateral.cancellation.viewmodel.CollateralCancellationViewModel
import br.com.daldadex.iti.collateral.retry.RetryNavigationState
import br.com.daldadex.iti.collateral.retry.retryFlow
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.collateral.utils.disableBackButtonClick
import br.com.daldadex.iti.collateral.utils.fadeGone
import br.com.daldadex.iti.collateral.utils.hideSystemUIAndSetFullFragment
import br.com.daldadex.iti.collateral.utils.safeNavigate
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocusable
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class CollateralCancellationLoadingFragment :
    CollateralBaseFragment(R.layout.fragment_collateral_loading_cashout),
    CollateralComponent {

    /**
     * These view references are set in bindViews, and every later use goes through a safe call, so
     * a view that is missing from the layout is simply skipped.
     */
    private var animationView: LottieAnimationView? = null
    private var titleText: IdsText? = null
    private var gradientView: View? = null
    private var pinkView: View? = null

    /**
     * This stays null when there is no activity or itauAnalytics returns null, and then the track
     * calls do nothing.
     */
    private var analytics: ItauAnalytics? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the result passed to
     * setCancellation is kept in an instance shared by the activity's fragments.
     */
    private val viewModel: CollateralCancellationViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.itauAnalytics()?.let { itauAnalytics -> analytics = itauAnalytics }
        }
        activity?.hideSystemUIAndSetFullFragment()
        bindViews(view)
        // Observers start before startAnimation schedules the request.
        setupObservers()
        startAnimation()
        setupAccessibility()
        disableBackButtonClick()

        analytics?.track(
            CollateralCancellationAnalytics.screenEvent("LoadingResgate")
        )
    }

    private fun bindViews(view: View) = view.apply {
        animationView = findViewById(R.id.img_collateral_cashout_animation)
        titleText = findViewById(R.id.txt_collateral_success_cashout_title)
        pinkView = findViewById(R.id.view_collateral_success_pink)
        gradientView = findViewById(R.id.view_collateral_success_gradient)
    }

    private fun setupAccessibility() = titleText?.apply {
        setAccessibilityFocusable()
        focusAccessibility()
        announceAccessibility()
    }

    private fun startAnimation() {
        titleText?.text = getString(R.string.collateral_cancellation_loading_title)
        animationView?.apply {
            setAnimation(R.raw.iti_metas_coins)
            // The first pass is limited to frames 0 to 30.
            setMinAndMaxFrame(0, 30)
        }
        // The animation starts 200 ms after launch and the request goes out 1000 ms after launch.
        // Both steps are cancelled if the fragment's lifecycle is destroyed first.
        lifecycleScope.launch {
            delay(200)
            animationView?.playAnimation()
            delay(800)
            viewModel.requestCancellation()
        }
    }

    // Keeps looping the middle segment of the animation while the request is pending
    private fun playSecondPhase() {
        animationView?.apply {
            setMinAndMaxFrame(31, 119)
        }
        // The listener is removed before it is added, so repeated StateLoading emissions never
        // attach it twice.
        animationView?.removeAnimatorListener(loopListener)
        animationView?.addAnimatorListener(loopListener)
    }

    private val loopListener = object : CollateralAnimation {
        override fun onAnimationRepeat(animation: Animator) {
            // On every repeat the range is set back to 31 to 119. This listener is never removed.
            animationView?.setMinAndMaxFrame(31, 119)
        }
    }

    // Plays the final segment once and shows the success state when it ends
    private fun playEndPhase() {
        animationView?.addAnimatorListener(
            object : CollateralAnimation {
                override fun onAnimationRepeat(animation: Animator) {
                    // This listener is added after loopListener, so it is notified later on the
                    // same repeat, and its 120 to 149 range overrides the loop range.
                    animationView?.setMinAndMaxFrame(120, 149)
                    // With no repeats left, this pass is the last one. onAnimationEnd then fires
                    // and calls showSuccess.
                    animationView?.repeatCount = 0
                }

                override fun onAnimationEnd(animation: Animator) {
                    showSuccess()
                }
            }
        )
    }

    private fun showSuccess() {
        // The pink overlay fades out over 1500 ms.
        pinkView?.fadeGone(1500L)
        titleText?.text = getString(R.string.collateral_cashout_success_secound_title)

        analytics?.track(
            CollateralCancellationAnalytics.screenEvent("SucessoLoading")
        )
    }

    private fun hideGradient() = gradientView?.hide()

    /**
     * Together with the 2000 ms wait in the success branch, navigation happens about 6000 ms after
     * StateSuccess arrives.
     */
    private fun navigateToSuccess() = lifecycleScope.launch {
        delay(4000)
        findNavController().safeNavigate(
            R.id.nav_collateralCancellationLoadingFragment_to_collateralCancellationSuccessFragment
        )
    }

    private fun setupObservers() {
        // Collection begins once the fragment's lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.getState().collect { state ->
                when (state) {
                    is StateLoading -> playSecondPhase()
                    is StateSuccess -> {
                        // The state is cleared first, then the end phase is armed, and then the
                        // returned data is handed to setCancellation.
                        viewModel.clear()
                        playEndPhase()
                        viewModel.setCancellation(state.data)
                        lifecycleScope.launch {
                            delay(2000)
                            navigateToSuccess()
                        }
                    }
                    is StateError -> retryFlow(
                        viewModel,
                        state.failure,
                        { hideGradient(); viewModel.requestCancellation() },
                        RetryNavigationState.BackAction(true)
                    )
                }
            }
        }
    }
}
