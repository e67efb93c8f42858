/*
 * Holds an optional call to action, source View and argument Bundle, each defaulting to null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

import android.os.Bundle
import android.view.View

data class NavigationActionVO(
    val callToActionVO: CallToActionVO? = null,
    val fromView: View? = null,
    val args: Bundle? = null
)
