/*
 * Runs the cash-out waiting screen. On view creation it binds the views, collects the shared view
 * model's state, plays the first frames of a coin animation and, about one second later, asks the
 * view model for the cash-out. While the state is loading, the animation loops over a middle frame
 * range. On success the result is stored in the view model, the closing frames play, the title
 * changes, and navigation to the success screen follows after delays. Errors go to retryFlow,
 * whose retry action hides the gradient and requests again.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashout

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashOutAnalytics
import br.com.daldadex.iti.collateral.presentation.CollateralBaseFragment
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.animation.CollateralAnimation
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.viewmodel.CollateralCashOutViewModel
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
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CollateralCashOutLoadingFragment : CollateralBaseFragment(R.layout.fragment_collateral_loading_cashout), CollateralComponent {
    /**
     * This instance is shared with the activity through Koin, so the value assigned to cashOut on
     * success stays on an instance that outlives this fragment.
     */
    private val viewModel: CollateralCashOutViewModel by sharedViewModel()

    private var pinkView: View? = null
    private var titleText: IdsText? = null
    private var animationView: LottieAnimationView? = null
    private var gradientView: View? = null

    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.itauAnalytics()?.let {
            analytics = it
        }
        activity?.hideSystemUIAndSetFullFragment()
        bindViews(view)
        // Collection starts here, before playIntroAnimation schedules startCashOut, so the states
        // emitted by the request are caught.
        setupObservers()
        playIntroAnimation()
        setupAccessibility()
        analytics?.track(CollateralCashOutAnalytics.Start.screenView())
        disableBackButtonClick()
    }

    private fun bindViews(view: View) = with(view) {
        animationView = findViewById(R.id.img_collateral_cashout_animation)
        titleText = findViewById(R.id.txt_collateral_success_cashout_title)
        gradientView = findViewById(R.id.view_collateral_success_gradient)
        pinkView = findViewById(R.id.view_collateral_success_pink)
    }

    private fun setupAccessibility() = titleText?.run {
        markAsAccessibilityHeading()
        requestAccessibilityFocus()
        configureAccessibility()
    }

    private fun playIntroAnimation() {
        animationView?.apply {
            setAnimation(R.raw.iti_metas_coins)
            // The frames are split into three ranges: 0–30 for the intro, 31–119 for the loading
            // loop and 120–149 for the outro.
            setMinAndMaxFrame(0, 30)
        }

        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed. The request fires about 200 + 800 = 1000 ms after the view is
        // created.
        lifecycleScope.launch {
            delay(200L)
            animationView?.playAnimation()

            delay(800L)
            startCashOut()
        }
    }

    private fun playLoopAnimation() {
        animationView?.setMinAndMaxFrame(31, 119)

        // The listener is removed before it is added so that repeated loading states, such as
        // after a retry, never attach it twice.
        animationView?.removeAnimatorListener(loopListener)
        animationView?.addAnimatorListener(loopListener)
    }

    private val loopListener = object : CollateralAnimation {
        override fun onAnimationRepeat(animation: Animator) {
            // This runs on each repeat and puts the range back to 31–119, so the loop stays inside
            // the loading frames.
            animationView?.setMinAndMaxFrame(31, 119)
        }
    }

    private fun playOutroAnimation() {
        // At the next repeat, the range moves to 120–149 and repeatCount drops to 0. That segment
        // plays once, and the end event then shows the success title.
        animationView?.addAnimatorListener(object : CollateralAnimation {
            override fun onAnimationEnd(animation: Animator) {
                showSuccessTitle()
            }
            override fun onAnimationRepeat(animation: Animator) {
                animationView?.setMinAndMaxFrame(120, 149)
                animationView?.repeatCount = 0
            }
        })
    }

    private fun showSuccessTitle() {
        pinkView?.fadeGone(1500L)
        titleText?.text = getString(R.string.collateral_cashout_success_secound_title)
    }

    private fun hideGradient() {
        gradientView?.gone()
    }

    private fun navigateToSuccess() = lifecycleScope.launch {
        // Together with the 2000 ms delay in the success branch, navigation happens about 6
        // seconds after success arrives.
        delay(4000L)
        findNavController().safeNavigate(R.id.nav_collateralSuccessFragment_to_collateralCashOutSuccessFragment)
    }

    /**
     * launchWhenCreated suspends collection while the lifecycle is below CREATED.
     */
    private fun setupObservers() = lifecycleScope.launchWhenCreated {
        viewModel.state.collect {
            when(it) {
                is StateLoading -> playLoopAnimation()
                is StateSuccess -> {
                    viewModel.clear()
                    playOutroAnimation()
                    viewModel.cashOut = it.data
                    lifecycleScope.launch {
                        delay(2000L)
                        navigateToSuccess()
                    }
                }
                is StateError -> retryFlow(viewModel, it.failure, {retryCashOut()}, RetryNavigationState.BackAction(true))
            }
        }
    }

    /**
     * Retrying requests the cash-out again; the next loading state sends the animation back into
     * its loop range.
     */
    private fun retryCashOut() {
        hideGradient()
        startCashOut()
    }

    private fun startCashOut() = viewModel.requestCashOut()
}
