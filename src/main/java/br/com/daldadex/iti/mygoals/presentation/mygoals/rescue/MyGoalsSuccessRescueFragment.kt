/*
 * Runs a goal cash-out behind a coins animation and then moves to the next screen. On view
 * creation it prepares the window and analytics, binds views, starts collecting the view model's
 * state and plays an intro segment. About one second later it starts the cash-out. Loading keeps
 * the animation looping, success plays a final segment and then shows a title and navigates, and
 * errors offer a retry that restarts the cash-out. The view model comes from sharedViewModel, so
 * it is scoped to the host activity rather than this fragment.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsRescueLoadingAnalytics
import br.com.daldadex.iti.mygoals.analytics.MyGoalsRescueSuccessAnalytics
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsCashOutV0
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.animation.MyGoalsAnimation
import br.com.daldadex.iti.mygoals.presentation.extensions.buildDialog
import br.com.daldadex.iti.mygoals.presentation.extensions.fadeIn
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateTo
import br.com.daldadex.iti.mygoals.presentation.extensions.setupWindow
import br.com.daldadex.iti.mygoals.presentation.extensions.showDialog
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseFragment
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.analyticsOf
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MyGoalsSuccessRescueFragment : MyGoalsBaseFragment(R.layout.fragment_mygoals_success_rescue),
    MyGoalsComponent {

    private val viewModel: MyGoalsRescueViewModel by sharedViewModel()

    private lateinit var imgAnimation: LottieAnimationView
    private lateinit var viewGradient: View
    private lateinit var viewPink: View
    private lateinit var txtTitle: IdsText
    /**
     * Stays null when there is no activity or no analytics instance; every track call uses ?. and
     * is skipped in that case.
     */
    private var analytics: ItauAnalytics? = null

    /**
     * Uses the getKoin implementation from MyGoalsComponent instead of the one from the base
     * fragment.
     */
    override fun getKoin() = super<MyGoalsComponent>.getKoin()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.setupWindow()
        }

        activity?.analyticsOf()?.let {
            analytics = it
        }

        analytics?.track(MyGoalsRescueLoadingAnalytics.loadingState())

        // Must run before observeState and playCoinsAnimation, because both reach the lateinit
        // views and would throw if the views were unbound.
        bindViews(view)
        observeState()
        playCoinsAnimation()

        // Back press is ignored on this screen
        requireActivity().onBackPressedDispatcher.addCallback(this) {}
    }

    private fun bindViews(view: View) = view.apply {
        imgAnimation = findViewById(R.id.img_mygoals_rescue_animation)
        txtTitle = findViewById(R.id.txt_mygoals_success_rescue_title)
        viewGradient = findViewById(R.id.view_mygoals_success_gradient)
        viewPink = findViewById(R.id.view_mygoals_success_pink)
    }

    private fun playCoinsAnimation() {
        imgAnimation.setAnimation(R.raw.coins)
        // Limits playback to the intro frames 0 through 30.
        imgAnimation.setMinAndMaxFrame(0, 30)

        // The waits add up to about 1000 ms (200 before playing and 800 after), so the cash-out
        // starts while the intro is on screen.
        lifecycleScope.launch {

            delay(200)

            imgAnimation.playAnimation()

            delay(800)

            startRescue()
        }
    }

    private fun playLoopAnimation() {
        // Loops frames 31 to 119 while loading, and the repeat listener puts this range back on
        // every cycle.
        imgAnimation.setMinAndMaxFrame(31, 119)
        imgAnimation.addAnimatorListener(object : MyGoalsAnimation {
            override fun onAnimationRepeat(animation: Animator) {
                imgAnimation.setMinAndMaxFrame(31, 119)
            }
        })
    }

    private fun playFinalAnimation() {
        imgAnimation.addAnimatorListener(object : MyGoalsAnimation {
            override fun onAnimationEnd(animation: Animator) {
                showSuccessTitle()
            }

            // At the next repeat boundary, narrows playback to frames 120 to 149 with repeatCount
            // 0, so this segment plays once and the animation then ends and fires onAnimationEnd.
            override fun onAnimationRepeat(animation: Animator) {
                imgAnimation.setMinAndMaxFrame(120, 149)
                imgAnimation.repeatCount = 0
            }
        })
    }

    private fun showSuccessTitle() {

        analytics?.track(MyGoalsRescueSuccessAnalytics.successState())

        viewPink.fadeIn(1500)

        txtTitle.text = getString(R.string.mygoals_success_title_rescue)

        navigateToCompleteCall()
    }

    private fun hideGradient() {
        viewGradient.hide()
    }

    private fun navigateToCompleteCall() {
        findNavController().navigateTo(R.id.myGoalsCompleteRescueCallFragment)
    }

    private fun observeState() {
        // Collection is tied to the view's lifecycle, so it does not outlive the view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel
                .state
                .collect {
                    handleState(it)
                }
        }
    }

    private fun handleState(state: MyGoalsState<MyGoalsCashOutV0>) {
        // The event carries the state's simple class name, for example "StateLoading", and is sent
        // before the state is handled.
        analytics?.track(MyGoalsRescueLoadingAnalytics.statusAction(state::class.java.simpleName))
        when (state) {
            is StateLoading -> playLoopAnimation()
            is StateSuccess -> {
                // Clears the view model before starting the final animation.
                viewModel.clear()
                playFinalAnimation()
            }
            is StateError -> {
                showRetryError(
                    viewModel,
                    state.failure,
                    {
                        analytics?.track(MyGoalsRescueLoadingAnalytics.retryAction())
                        // Hides the gradient before the cash-out is started again.
                        hideGradient()
                        startRescue()
                    }
                ) {
                    analytics?.track(MyGoalsRescueLoadingAnalytics.backAction())
                    // Pops the back stack only when the fragment is at least RESUMED, so the back
                    // choice does nothing while the fragment is paused or stopped.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        findNavController().popBackStack()
                    }
                }
            }
            is StateEmptyData -> {
            }
            else -> {
                // Any other state shows a dialog whose primary and close buttons both pop the back
                // stack. If there is no context, no dialog is shown.
                context?.buildDialog(
                    primaryCallback = {
                        findNavController().popBackStack()
                    },
                    closeCallback = { findNavController().popBackStack() }
                )?.also {
                    showDialog(it)
                }
            }
        }
    }

    private fun startRescue() {
        // Called once after the intro animation, and again each time the user chooses retry.
        viewModel.cashOutMyGoals()
    }
}
