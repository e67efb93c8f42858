/*
 * Runs a loading screen for a wayout onboarding step: it reads tips, an analytics prefix and an
 * optional Source from its arguments, asks LoadingViewModel for a Load state, and animates a
 * progress bar while the host does the work. The host reports the outcome through onSuccess or
 * onError, which go to the view model, and the view states it emits drive the success animation, a
 * system error dialog or a generic error activity. A SuccessAnimationEnd state passes success on
 * to the host's OnboardLoadingResultListener, and a Retry action reports onFailure to it. A screen
 * config resolved from the Source overrides the view state's header, image, title, description and
 * tips.
 */
package com.daldadex.iti.features.wayout.loading

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.NotifyUserFragment
import br.com.daldadex.iti.sdk.customviews.NotifyUserFragmentConfig
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.showNotifyUserInFragment
import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView
import com.daldadex.iti.common.navigate.wayout.NavigateWayout.Source
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.exhaustive
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.wayout.R
import com.daldadex.iti.features.wayout.WayoutTracker
import com.daldadex.iti.features.wayout.loading.LoadingViewState.Load
import com.daldadex.iti.features.wayout.loading.LoadingViewState.NetworkError
import com.daldadex.iti.features.wayout.loading.LoadingViewState.Success
import com.daldadex.iti.features.wayout.loading.LoadingViewState.SuccessAnimationEnd
import com.daldadex.iti.features.wayout.loading.LoadingViewState.SystemFailure
import com.daldadex.iti.features.wayout.spec.delegate.wayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.delegate.wayoutTrackerConfig
import com.daldadex.iti.features.wayout.spec.model.LoadingWayoutScreenConfig
import com.daldadex.iti.features.wayout.spec.track.LoadingWayoutTracker
import java.io.Serializable
import javax.inject.Inject

