package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import android.view.View
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.data.model.NavigationActionVO

/** The action that hands the call to action, tapped on [fromView], to this callback. */
internal fun ((NavigationActionVO) -> Unit).toAction(callToAction: CallToActionVO?, fromView: View): () -> Unit =
    { this(NavigationActionVO(callToActionVO = callToAction, fromView = fromView)) }
