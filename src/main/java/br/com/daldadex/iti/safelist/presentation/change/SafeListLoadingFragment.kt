/*
 * Shows a loading screen that plays a Lottie animation, then sends either a contact deletion or a
 * contact addition through the view model and reacts to the state it publishes. Control starts in
 * onResume, which shows the loading frames and, after short delays, calls fetchResponse. The view
 * model's state LiveData then drives processAdjustResult. A Success state installs an animator
 * listener that plays the success segment and swaps the title, while a separate delayed coroutine
 * navigates to the success screen. Error states open a dialog whose buttons retry, go back, open
 * the limit deeplink or finish the activity.
 */
package br.com.daldadex.iti.safelist.presentation.change

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.safelist.R
import br.com.daldadex.iti.safelist.analytics.SafeListLoadingAnalytics
import br.com.daldadex.iti.safelist.animation.SafeListAnimation
import br.com.daldadex.iti.safelist.domain.bo.ChangeTypeBO
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.state.RequestChangeState
import br.com.daldadex.iti.safelist.domain.state.SafeListState
import br.com.daldadex.iti.safelist.extensions.fadeIn
import br.com.daldadex.iti.safelist.extensions.fadeOut
import br.com.daldadex.iti.safelist.extensions.navigateBack
import br.com.daldadex.iti.safelist.extensions.navigateTo
import br.com.daldadex.iti.safelist.presentation.SafeListComponents
import br.com.daldadex.iti.safelist.presentation.SafeListFragment
import br.com.daldadex.iti.safelist.presentation.error.safelist.SafeListErrorHandler
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class SafeListLoadingFragment : SafeListFragment(R.layout.safelist_fragment_loading_mutation),
    SafeListComponents {

    /**
     * Assigned in onViewCreated; the lazy view properties below read it on first access, so
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View

    private val ivAnimation: LottieAnimationView by lazy { rootView.findViewById(R.id.ivLoadingAnimation) }
    private val tvTitle: IdsText by lazy { rootView.findViewById(R.id.tvSuccessLoadingTitle) }
    private val viewPink by lazy { rootView.findViewById<View>(R.id.backgroundSuccessLoading) }

    private val args: SafeListLoadingFragmentArgs by navArgs()
    private val viewModel: SafeListLoadingViewModel by viewModel()
    private val router: SafeListExternalRouter by inject()

    /**
     * Holds the running request so that a retry from an error dialog, or a new resume, cancels the
     * previous request before launching another.
     */
    private var loadJob: Job? = null
    private var analytics: ItauAnalytics? = null

    companion object {
        /**
         * Frames 0 to 30 are the loading loop and frames 0 to 149 the full success segment.
         */
        private const val LOADING_START = 0
        private const val LOADING_END = 30
        private const val SUCCESS_END = 149
        /**
         * On resume the animation plays after 200 ms and the request starts 800 ms later, about
         * 1000 ms in total. After a Success state, navigation waits 3000 + 1500 = 4500 ms.
         */
        private const val DELAY_BEFORE_ANIMATION = 200L
        private const val DELAY_CONSUMING_SERVICE = 800L
        private const val DELAY_AFTER_ANIMATION = 1500L
        private const val DELAY_BEFORE_LOADER_OUT = 3000L
        private const val FADE_OUT_DURATION = 50L
        /**
         * Reuses DELAY_AFTER_ANIMATION, so changing that delay also changes the fade-in length.
         */
        private const val FADE_IN_DURATION = DELAY_AFTER_ANIMATION
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initAnalytics()
        setupObservers()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        setFocusAction {
             tvTitle.setAccessibilityFocus()
        }
    }

    private fun initAnalytics() {
        // If there is no activity or no analytics instance, analytics stays null and every track
        // call below is skipped through the safe call.
        activity?.let {
            it.getItauAnalytics()?.let { itauAnalytics -> analytics = itauAnalytics }
        }
    }

    /**
     * Runs on every resume, so coming back to the foreground restarts the loading frames and
     * schedules another request.
     */
    override fun onResume() {
        super.onResume()
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        analytics?.track(
            SafeListLoadingAnalytics.loadingState(
                args.changeType
            )
        )

        ivAnimation.setAnimation(R.raw.ic_loading)
        ivAnimation.setMinAndMaxFrame(LOADING_START, LOADING_END)

        // lifecycleScope cancels this coroutine when the fragment is destroyed, so the delayed
        // play and fetch do not run after that.
        lifecycleScope.launch {
            delay(DELAY_BEFORE_ANIMATION)
            ivAnimation.playAnimation()
            delay(DELAY_CONSUMING_SERVICE)
            fetchResponse()
        }
    }

    private fun fetchResponse() {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Every change type other than DELETE is sent as an addition, using the name and
            // document arguments.
            if (args.changeType == ChangeTypeBO.DELETE) {
                viewModel.deleteContact(
                    accountId = args.accountId,
                    contactId = args.contactId
                )
            } else {
                viewModel.addContact(
                    accountId = args.accountId,
                    name = args.name,
                    documentType = args.documentType,
                    documentValue = args.documentValue
                )
            }
        }
    }

    private fun setLoadingFrames() {
        ivAnimation.setMinAndMaxFrame(LOADING_START, LOADING_END)
    }

    private fun setupAnimationListener() {
        analytics?.track(
            SafeListLoadingAnalytics.successState(
                args.changeType
            )
        )

        ivAnimation.addAnimatorListener(object : SafeListAnimation {

            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
            }

            override fun onAnimationCancel(animator: Animator) {
                super.onAnimationCancel(animator)
            }

            override fun onAnimationStart(animator: Animator) {
                super.onAnimationStart(animator)
            }

            // The repeat callback is the only one here that acts. On the next loop after success,
            // it widens the range to the success frames and sets repeatCount to 0, so the segment
            // plays through once. It then schedules the fade-in and the title change.
            override fun onAnimationRepeat(animation: Animator) {
                ivAnimation.setMinAndMaxFrame(LOADING_START, SUCCESS_END)
                ivAnimation.repeatCount = 0
                finishLoadingAnimation()
            }
        })
    }

    private fun finishLoadingAnimation() {
        lifecycleScope.launch {
            delay(DELAY_AFTER_ANIMATION)
            // The fade lasts 1500 ms and starts 1500 ms after the repeat, so the success text
            // appears about 1.5 s into the animation's end.
            viewPink.fadeIn(FADE_IN_DURATION)
            tvTitle.text = getString(R.string.safelistLoading_success)
            tvTitle.setAccessibilityFocus()
        }
    }

    private fun animateOut() {
         viewPink.fadeOut(FADE_OUT_DURATION)
         // Runs after the fade-out is started, so the view model is reset both when leaving for
         // success and on cancel.
         viewModel.setLoading()
    }

    private fun openSuccessFragment(bo: SuccessPageBO) {
        lifecycleScope.launch {
            delay(DELAY_AFTER_ANIMATION)
            navigateTo(
                SafeListLoadingFragmentDirections.actionCallSafeListSuccessChangeFragment(
                    bo,
                    args.changeType
                )
            )
            // Runs after navigateTo returns, inside the same coroutine, so the fade-out and reset
            // follow the navigation call.
            animateOut()
        }
    }

    private fun onCanceled() {
        animateOut()
        navigateBack()
    }

    private fun setupObservers() {
        lifecycleScope.launchWhenCreated {
            // Bound to viewLifecycleOwner, so updates stop when the fragment's view is destroyed,
            // even though the enclosing coroutine belongs to the fragment.
            viewModel.state.observe(viewLifecycleOwner) {
                processAdjustResult(it)
            }
        }
    }

    private fun processAdjustResult(state: RequestChangeState) {
        // Each RequestChangeState branch is handled. Loading only restores the frame range, and
        // Success defers navigation through two delays.
        when (state) {
            is RequestChangeState.Loading -> setLoadingFrames()
            is RequestChangeState.Canceled -> onCanceled()
            is RequestChangeState.Success -> {
                setupAnimationListener()
                lifecycleScope.launch {
                    delay(DELAY_BEFORE_LOADER_OUT)
                    openSuccessFragment(bo = state.successPage)
                }
            }
            is RequestChangeState.ErrorRetryGeneric -> {
                // Both retryable errors pass fetchResponse as the primary action, which cancels
                // loadJob before issuing the same request again. Dismissing opens the limit
                // deeplink instead.
                SafeListErrorHandler().handler(
                    SafeListState.SafeListLoadingFailError,
                    requireActivity(),
                    onDismissClickListener = ::routeToLimit,
                    onPrimaryButtonClickListener = ::fetchResponse
                )
            }
            is RequestChangeState.ErrorRetryConnection -> {
                SafeListErrorHandler().handler(
                    SafeListState.SafeListNetworkError,
                    requireActivity(),
                    onDismissClickListener = ::routeToLimit,
                    onPrimaryButtonClickListener = ::fetchResponse
                )
            }
            is RequestChangeState.ErrorNotRetry -> {
                // No primary button is given here, so the only way out of this error is dismissal,
                // which finishes the whole activity.
                SafeListErrorHandler().handler(
                    SafeListState.SafeListUnexpectedError,
                    requireActivity(),
                    onDismissClickListener = { requireActivity().finish() }
                )
            }
            is RequestChangeState.ErrorContactAlreadyExists -> {
                SafeListErrorHandler().handler(
                    SafeListState.SafeListHasContactError,
                    requireActivity(),
                    onDismissClickListener = ::routeToLimit,
                    onPrimaryButtonClickListener = { navigateBack() }
                )
            }
        }
    }

    private fun routeToLimit() {
        // The route string is passed as is to the router, which resolves it against the current
        // activity.
        router.openDeeplink(requireActivity(), "limit-global")
    }

    /**
     * Returning true consumes the back press, so the user stays on this screen while the request
     * and animations run. The screen is left through the navigation, deeplink and finish calls in
     * this class.
     */
    override fun onBackPressed(): Boolean {
        // Intentionally empty: back is handled here, so nothing happens
        return true
    }
}
