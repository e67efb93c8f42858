/*
 * Fills the final screen from the view model's final screen data, sets its button's text and sends
 * its screen view; the button leaves the coach for the app's home.
 */
package br.com.daldadex.iti.coach.presentation.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import br.com.daldadex.iti.coach.databinding.FragmentCoachFinalScreenBinding
import br.com.daldadex.iti.coach.domain.dto.toCoachInfo
import br.com.daldadex.iti.coach.extension.trackState
import br.com.daldadex.iti.coach.presentation.analytics.FinalScreenAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeClickListener
import org.koin.android.ext.android.inject

/**
 * The coach's last screen: the final screen of the coach and its button back to the app.
 */
class CoachFinalScreenFragment : BaseCoachScreenFragment<FragmentCoachFinalScreenBinding>() {

    /**
     * Resolved lazily on first access.
     */
    private val analytics: FinalScreenAnalytics by inject()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCoachFinalScreenBinding =
        FragmentCoachFinalScreenBinding.inflate(inflater, container, false)

    /**
     * Runs last in the base setup order, after setupListeners, and reads the final screen from the
     * view model the screens share.
     */
    override fun onInit() {
        val finalScreen = viewModel.getFinalScreen()
        binding?.run {
            coachView.setCoachInfo(finalScreen.toCoachInfo())
            btFinish.text = finalScreen.button.title
        }
        trackState(analytics.screenViewEvent())
    }

    override fun setupListeners() {
        binding?.btFinish?.setSafeClickListener { goToHome() }
    }
}
