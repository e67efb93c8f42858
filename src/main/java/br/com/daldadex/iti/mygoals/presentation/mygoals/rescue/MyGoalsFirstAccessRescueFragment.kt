/*
 * Shows a first-access screen whose animation, title and subtitle come from the rescue data held
 * in a view model shared with the host activity. On view creation it resolves the analytics
 * instance, tracks that the screen was reached, and binds views before the setup steps that use
 * them run. The rescue button tracks its action and navigates to the rescue input destination. The
 * not-now button and the header back icon each track their own event, then hand control to the
 * activity's back handling.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsFirstAccessRescueAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.animation.MyGoalsAnimation
import br.com.daldadex.iti.mygoals.presentation.extensions.navigateTo
import br.com.daldadex.iti.mygoals.presentation.extensions.setupStatusBarColor
import br.com.daldadex.iti.mygoals.presentation.extensions.toAnimation
import br.com.daldadex.iti.mygoals.presentation.mygoals.rescue.viewmodel.MyGoalsRescueViewModel
import br.com.daldadex.iti.sdk.analytics.core.analytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.click
import com.airbnb.lottie.LottieAnimationView
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class MyGoalsFirstAccessRescueFragment :
    BaseComponentCoreFragment(R.layout.fragment_mygoals_first_access_rescue),
    MyGoalsComponent {

    private lateinit var btnRescue: IdsMainButton
    private lateinit var btnNotNow: IdsMainButton
    private lateinit var headerView: IdsNavigationHeader
    private lateinit var lottie: LottieAnimationView
    private var titleText: IdsText? = null
    private var subtitleText: IdsText? = null

    /**
     * Koin's sharedViewModel scopes this to the activity, so the rescue data read here is whatever
     * another screen stored on the same instance.
     */
    private val viewModel: MyGoalsRescueViewModel by sharedViewModel()

    /**
     * Stays null when the fragment has no activity or analytics() yields nothing; every track call
     * is null-safe, so events are then silently skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStatusBarColor(R.attr.ids_color_bg_brand_primary)

        activity?.let {
            it.analytics()?.let { itauAnalytics ->
                analytics = itauAnalytics
            }
        }

        analytics?.track(MyGoalsFirstAccessRescueAnalytics.getReachedState())

        // Must run before the setup calls below, because they read lateinit views that throw if
        // accessed before assignment.
        findViews(view = view)
        setupAnimation()
        setupHeader()
        setupButtons()
        bindTexts()
    }

    private fun bindTexts() {
        titleText?.text = viewModel.rescue.title
        subtitleText?.text = viewModel.rescue.subTitle
    }

    private fun findViews(view: View) = view.apply {
        btnRescue = findViewById(R.id.btn_mygoals_rescue)
        btnNotNow = findViewById(R.id.btn_mygoals_not_now_rescue)
        headerView = findViewById(R.id.header_mygoals_first_access_rescue)
        lottie = findViewById(R.id.img_mygoals_create)
        titleText = findViewById(R.id.txt_mygoals_rescue_title)
        subtitleText = findViewById(R.id.txt_mygoals_rescue_subtitle)
    }

    private fun setupHeader() {
        headerView.apply {
            setBackIconContentDescription(
                getString(R.string.mygoals_accessibility_back_button)
            )
            setOnBackClick(::onHeaderBackClick)
        }
    }

    /**
     * Shares goBack with the not-now button, so both exits behave the same and differ only in the
     * tracked event.
     */
    private fun onHeaderBackClick(view: View) {
        analytics?.track(MyGoalsFirstAccessRescueAnalytics.getBackAction())

        goBack()
    }

    private fun setupAnimation() {
        // The image value of the rescue data is mapped to an animation resource, and its success
        // animation is what plays.
        val animationRes = viewModel.rescue.image.toAnimation()

        lottie.run {
            setAnimation(animationRes.animationSuccessResId)
            // The first pass plays frames 0 to 30; the range only changes to 31 to 119 if the
            // animation repeats.
            setMinAndMaxFrame(0, 30)
            addAnimatorListener(object : MyGoalsAnimation {
                // After the intro frames, keep repeating only the loop section
                override fun onAnimationRepeat(animation: Animator) {
                    lottie.setMinAndMaxFrame(31, 119)
                }
            })
        }
    }

    private fun setupButtons() {
        btnRescue.click {
            analytics?.track(MyGoalsFirstAccessRescueAnalytics.getRescueNowAction())

            findNavController().navigateTo(R.id.myGoalsInputRescueCallFragment)
        }

        btnNotNow.click {
            analytics?.track(MyGoalsFirstAccessRescueAnalytics.getNotNowAction())

            goBack()
        }
    }

    /**
     * Does nothing when the fragment is detached, since activity is then null.
     */
    private fun goBack() {
        activity?.onBackPressed()
    }
}
