package br.com.daldadex.iti.mybusiness.data.model

import android.os.Bundle
import android.view.View

/** A tapped cell's call to action, with the view that was tapped and any arguments. */
data class NavigationActionVO(
    val callToActionVO: CallToActionVO? = null,
    val fromView: View? = null,
    val args: Bundle? = null
)
