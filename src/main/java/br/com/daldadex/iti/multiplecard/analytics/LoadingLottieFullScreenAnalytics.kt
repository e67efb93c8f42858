/*
 * Builds the analytics State for LoadingLottieFullScreen, using its own title as the screen name
 * instead of a fixed string resource.
 */
package br.com.daldadex.iti.multiplecard.analytics

import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.dialog.LoadingLottieFullScreen
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun LoadingLottieFullScreen.loadingScreenState() =
    State(
        nameScreen = this.title,
        type = this.getString(R.string.type_physical_card)
    )