class OnboardLoadingFragment : BaseCoreFragment(R.layout.fragment_wayout_loading), OnboardLoadingCallback,
    WayoutTracker {

    @Inject
    lateinit var viewModel: LoadingViewModel

    /**
     * Set in onAttach, which throws if the host does not implement the listener, so the observers
     * can always call it.
     */
    private lateinit var onboardLoadingResultListener: OnboardLoadingResultListener

    private lateinit var childManager: FragmentManager

    /**
     * Each view is found once, on first access, and then cached; reading it before the view exists
     * makes the cast of null to a non-null type throw.
     */
    private val headerView: OnboardHeader by lazy {
        view?.findViewById<OnboardHeader>(R.id.wayoutLoadingHeader) as OnboardHeader
    }

    private val imageView: ImageView by lazy {
        view?.findViewById<ImageView>(R.id.wayoutLoadingImage) as ImageView
    }

    private val progressBar: ProgressBar by lazy {
        view?.findViewById<ProgressBar>(R.id.wayoutLoadingProgress) as ProgressBar
    }

    private val titleView: TextView by lazy {
        view?.findViewById<TextView>(R.id.wayoutLoadingTitle) as TextView
    }

    private val descriptionView: TextView by lazy {
        view?.findViewById<TextView>(R.id.wayoutLoadingDescription) as TextView
    }

    private val tipsView: TipsContainerView by lazy {
        view?.findViewById<TipsContainerView>(R.id.wayoutLoadingTips) as TipsContainerView
    }

    /**
     * The safe cast yields null when the key is missing or holds another type, and the config
     * delegates below then resolve from that null.
     */
    private val source by lazy {
        arguments?.getSerializable("EXTRA_KEY_WAYOUT_SOURCE_MAP") as? Source?
    }

    /**
     * When this is null, every apply method falls back to the resource ids carried by the Load
     * state.
     */
    private val screenConfig: LoadingWayoutScreenConfig? by wayoutScreenConfig(
        { source },
        { loadingWayoutScreenConfig }
    )

    private val loadingTracker: LoadingWayoutTracker? by wayoutTrackerConfig(
        { source },
        { loadingWayoutTracker }
    )

    /**
     * Holds the loading animation so animateSuccess can cancel it; stays null until startProgress
     * runs.
     */
    private var progressAnimator: ObjectAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childManager = childFragmentManager
        hideSystemUi()
        setupAccessibility()
        observeViewState()
        observeActions()
        arguments?.let {
            it.getString("ARGUMENT_ANALYTICS_SOURCE_PREFIX")?.let { prefix ->
                trackSourcePrefix(prefix)
            }
            // Tips come from the screen config first (copied into an ArrayList), then from the
            // argument list, and a missing list in both places throws. If arguments are null, the
            // whole block is skipped and no load state is requested.
            val tipsList = screenConfig?.tips?.let(::ArrayList)
                ?: it.getStringArrayList("ARGUMENT_TIPS_LIST")
                ?: throw IllegalArgumentException("Failed: tips list cannot be null")
            viewModel.showLoadingState(tipsList)
        }
        loadingTracker?.trackScreenOpen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardLoadingResultListener) {
            this.onboardLoadingResultListener = context
        } else {
            throw IllegalArgumentException("Host Activity must implement OnboardLoadingResultListener.")
        }
    }

    override fun onSuccess() {
        viewModel.showSuccess()
    }

    override fun onError(cause: Throwable) {
        viewModel.showError(cause)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1233 is the result code the error screen returns from its secondary button
        if (resultCode == 1233) {
            // Secondary button of the generic error screen: tracks entry again and asks the view
            // model to retry; any other result code goes to the default handling, whatever the
            // request code.
            retry()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun hideSystemUi() {
        // Sets the decor view flags to SYSTEM_UI_FLAG_VISIBLE, which clears any flags that hide
        // the status and navigation bars.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is Load -> applyLoadState(viewState)
                is Success -> showSuccess(viewState)
                is SystemFailure -> showSystemErrorDialog()
                is NetworkError -> openGenericError()
                is SuccessAnimationEnd -> onboardLoadingResultListener.onSuccess()
            }.exhaustive
        }
    }

    private fun observeActions() {
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is LoadingAction.Retry -> onboardLoadingResultListener.onFailure()
            }.exhaustive
        }
    }

    private fun showSuccess(viewState: Success) {
        animateSuccess(viewState)
    }

    private fun applyLoadState(viewState: Load) {
        applyHeader(viewState)
        applyImage(viewState)
        applyTitle(viewState)
        applyDescription(viewState)
        startProgress(viewState)
        applyTips(viewState)
    }

    private fun applyHeader(viewState: Load) {
        // The config holds a string resource id; when it or its header is null, the view state's
        // header id is used instead.
        headerView.headerTitle = screenConfig?.header?.let(::getString) ?: getString(viewState.header)
        headerView.updateTitle()
    }

    private fun applyImage(viewState: Load) {
        imageView.setImageResource(screenConfig?.image ?: viewState.image)
    }

    private fun applyTitle(viewState: Load) {
        titleView.text = screenConfig?.title?.let(::getString) ?: getString(viewState.title)
    }

    private fun applyDescription(viewState: Load) {
        descriptionView.text = screenConfig?.description?.let(::getString) ?: getString(viewState.description)
    }

    private fun startProgress(viewState: Load) {
        // Example: max 100, from 0 to 90 over 5000 ms leaves the bar at 90 percent, waiting for
        // the success animation to fill the rest.
        progressBar.max = viewState.progressTotalValue
        progressAnimator = ObjectAnimator
            .ofInt(progressBar, "progress", viewState.progressAnimateFromValue, viewState.progressAnimateToValue)
            .apply {
                duration = viewState.progressTotalTimeInMillis
            }
        progressAnimator?.start()
    }

    private fun animateSuccess(viewState: Success) {
        // If no load animation was ever started, nothing animates here, onSuccessAnimationEnd is
        // never called and the host is not told of success.
        progressAnimator?.let {
            it.cancel()
            // Starts from the bar's current progress so it does not jump; for example, from 60,
            // where the cancelled load animation stopped, to 100.
            ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, viewState.progressAnimateToValue)
                .apply {
                    duration = viewState.progressTotalTimeInMillis
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The view model is told when the final animation ends; the
                            // SuccessAnimationEnd state that hands success to the host is handled
                            // in observeViewState.
                            viewModel.onSuccessAnimationEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    start()
                }
        }
    }

    private fun applyTips(viewState: Load) {
        tipsView.setTips(viewState.tipsViewEntity)
    }

    private fun openGenericError() {
        // The secondary result code 1233 is the value onActivityResult checks to trigger a retry;
        // the request code 1000 is not checked there.
        val intent = GenericErrorActivity.createDefaultIntent(requireContext())
            .putExtras(
                bundleOf(
                    "keyButtonSecondaryResultCode" to 1233,
                    "keyIllustration" to R.drawable.ic_loading_error,
                    "keyIsIllustrationSvg" to true
                )
            )
        startActivityForResult(intent, 1000)
    }

    private fun showSystemErrorDialog() {
        // Exit is tracked before the dialog appears; retry tracks entry again if the user tries
        // again.
        trackScreenExit()
        showNotifyUserInFragment(
            NotifyUserFragment(),
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.ic_broken_pencil,
                title = R.string.generic_system_error_dialog_title,
                description = R.string.msg_generic_error_description,
                primaryButtonText = R.string.try_again
            ),
            onCloseClick = {
                requireActivity().finish()
            },
            onPrimaryClick = {
                retry()
            }
        )
    }

    private fun retry() {
        trackScreenEntry()
        viewModel.retry()
    }

    private fun setupAccessibility() {
        // Marks the header title as a heading and moves accessibility focus to it, so screen
        // readers start at the title.
        headerView.titleView.setHeading()
        headerView.titleView.requestAccessibilityFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys written here are the ones read in onViewCreated; tips are copied into an
         * ArrayList because the Bundle stores an ArrayList, and a null source stays null after the
         * cast.
         */
        fun newInstance(tipsList: List<String>, sourcePrefix: String, source: Source?) =
            OnboardLoadingFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("ARGUMENT_TIPS_LIST", ArrayList(tipsList))
                    putString("ARGUMENT_ANALYTICS_SOURCE_PREFIX", sourcePrefix)
                    putSerializable("EXTRA_KEY_WAYOUT_SOURCE_MAP", source as Serializable?)
                }
            }
    }
}
