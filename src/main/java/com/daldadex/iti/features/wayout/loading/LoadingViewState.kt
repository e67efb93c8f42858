/*
 * Lists what the loading screen can show; Load and Success carry the resource ids and
 * progress-animation numbers that LoadingViewStateMapper fills in.
 */
package com.daldadex.iti.features.wayout.loading

import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView

sealed class LoadingViewState {

    /**
     * header, image, title and description hold Android resource ids; progress animates from
     * progressAnimateFromValue to progressAnimateToValue out of progressTotalValue.
     */
    data class Load(
        val header: Int,
        val image: Int,
        val title: Int,
        val description: Int,
        val progressTotalTimeInMillis: Long,
        val progressTotalValue: Int,
        val progressAnimateFromValue: Int,
        val progressAnimateToValue: Int,
        val tipsViewEntity: TipsContainerView.ViewEntity
    ) : LoadingViewState()

    data class Success(
        val progressTotalTimeInMillis: Long,
        val progressAnimateToValue: Int
    ) : LoadingViewState()

    object SuccessAnimationEnd : LoadingViewState()

    object NetworkError : LoadingViewState()

    object SystemFailure : LoadingViewState()

}
