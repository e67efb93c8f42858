package br.com.daldadex.iti.collateral.presentation.extensions

import android.app.Activity
import android.util.TypedValue
import androidx.annotation.AttrRes
import br.com.daldadex.iti.collateral.domain.enum_.CollateralHowItWorksEnum
import br.com.daldadex.iti.collateral.presentation.error.ErrorType
import br.com.daldadex.iti.collateral.utils.navigateToError

/**
 * A screen opened without the data it needs shows the unexpected error and closes.
 */
fun finishWithError(activity: Activity) {
    activity.navigateToError(error = ErrorType.UNEXPECTED)
    activity.finish()
}

/**
 * Paints the window with the theme colour the attribute names; an attribute the theme lacks
 * leaves it unchanged.
 */
fun setBackgroundColorAttr(activity: Activity, @AttrRes attr: Int) {
    val value = TypedValue()
    if (activity.theme.resolveAttribute(attr, value, true)) {
        activity.window.decorView.setBackgroundColor(value.data)
    }
}

fun String.toCollateralImage(): CollateralHowItWorksEnum = CollateralHowItWorksEnum.fromImageName(this)
