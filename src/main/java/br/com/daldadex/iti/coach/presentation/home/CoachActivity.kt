/*
 * Hosts the coach's navigation screens and owns the window background they ask it to paint. On
 * first creation it asks the view model to load the coach named in the intent; the fragments then
 * call notifyColorChange to paint the brand colour at once, or changeToDarkBackground to fade from
 * brand to dark.
 */
package br.com.daldadex.iti.coach.presentation.home

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.coach.R
import br.com.daldadex.iti.coach.di.CoachKoinComponent
import br.com.daldadex.iti.coach.extension.ColorsInterpolation
import br.com.daldadex.iti.coach.extension.ConfigAnimationArgbEvaluator
import br.com.daldadex.iti.coach.extension.InfoAnimation
import br.com.daldadex.iti.coach.extension.animateColor
import br.com.daldadex.iti.coach.extension.applyStatusBarStyle
import br.com.daldadex.iti.coach.extension.getCoachName
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the coach's screens (res/navigation/coach_nav_graph.xml). Opened with the coach's name in the
 * "name" extra or query parameter; it fetches that coach and paints the screens' background.
 */
class CoachActivity : AppCompatActivity(), CoachKoinComponent, CoachColorListener, BrandBackgroundCallback {

    /**
     * Created on first use rather than when the activity is constructed.
     */
    val analytics: ItauAnalytics by lazy { ItauAnalytics(this) }

    private val viewModel: CoachViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coach)
        // A recreated activity keeps its view model, so the coach is loaded only on the first
        // creation and not again after, for example, a rotation.
        if (savedInstanceState == null) {
            viewModel.initCoach(intent.getCoachName())
        }
    }

    override fun notifyColorChange() {
        applyBackgroundColor(ContextCompat.getColor(this, R.color.coach_brand_background))
    }

    override fun changeToDarkBackground() {
        // Animates for 500 ms from the brand colour to the dark colour, applying each intermediate
        // colour through applyBackgroundColor.
        animateColor(
            ConfigAnimationArgbEvaluator(
                infoAnimation = InfoAnimation(
                    duration = 500,
                    interpolator = AnimationUtils.loadInterpolator(this, R.anim.easing_in)
                ),
                colorsInterpolation = ColorsInterpolation(
                    initialColor = ContextCompat.getColor(this, R.color.coach_brand_background),
                    finalColor = ContextCompat.getColor(this, R.color.coach_dark_background)
                )
            ),
            onUpdateColor = ::applyBackgroundColor,
            onStartAnimation = {}
        )
    }

    private fun applyBackgroundColor(color: Int) {
        // Paints the decor view and the status bar the same colour, then lets applyStatusBarStyle
        // set the status bar's style for that colour.
        window.decorView.setBackgroundColor(color)
        window.statusBarColor = color
        applyStatusBarStyle(color)
    }
}
