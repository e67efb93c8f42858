/*
 * Sealed set of states the loading screen renders: the initial load, argument updates, failures,
 * success and the end of the success animation.
 */
package com.daldadex.iti.features.onboarding.loading

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView

sealed class OnboardLoadingViewState {

    data class Load(val header: Int,
                    val description: Int,
                    val defaultArgument: LoadArgument,
                    val progressDuration: Long,
                    val progressAnimateFromValue: Int,
                    val progressAnimateToValue: Int,
                    val tipsViewEntity: TipsContainerView.ViewEntity): OnboardLoadingViewState()

    object SystemFailure: OnboardLoadingViewState()

    object NetworkError: OnboardLoadingViewState()

    /**
     * LoadArgument is itself a state, so it can be emitted alone to change only the image and
     * title while loading continues.
     */
    data class LoadArgument(
        @DrawableRes val image: Int,
        @StringRes val title: Int
        ): OnboardLoadingViewState()

    /**
     * Describes the final progress animation, for example 1000 ms up to a value of 1000.
     */
    data class Success(
        val progressTotalTimeInMillis: Long,
        val progressAnimateToValue: Int): OnboardLoadingViewState()

    object SuccessAnimationEnd: OnboardLoadingViewState()
}
