/*
 * Runs an onboarding loading screen by reading a tips list and a wayout flag from its arguments,
 * recording a start or wayout tracking event, and passing both to OnboardLoadingViewModel. It then
 * renders each view state and action the view model emits. Load states fill the header,
 * description, tips, image and title and start the progress bar. LoadArgument states slide the
 * image and title out and new ones in, and Success states finish the progress bar and report back
 * to the view model. Failures show the injected dialog or open an error activity whose result
 * returns as a retry, and the host activity, checked in onAttach, hears about success through
 * OnboardLoadingResultListener.
 */
package com.daldadex.iti.features.onboarding.loading

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView
import com.daldadex.ids.components.animation.easeIn
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.accessibilityFocus
import com.daldadex.iti.core.extensions.exhaustive
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.elrerix.core.extensions.orDefault
import javax.inject.Inject

@Deprecated(
    "Should be replaced from " +
        "br.com.daldadex.iti.feature.ui.loading.LoadingFragment from iti-onboarding"
)
class OnboardLoadingFragment :
    BaseCoreFragment(
        R.layout.onb_fragment_wayout_loading
    ),
    OnboardLoadingCallback {

    @Inject
    lateinit var viewModel: OnboardLoadingViewModel

    @Inject
    lateinit var systemErrorDialog: SystemErrorDialog

    @Inject
    lateinit var onboardingTracker: OnboardingTracker

    /**
     * Captured in onViewCreated and read by showSystemErrorDialog, so a SystemFailure state must
     * not be rendered before the view exists or the lateinit access throws.
     */
    private lateinit var _childFragmentManager: FragmentManager
    /**
     * Assigned in onAttach, which throws rather than leave this unset, so observers can call it
     * without a null check.
     */
    private lateinit var onboardLoadingResultListener: OnboardLoadingResultListener
    /**
     * Holds only the progress animator started by animateProgress; while it is null,
     * animateSuccess does nothing, so a Success state arriving before any Load state never calls
     * onSuccessAnimationEnd.
     */
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * The full device width in pixels, used as the slide distance so that animated views start or
     * end completely off-screen.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    /**
     * Each view lookup runs once, on first access, and the result is kept for this fragment
     * instance; the first access must come while a view exists, because a null view fails the
     * non-null cast.
     */
    private val headerLazy = lazy {
        view?.findViewById<OnboardHeader>(R.id.wayoutLoadingHeader) as OnboardHeader
    }
    private val header by headerLazy

    private val imageLazy = lazy {
        view?.findViewById<ImageView>(R.id.wayoutLoadingImage) as ImageView
    }
    private val image by imageLazy

    private val progressLazy = lazy {
        view?.findViewById<ProgressBar>(R.id.wayoutLoadingProgress) as ProgressBar
    }
    private val progress by progressLazy

    private val titleLazy = lazy {
        view?.findViewById<TextView>(R.id.wayoutLoadingTitle) as TextView
    }
    private val title by titleLazy

    private val descriptionLazy = lazy {
        view?.findViewById<TextView>(R.id.wayoutLoadingDescription) as TextView
    }
    private val description by descriptionLazy

    private val tipsLazy = lazy {
        view?.findViewById<TipsContainerView>(R.id.wayoutLoadingTips) as TipsContainerView
    }
    private val tips by tipsLazy

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        _childFragmentManager = childFragmentManager
        observeViewState()
        observeActions()

        // With no arguments, neither tracking event fires, though the view model is still notified
        // below.
        arguments?.let {
            if (it.getBoolean(ARGUMENT_WAYOUT_STATE)) {
                onboardingTracker.trackWayout()
            } else {
                onboardingTracker.trackStart()
            }
        }

        // If arguments are absent, the tips list passed here is null.
        viewModel.onViewReady(
            arguments?.getStringArrayList(
                ARGUMENT_TIPS_LIST
            ),
            arguments?.getBoolean(ARGUMENT_WAYOUT_STATE)
                .orDefault(false)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time when the host context does not implement the listener.
        onboardLoadingResultListener = context as? OnboardLoadingResultListener
            ?: throw IllegalArgumentException(
                "Host Activity " +
                    "must implement " +
                    "${OnboardLoadingResultListener::class.java.simpleName}."
            )
    }

    /**
     * Takes the same path as finishLoading, showSuccess, and not the onRetry path used by the
     * error screens.
     */
    override fun retryLoading() {
        viewModel.showSuccess()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only the result code is compared, so RESULT_CODE_RETRY from any activity started by this
        // fragment counts as a retry, whatever its request code.
        when (resultCode) {
            RESULT_CODE_RETRY -> handleRetryResult()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun observeViewState() {
        // Observation is tied to viewLifecycleOwner, so states are rendered only while the view is
        // alive; exhaustive makes the when cover every state subtype.
        viewModel.viewStateLiveData
            .observeNonNull(viewLifecycleOwner) { state ->
                when (state) {
                    is OnboardLoadingViewState.Load -> applyLoad(state)
                    is OnboardLoadingViewState.LoadArgument -> animateArgumentChange(state)
                    is OnboardLoadingViewState.Success -> handleSuccess(
                        state
                    )
                    is OnboardLoadingViewState.SystemFailure -> showSystemErrorDialog()
                    is OnboardLoadingViewState.NetworkError -> openErrorScreen()
                    is OnboardLoadingViewState.SuccessAnimationEnd -> onboardLoadingResultListener.onLoadingSuccess()
                }.exhaustive
            }
    }

    private fun observeActions() {
        viewModel.actionLiveData
            .observeNonNull(viewLifecycleOwner) { actions ->
                when (actions) {
                    is OnboardLoadingAction.Retry -> onboardLoadingResultListener.onLoadingSuccess()
                }.exhaustive
            }
    }

    private fun handleSuccess(state: OnboardLoadingViewState.Success) {
        animateSuccess(state)
    }

    /**
     * Image and title take the state's defaultArgument and enter with the slide-in animation,
     * while header, description and tips change without animation.
     */
    private fun applyLoad(viewState: OnboardLoadingViewState.Load) {
        updateHeader(viewState)
        updateDescription(viewState)
        updateTips(viewState)
        animateProgress(viewState)
        updateImage(viewState.defaultArgument)
        updateTitle(viewState.defaultArgument)
    }

    /**
     * Title and image leave together with equal 600 ms durations; the listener sits only on the
     * image set, and when that set ends, both views get new content and slide back in.
     */
    private fun animateArgumentChange(viewState: OnboardLoadingViewState.LoadArgument) {
        createExitAnimator(title).start()
        createExitAnimator(image).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationEnd(animator: Animator) {
                    updateImage(viewState)
                    updateTitle(viewState)
                }

                override fun onAnimationCancel(animator: Animator) {
                    // NO-OP
                }

                override fun onAnimationStart(animator: Animator) {
                    // NO-OP
                }
            })
        }.start()
    }

    /**
     * Alpha runs 0 to 1 over 1200 ms while translation runs over 600 ms, so the view reaches its
     * place halfway through and keeps fading in; the set's interpolator is applied to both
     * children.
     */
    private fun createEnterAnimator(target: View): AnimatorSet {
        return AnimatorSet().apply {
            interpolator = OnboardLoadingViewStateMapper.easeInInterpolator
            playTogether(
                alphaAnimator(target, 0f, 1f, duration = ENTER_ANIMATION_DURATION),
                translationXAnimator(
                    target,
                    screenWidth,
                    0f
                )
            )
        }
    }

    /**
     * Fades 1 to 0 and slides left by one screen width, both over 600 ms, leaving the view
     * invisible and off-screen until an enter animator resets it.
     */
    private fun createExitAnimator(target: View): AnimatorSet {
        return AnimatorSet().apply {
            interpolator = OnboardLoadingViewStateMapper.easeInOutInterpolator
            playTogether(
                alphaAnimator(target, 1f, 0f, duration = EXIT_ANIMATION_DURATION),
                translationXAnimator(
                    target,
                    0f,
                    -screenWidth
                )
            )
        }
    }

    private fun alphaAnimator(
        target: View,
        from: Float,
        to: Float,
        duration: Long
    ): Animator {
        return ObjectAnimator
            .ofFloat(target, View.ALPHA, from, to)
            .setDuration(duration)
    }

    /**
     * Duration is fixed at EXIT_ANIMATION_DURATION in both directions, which is why enter slides
     * finish before their fades do.
     */
    private fun translationXAnimator(
        target: View,
        from: Float,
        to: Float
    ): Animator {
        return ObjectAnimator
            .ofFloat(target, View.TRANSLATION_X, from, to)
            .setDuration(EXIT_ANIMATION_DURATION)
    }

    /**
     * The title is assigned first and then updateTitle is called to refresh the header with it.
     */
    private fun updateHeader(viewState: OnboardLoadingViewState.Load) {
        header.headerTitle = getString(viewState.header)
        header.updateTitle()
    }

    private fun updateImage(viewState: OnboardLoadingViewState.LoadArgument) {
        image.setImageResource(viewState.image)
        createEnterAnimator(image).start()
    }

    private fun updateTitle(viewState: OnboardLoadingViewState.LoadArgument) {
        title.text = getString(viewState.title)
        createEnterAnimator(title).start()
        // The announcement is made only if the title reports accessibility focus after the
        // request, so it is skipped when focus was not taken.
        title.run {
            accessibilityFocus()
            if (isAccessibilityFocused) {
                announceForAccessibility(getString(R.string.onb_title_acs, getString(viewState.title)))
            }
        }
    }

    private fun updateDescription(viewState: OnboardLoadingViewState.Load) {
        description.text = getString(viewState.description)
    }

    private fun animateProgress(viewState: OnboardLoadingViewState.Load) {
        // Progress values from the state are on a 0 to 1000 scale; for example, a target of 500
        // fills half the bar.
        progress.max = PROGRESS_MAX_SIZE

        // The property name makes the animator call ProgressBar.setProgress(int) on every frame.
        loadingAnimator = ObjectAnimator
            .ofInt(
                progress,
                ANIMATION_PROPERTY_NAME_LOAD,
                viewState.progressAnimateFromValue,
                viewState.progressAnimateToValue
            ).apply {
                interpolator = easeIn
                duration = viewState.progressDuration
            }.apply { start() }
    }

    /**
     * For example, if the bar stands at 430 when Success arrives with a target of 1000, the bar
     * freezes at 430 and then animates 430 to 1000 over progressTotalTimeInMillis. The view model
     * is told only when that run ends. The new animator is not stored in loadingAnimator, so a
     * later Success cancels only the original animator.
     */
    private fun animateSuccess(viewState: OnboardLoadingViewState.Success) {
        // The success animation only runs once the loading animation has been started
        loadingAnimator?.let {
            // Cancelling first stops two animators from writing the progress value at the same
            // time.
            it.cancel()
            ObjectAnimator
                .ofInt(
                    progress,
                    ANIMATION_PROPERTY_NAME_LOAD,
                    progress.progress,
                    viewState.progressAnimateToValue
                )
                .apply {
                    duration = viewState.progressTotalTimeInMillis
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                            // NO-OP
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            viewModel.onSuccessAnimationEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // NO-OP
                        }

                        override fun onAnimationStart(animation: Animator) {
                            // NO-OP
                        }
                    })
                }.apply {
                    start()
                }
        }
    }

    private fun updateTips(viewState: OnboardLoadingViewState.Load) {
        tips.setTips(viewState.tipsViewEntity)
    }

    /**
     * Public entry that lets callers outside the fragment trigger the success path.
     */
    fun finishLoading() {
        viewModel.showSuccess()
    }

    /**
     * The activity is started with START_ACTIVITY_FOR_RESULT_ERROR_SCREEN_CODE, but its outcome is
     * routed in onActivityResult by result code alone.
     */
    fun openErrorScreen() {
        val requireContext = requireContext()
        startActivityForResult(
            GenericErrorActivity.createDefaultIntent(requireContext)
                .putExtras(
                    bundleOf(
                        // The secondary button result is handled in onActivityResult as a retry
                        KEY_BUTTON_SECONDARY_RESULT_CODE to RESULT_CODE_RETRY,
                        KEY_ILLUSTRATION to R.drawable.ic_loading_error,
                        KEY_IS_ILLUSTRATION_SVG to true
                    )
                ),
            START_ACTIVITY_FOR_RESULT_ERROR_SCREEN_CODE
        )
    }

    private fun showSystemErrorDialog() {
        // The isAdded guard keeps repeated SystemFailure states from showing the same dialog
        // instance twice, and the error is tracked only when the dialog is actually shown.
        if (!systemErrorDialog.isAdded) {
            systemErrorDialog.run {
                show(_childFragmentManager, this@OnboardLoadingFragment::class.java.simpleName)
                onboardingTracker.trackError()
                setListener {
                    handleRetryResult()
                }
            }
        }
    }

    /**
     * Both retry sources, the error activity and the dialog, track the retry before asking the
     * view model to retry.
     */
    private fun handleRetryResult() {
        onboardingTracker.trackRetry()
        viewModel.onRetry()
    }

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val ARGUMENT_WAYOUT_STATE = "ARGUMENT_WAYOUT_STATE"
        private const val ARGUMENT_TIPS_LIST = "ARGUMENT_TIPS_LIST"
        private const val ANIMATION_PROPERTY_NAME_LOAD = "progress"
        private const val PROGRESS_MAX_SIZE = 1000
        /**
         * Sent to the error activity as its secondary-button result code and matched on return, so
         * the two uses must stay equal.
         */
        private const val RESULT_CODE_RETRY = 1233
        private const val START_ACTIVITY_FOR_RESULT_ERROR_SCREEN_CODE = 1000
        private const val ENTER_ANIMATION_DURATION = 1200L
        private const val EXIT_ANIMATION_DURATION = 600L
        private const val KEY_BUTTON_SECONDARY_RESULT_CODE = "keyButtonSecondaryResultCode"
        private const val KEY_ILLUSTRATION = "keyIllustration"
        private const val KEY_IS_ILLUSTRATION_SVG = "keyIsIllustrationSvg"
        /**
         * Builds the fragment with the arguments bundle that onViewCreated expects.
         */
        fun newInstance(tipsList: ArrayList<String>, isWayoutState: Boolean) =
            OnboardLoadingFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARGUMENT_TIPS_LIST, tipsList)
                    putBoolean(ARGUMENT_WAYOUT_STATE, isWayoutState)
                }
            }
    }
}
