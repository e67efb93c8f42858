package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusinessmanage.R

/** Colours the status bar; the colour it had is kept for [resetStatusBar]. */
internal fun Fragment.setStatusBarColor(@ColorRes colorId: Int, isLightStatusBar: Boolean = false) {
    val window = activity?.window ?: return
    if (window.decorView.getTag(R.id.my_business_manage_status_bar_color) == null) {
        window.decorView.setTag(R.id.my_business_manage_status_bar_color, window.statusBarColor)
    }
    window.statusBarColor = ContextCompat.getColor(requireContext(), colorId)
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = isLightStatusBar
}

/** Gives the status bar back the colour it had before [setStatusBarColor]. */
internal fun Fragment.resetStatusBar() {
    val window = activity?.window ?: return
    (window.decorView.getTag(R.id.my_business_manage_status_bar_color) as? Int)?.let { window.statusBarColor = it }
    window.decorView.setTag(R.id.my_business_manage_status_bar_color, null)
}

/** The status bar of the feature's white screens: their background colour, with dark icons. */
internal fun Fragment.updateStatusBar() =
    setStatusBarColor(R.color.my_business_manage_modal_default_background_color, isLightStatusBar = true)
