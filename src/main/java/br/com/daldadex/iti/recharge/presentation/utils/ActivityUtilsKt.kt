package br.com.daldadex.iti.recharge.presentation.utils

import android.app.Activity
import br.com.daldadex.iti.recharge.R

/**
 * Passes true, so on API 23 and above the status bar icons turn dark over this contrast colour.
 */
fun Activity.setStatusBarColorDarkContrast() {
    // The colour comes from the theme of this activity. An attribute it cannot resolve gives 0.
    window.setStatusBarColorMultipleCard(this.getAttributeValue(R.attr.ids_color_contrast_onDark), true)
}
