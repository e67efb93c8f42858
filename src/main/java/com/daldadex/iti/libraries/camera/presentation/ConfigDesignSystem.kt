/*
 * Sets an Activity's status bar to the module's white colour resource through the shared
 * setStatusBarColor extension.
 */
package com.daldadex.iti.libraries.camera.presentation

import android.app.Activity
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.libraries.camera.R

internal object ConfigDesignSystem {
    fun Activity.setWhiteStatusBar() {
        setStatusBarColor(R.color.white_FFFFFF)
    }
}
