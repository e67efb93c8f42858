/*
 * Builds the Load and Success states from fixed resources and progress numbers, turning the
 * caller's tip strings into tip entities. The two states drive one bar: loading fills part of it
 * and success completes it.
 */
package com.daldadex.iti.features.wayout.loading

import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView
import com.daldadex.iti.features.wayout.R
import javax.inject.Inject

class LoadingViewStateMapper @Inject constructor() {

    /**
     * Over 14000 ms the bar moves from 0 to 900 of 1000, stopping at 90 percent and leaving the
     * last 100 for Success.
     */
    fun buildLoadState(tips: List<String>) =
        LoadingViewState.Load(
            header = R.string.module_wayout_loading_header,
            image = R.drawable.ic_ilustration_wayout,
            title = R.string.module_wayout_loading_title_,
            description = R.string.module_wayout_loading_description,
            progressTotalTimeInMillis = 14_000,
            progressTotalValue = 1_000,
            progressAnimateFromValue = 0,
            progressAnimateToValue = 900,
            tipsViewEntity = buildTips(tips)
        )

    fun buildSuccessState() =
        LoadingViewState.Success(
            progressTotalTimeInMillis = 1_000,
            progressAnimateToValue = 1_000
        )

    /**
     * Every tip string gets the same highlight text, color and icon; an empty list yields no tips.
     */
    private fun buildTips(tips: List<String>) =
        TipsContainerView.ViewEntity(
            tipsList = tips.map {
                TipsContainerView.TipViewEntity(
                    highlightTextRes = R.string.module_wayout_tips_highlight_text,
                    highlightColorRes = R.color.pink_california_FF5592,
                    tipText = it,
                    icon = R.string.icon_light_bulb_outline
                )
            },
            flippingInterval = 4_200,
            tipsInterval = 500
        )

    /**
     * These match the 14_000 and 1_000 literals in the builders above; change them together.
     */
    companion object {
        const val LOAD_STATE_PROGRESS_ANIMATION_DURATION = 14_000L
        const val SUCCESS_STATE_PROGRESS_ANIMATION_DURATION = 1_000L
    }

}
