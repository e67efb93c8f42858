/*
 * Turns loading inputs into the states the view model emits, filling them with fixed resource ids
 * and timings. mapLoad builds the opening state, the two argument maps supply the later
 * image-and-title steps, and mapSuccess supplies the final progress.
 */
package com.daldadex.iti.features.onboarding.loading

import android.view.animation.PathInterpolator
import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

class OnboardLoadingViewStateMapper @Inject constructor(){

    /**
     * The flag only picks the header, so false gives the biometry title. Progress runs from 0 to
     * 1000 over 49000 ms.
     */
    fun mapLoad(tips: List<String>, iswWayout: Boolean): OnboardLoadingViewState.Load {
        return OnboardLoadingViewState.Load(
            if (iswWayout) R.string.wayout_loading_header else R.string.title_biometry,
            R.string.wayout_loading_description,
            OnboardLoadingViewState.LoadArgument(R.drawable.hero_objectbiometricid_onlight, R.string.wayout_loading_first_title),
            49000,
            0,
            1000,
            mapTips(tips)
        )
    }

    fun mapSecondArgument() =
        OnboardLoadingViewState.LoadArgument(R.drawable.hero_objectdocumentanalysis_onlight, R.string.wayout_loading_second_title)

    fun mapThirdArgument() =
        OnboardLoadingViewState.LoadArgument(R.drawable.ob_user_notebook, R.string.wayout_loading_third_title)

    /**
     * Animates to 1000, the same end value Load uses, over 1000 ms.
     */
    fun mapSuccess(): OnboardLoadingViewState.Success {
        return OnboardLoadingViewState.Success(
            1000,
            1000
        )
    }

    /**
     * Each tip string becomes one entry with the same highlight text, colour and icon, so three
     * tips give three entries in their original order.
     */
    private fun mapTips(tipList: List<String>): TipsContainerView.ViewEntity {
        return  TipsContainerView.ViewEntity(
            tipList.map {
                TipsContainerView.TipViewEntity(
                    R.string.wayout_tips_highlight_text,
                    R.color.pink_california_FF5592,
                    it,
                    R.string.icon_light_bulb_outline
                )
            },
            4200,
            500
        )
    }

    /**
     * Cubic Bezier easing curves, each defined by two control points.
     */
    companion object{
        val easeInOutInterpolator: PathInterpolator = PathInterpolator(0.33f, 0f, 0f, 1f)
        val easeInInterpolator: PathInterpolator = PathInterpolator(1f, 0f, 0.67f, 1f)
    }
}
