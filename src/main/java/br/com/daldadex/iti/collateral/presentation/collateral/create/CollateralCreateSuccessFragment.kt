/*
 * Runs the final step of collateral creation: it asks the shared view model to create the
 * collateral and reacts to the state it emits. On success it stores the CollateralCreateVO result,
 * clears the view model and plays a two-stage Lottie animation, then opens
 * CollateralDetailsActivity. On error it hands control to retryFlow, whose retry action sends the
 * same request again. The timed steps run as coroutines in the fragment's lifecycleScope, so they
 * are cancelled if the fragment is destroyed before they finish.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralCreateVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseFragment
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.create.viewmodel.CollateralCreateViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.retry.RetryNavigationState
import br.com.daldadex.iti.collateral.retry.retryFlow
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateSuccess
import br.com.daldadex.iti.collateral.utils.enableActivity
import br.com.daldadex.iti.collateral.utils.disableBackButtonClick
import br.com.daldadex.iti.collateral.utils.fadeGone
import br.com.daldadex.iti.collateral.utils.hideSystemUIAndSetFullFragment
import br.com.daldadex.iti.collateral.utils.startAnimation
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityDefaults
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableLiveRegion
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enablePolite
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsLoadingCircle
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.instanced
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class CollateralCreateSuccessFragment :
    CollateralBaseFragment(R.layout.fragment_collateral_create_success), CollateralComponent {

    /**
     * Koin's sharedViewModel returns the instance scoped to the host activity, so the result set
     * here is stored in the same view model the activity's other fragments get.
     */
    private val viewModel: CollateralCreateViewModel by sharedViewModel()
    private lateinit var txtTitle: IdsText
    private lateinit var viewPink: View
    private lateinit var lottie: LottieAnimationView
    private lateinit var loading: IdsLoadingCircle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideSystemUIAndSetFullFragment()
        enableActivity(true)
        // Collection starts before requestCollateralCreate is called at the end of this method, so
        // the collector is already active when the request's state arrives.
        setupObservers()
        bindViews(view)
        setupAccessibility()
        disableBackButtonClick()
        viewModel.requestCollateralCreate()
    }

    private fun bindViews(view: View) = view.apply {
        txtTitle = findViewById(R.id.txt_collateral_success_create_title)
        viewPink = findViewById(R.id.view_collateral_success_pink)
        lottie = findViewById(R.id.img_collateral_create_animation)
        loading = findViewById(R.id.img_collateral_create_complete_animation)
    }

    private fun setupAccessibility() = txtTitle.apply {
        enablePolite()
        enableLiveRegion()
        applyAccessibilityDefaults()
    }

    private fun setupObservers() {
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    is StateSuccess<*> -> {
                        viewModel.run {
                            // The cast assumes a success payload is always a CollateralCreateVO;
                            // any other type throws ClassCastException here. The result is saved
                            // before clear() runs.
                            setCreateResult(state.data as CollateralCreateVO)
                            clear()
                        }
                        startLottie()
                    }
                    is StateError<*> -> this@CollateralCreateSuccessFragment.retryFlow(
                        viewModel,
                        state.failure,
                        { viewModel.requestCollateralCreate() },
                        RetryNavigationState.BackAction(true)
                    )
                    else -> Unit
                }
            }
        }
    }

    // Plays the loading part of the animation, then switches to the completion part
    private fun startLottie() {
        // Limits playback to frames 0 to 58 for the first two seconds; playCompleteAnimation then
        // widens the range to 58 to 240, so the second stage starts on the frame where the first
        // one ends.
        lottie.setMinAndMaxFrame(0, 58)
        lifecycleScope.launch {
            delay(2_000)
            playCompleteAnimation()
        }
    }

    private fun playCompleteAnimation() {
        lottie.setMinAndMaxFrame(58, 240)
        // The pink overlay's 1.5-second fade matches the 1.5-second delay below, so navigation
        // waits for the fade to finish.
        viewPink.fadeGone(1_500)
        txtTitle.text = getString(R.string.collateral_create_loading_complete)
        txtTitle.startAnimation()
        loading.instanced()
        lifecycleScope.launch {
            delay(1_500)
            navigateToDetails()
        }
    }

    /**
     * Starts the details screen about 3.5 seconds after success (2,000 ms plus 1,500 ms) and
     * finishes the current activity, so pressing back on the details screen does not return to the
     * creation flow.
     */
    private fun navigateToDetails() {
        Intent(requireActivity(), CollateralDetailsActivity::class.java).apply {
            putExtra("extra_collateral_navigation", true)
            startActivity(this)
            requireActivity().finish()
        }
    }

}
