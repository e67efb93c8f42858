/*
 * Shows the success screen that ends the collateral cash-in flow. A Lottie animation first stays
 * within its opening segment, then after a delay plays its success segment while the pink
 * background fades and the title, subtitle and confirm button appear. The texts come from the
 * cashIn value of the CollateralCashInViewModel that is shared with the host activity. The confirm
 * button and the close icon each record their own analytics event, then open
 * CollateralDetailsActivity and finish the cash-in activity. bindViews fills the view fields, and
 * onViewCreated calls it before any step that touches them.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.cashIn

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralCashInSuccessAnalytics
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashInVO
import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.presentation.collateral.cashIn.viewmodel.CollateralCashInViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.utils.disableBackButtonClick
import br.com.daldadex.iti.collateral.utils.enableActivity
import br.com.daldadex.iti.collateral.utils.fadeGone
import br.com.daldadex.iti.collateral.utils.hideSystemUIAndSetFullFragment
import br.com.daldadex.iti.collateral.utils.startAnimation
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resetAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocusable
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.core.extensions.setAccessibilityInfo
import com.elrerix.core.extensions.setOnSafeClickListener
import com.elrerix.core.extensions.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CollateralCashInCompleteGoalsSuccessFragment :
    BaseComponentCoreFragment(R.layout.fragment_collateral_cashin_complete_goals_success),
    CollateralComponent {

    /**
     * Scoped to the activity through sharedViewModel, so the cashIn set by earlier screens of the
     * flow is visible here.
     */
    private val viewModel: CollateralCashInViewModel by sharedViewModel()

    /**
     * Stays null when the fragment has no activity, and every track call is then skipped.
     */
    private var analytics: ItauAnalytics? = null

    private var titleText: IdsText? = null
    private var subtitleText: IdsText? = null
    private var confirmButton: IdsMainButton? = null
    private lateinit var gradientView: View
    private lateinit var pinkView: View
    private lateinit var lottieView: LottieAnimationView
    private lateinit var iconClose: AppCompatImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { provideAnalytics(it) }?.let {
            analytics = it
        }

        analytics?.track(CollateralCashInSuccessAnalytics.screenView())

        activity?.hideSystemUIAndSetFullFragment()
        enableActivity(true)
        // Must come before the setup calls below, because they read the lateinit views and would
        // throw if those were not yet assigned.
        bindViews(view)
        setupButtonListener()
        setupCloseButton()
        setTexts()
        startLottieAnimation()
        setupAccessibility()
        disableBackButtonClick()
    }

    private fun bindViews(view: View) {
        titleText = view.findViewById(R.id.txt_collateral_success_cashin_title)
        subtitleText = view.findViewById(R.id.txt_collateral_success_cashin_subtitle)
        confirmButton = view.findViewById(R.id.collateral_cashin_complete_btn)
        gradientView = view.findViewById(R.id.view_collateral_success_gradient)
        pinkView = view.findViewById(R.id.view_collateral_success_pink)
        lottieView = view.findViewById(R.id.img_collateral_cashin_animation)
        iconClose = view.findViewById(R.id.collateral_success_cashin_icon_close)
    }

    /**
     * Does nothing when cashIn is null. showSuccessState later sets the same title and subtitle
     * again.
     */
    private fun setTexts() = viewModel.cashIn?.apply {
        titleText?.setText(mobileTitle)
        subtitleText?.setText(mobileSubtitle)
    }

    private fun setupButtonListener() {
        confirmButton?.setOnSafeClickListener {
            analytics?.track(CollateralCashInSuccessAnalytics.continueClick())
            navigateToDetails()
        }
    }

    private fun setupCloseButton() {
        iconClose.setOnSafeClickListener {
            analytics?.track(CollateralCashInSuccessAnalytics.closeClick())
            navigateToDetails()
        }
    }

    private fun setupAccessibility() = iconClose.apply {
        resetAccessibility()
        setAccessibilityFocusable()

        val text = getString(R.string.collateral_accessibility_close_button)

        // Tells accessibility services the close icon is a button and gives it the localized close
        // label.
        setAccessibilityInfo(
            contentDescription = text,
            className = "android.widget.Button"
        )
    }

    // Plays the loading loop, then switches to the success segment after a delay.
    private fun startLottieAnimation() {
        lottieView.apply {
            setMinAndMaxFrame(
                FRAME_INIT_LOOP,
                FRAME_END_LOOP
            )
        }

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed before the 2000 ms delay ends.
        lifecycleScope.launch {
            delay(LOTTIE_END_DELAY)
            showSuccessState()
        }
    }

    /**
     * When cashIn is null none of this runs: the animation stays within frames 0 to 58, and show
     * is never called on the confirm button. Otherwise the animation plays frames 58 to 240,
     * picking up where the opening segment stopped.
     */
    private fun showSuccessState() = viewModel.cashIn?.apply {
        lottieView.setMinAndMaxFrame(
            FRAME_INIT_SUCCESS,
            FRAME_END_SUCCESS
        )

        // Passes the 1500 ms constant to fadeGone.
        pinkView.fadeGone(PINK_BACKGROUND_END_DELAY)

        titleText?.setText(mobileTitle)
        subtitleText?.setText(mobileSubtitle)

        titleText?.startAnimation()
        subtitleText?.startAnimation()

        confirmButton?.show()
    }

    private fun navigateToDetails() {
        Intent(
            requireActivity(),
            CollateralDetailsActivity::class.java
        ).let {
            startActivity(it)
            // Finishing the host activity drops the cash-in flow from the back stack, so going
            // back from the details screen does not return here.
            requireActivity().finish()
        }
    }

    companion object {

        /**
         * The opening segment ends at frame 58 and the success segment starts at frame 58, so the
         * switch in showSuccessState leaves no gap in the frames.
         */
        private const val FRAME_INIT_LOOP = 0
        private const val FRAME_END_LOOP = 58
        private const val FRAME_INIT_SUCCESS = 58
        private const val FRAME_END_SUCCESS = 240
        private const val LOTTIE_END_DELAY = 2000L
        private const val PINK_BACKGROUND_END_DELAY = 1500L
    }
}
