/*
 * Drives the limit-adjustment waiting screen: it loops the start of a Lottie animation, asks the
 * shared AdjustLimitViewModel to adjust the selected limit about a second after resume, and reacts
 * to each AdjustState the model emits. Success plays the animation to its end, shows the success
 * text and navigates to the success screen with the requested and current limits. Error and close
 * states leave through navigation right away. Every exit path calls fadeOutBackground, which also
 * resets the model state.
 */
package br.com.daldadex.iti.limits.presentation.changelimit

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.animation.LimitsAnimation
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO
import br.com.daldadex.iti.limits.domain.state.AdjustState
import br.com.daldadex.iti.limits.extensions.fadeIn
import br.com.daldadex.iti.limits.extensions.fadeOut
import br.com.daldadex.iti.limits.extensions.navigateSafe
import br.com.daldadex.iti.limits.extensions.navigateUp
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import br.com.daldadex.iti.limits.tracker.toOwnershipBO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

internal class AdjustLimitLoadingFragment: LimitsFragment(R.layout.fragment_limits_loading), LimitsComponent {

    /**
     * These getters look the view up on every access, so they only work after onViewCreated has
     * set rootView.
     */
    private val ivAnimation get() = rootView.findViewById<LottieAnimationView>(R.id.ivLimitAnimation)
    private val tvTitle get() = rootView.findViewById<IdsText>(R.id.tvSuccessLimitTitle)
    private val viewPink get() = rootView.findViewById<View>(R.id.backgroundSuccessLimits)

    private val args: AdjustLimitLoadingFragmentArgs by navArgs()
    /**
     * Shared with the other adjust-limit screens through Koin, so the state that adjustLimit
     * produces is observed here and reset before leaving.
     */
    private val viewModel: AdjustLimitViewModel by sharedViewModel()

    private val tracker: LimitsTracker by inject()

    private lateinit var rootView: View

    /**
     * Cleared in onViewCreated, so a recreated view requests the adjustment again, while a second
     * onResume on the same view does not.
     */
    private var adjustmentRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        adjustmentRequested = false

        // includeLimits is true when the requested limit does not exceed the current one, e.g. 500
        // against 800 gives true and 1000 against 800 gives false.
        tracker.trackProcessingScreen(
            ownershipBO = toOwnershipBO(args.selectedLimit.ownershipType),
            operationBO = args.selectedLimit.operationTypeBO,
            includeLimits = args.selectedLimit.requestedLimit <= args.currentLimit
        )
        args.selectedLimit
        setObserversPages()
    }

    override fun onFocusRequested() {
        tvTitle.requestAccessibilityFocus()
    }

    override fun onResume() {
        super.onResume()
        playLoadingAnimation()
    }

    // Starts the loading loop and asks for the adjustment once it is running
    private fun playLoadingAnimation() {
        ivAnimation.setAnimation(R.raw.ic_loading)
        // Frames 0 to 30 form the loading segment that repeats until a result arrives.
        ivAnimation.setMinAndMaxFrame(0, 30)
        lifecycleScope.launch {
            delay(200)
            ivAnimation.playAnimation()
            delay(800)
            // Runs about 1 s after onResume; the adjustment is requested once per view.
            if (!adjustmentRequested) {
                adjustmentRequested = true
                startAdjustment()
            }
        }
    }

    private fun setLoadingFrames() {
        ivAnimation.setMinAndMaxFrame(0, 30)
    }

    // On the next repeat of the loading loop, plays the rest of the animation once
    private fun attachAnimationListener() = with(ivAnimation) {
        addAnimatorListener(object : LimitsAnimation {
            override fun onAnimationRepeat(animation: Animator?) {
                // Widening to frame 149 with no further repeats plays the full animation once and
                // then stops.
                ivAnimation.setMinAndMaxFrame(0, 149)
                ivAnimation.repeatCount = 0
                showSuccessText()
            }
        })
    }

    private fun showSuccessText() {
        lifecycleScope.launch {
            // The pink background fades out over 1.5 s after a 1.5 s wait, and the title switches
            // to the success message.
            delay(1500)
            viewPink.fadeOut(1500)
            tvTitle.setText(getString(R.string.loading_success))
        }
    }

    private fun fadeOutBackground() {
        // Brings the background back quickly, then resets the shared state so a later observer
        // does not start from this result.
        viewPink.fadeIn(50)
        viewModel.resetState()
    }

    private fun openSuccessFragment(bo: CompletionScreenBO) {
        lifecycleScope.launch {
            // Together with the 3000 ms wait in handleState, navigation comes about 4.5 s after
            // Success, which leaves time for the final animation and text.
            delay(1500)
            navigateSafe(
                directions = AdjustLimitLoadingFragmentDirections.actionLoadingToSuccess(
                    bo,
                    args.selectedLimit.requestedLimit.toFloat(),
                    args.currentLimit,
                    args.selectedLimit.ownershipType,
                    args.selectedLimit.operationTypeBO
                )
            )
            fadeOutBackground()
        }
    }

    private fun navigateToNotRetryError() {
        fadeOutBackground()
        navigateSafe(AdjustLimitLoadingFragmentDirections.actionLoadingToNotRetryError())
    }

    private fun navigateToRetryConnection() {
        fadeOutBackground()
        navigateSafe(AdjustLimitLoadingFragmentDirections.actionLoadingToRetryConnectionError())
    }

    private fun navigateToRetryGeneric() {
        fadeOutBackground()
        navigateSafe(AdjustLimitLoadingFragmentDirections.actionLoadingToRetryGenericError())
    }

    private fun navigateToCloseScreen() {
        fadeOutBackground()
        navigateUp()
    }

    private fun setObserversPages() {
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again for a new view.
        lifecycleScope.launchWhenCreated {
            viewModel.adjustState.observe(viewLifecycleOwner, ::handleState)
        }
    }

    private fun handleState(state: AdjustState) {
        when (state) {
            is AdjustState.Loading -> setLoadingFrames()
            is AdjustState.Success -> {
                // The listener acts on the next loop repeat, so the success animation starts at a
                // loop boundary rather than mid-segment.
                attachAnimationListener()
                lifecycleScope.launch {
                    delay(3000)
                    openSuccessFragment(state.completionScreen)
                }
            }
            is AdjustState.ErrorRetryConnection -> {
                navigateToRetryConnection()
            }
            is AdjustState.ErrorRetryGeneric -> navigateToRetryGeneric()
            is AdjustState.ErrorNotRetry -> navigateToNotRetryError()
            is AdjustState.CloseScreen -> navigateToCloseScreen()
        }
    }

    private fun startAdjustment() {
        viewModel.adjustLimit(args.selectedLimit)
    }

    /**
     * This back handler does nothing.
     */
    override fun handleBack() = Unit
}
